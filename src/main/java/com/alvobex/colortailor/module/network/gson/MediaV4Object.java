/*
 * Gson fills data from the reply's data array; the list starts empty, so a missing key yields no
 * items rather than null.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Media of one talk: {"data":[Media...]}.
 */
public class MediaV4Object implements Serializable {
    public List<Media> data = new ArrayList<>();

    public List<Media> getData() {
        return this.data;
    }
}
