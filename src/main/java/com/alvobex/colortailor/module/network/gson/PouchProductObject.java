/*
 * Wraps one page of pouch products as Gson reads it: the "page" key fills page, and the "data"
 * array becomes PouchProduct items in data, which stays null if the key is absent.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PouchProductObject {

    @SerializedName("page")
    @Expose
    public Page page;
    @SerializedName("data")
    @Expose
    public List<PouchProduct> data = null;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<PouchProduct> getData() {
        return data;
    }

    public void setData(List<PouchProduct> data) {
        this.data = data;
    }

}
