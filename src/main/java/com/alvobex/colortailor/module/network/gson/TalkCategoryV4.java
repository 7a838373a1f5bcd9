/*
 * Gson reads the category array into data, one Category per object with its code and name keys;
 * data starts empty when the key is absent.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Beauty-talk categories: {"data":[{"code","name"}]}.
 */
public class TalkCategoryV4 implements Serializable {
    public List<Category> data = new ArrayList<>();

    public List<Category> getData() {
        return this.data;
    }

    public static class Category implements Serializable {
        public String code;
        public String name;

        /**
         * Gson can build each entry through this constructor, then fill code and name from the
         * JSON object's keys.
         */
        public Category() {
        }

        public Category(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }
    }
}
