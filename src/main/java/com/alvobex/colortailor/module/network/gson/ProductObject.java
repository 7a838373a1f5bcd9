/*
 * Wraps one page of products as Gson reads it: "page" fills page, and the "data" array becomes
 * Product items in data, which stays null when the key is missing.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductObject {

    @SerializedName("page")
    @Expose
    public Page page;
    @SerializedName("data")
    @Expose
    public List<Product> data = null;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<Product> getData() {
        return data;
    }

    public void setData(List<Product> data) {
        this.data = data;
    }

}
