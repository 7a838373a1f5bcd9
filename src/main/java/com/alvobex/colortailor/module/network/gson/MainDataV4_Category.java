/*
 * Holds one category tag as Gson reads it: the annotated keys fill the two public fields, which
 * the getters return unchanged.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * One tag of a weekly-lips category group.
 */
public class MainDataV4_Category {
    @SerializedName("categoryCode") public String categoryCode;
    @SerializedName("categoryName") public String categoryName;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
