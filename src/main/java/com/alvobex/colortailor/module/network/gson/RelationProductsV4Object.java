/*
 * Gson fills data from the reply's data array; the list starts empty, so a missing key gives an
 * empty list instead of null.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Products attached to one talk: {"data":[Product...]}.
 */
public class RelationProductsV4Object implements Serializable {
    public List<Product> data = new ArrayList<>();

    public List<Product> getData() {
        return this.data;
    }
}
