package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtistColorListV4Object {
    @Expose
    @SerializedName("page")
    public ItemV4_Page page = null;
    @Expose
    @SerializedName("data")
    public List<ItemV4_ArtistList> data = null;

    public List<ItemV4_ArtistList> getData() {
        return this.data;
    }

    public ItemV4_Page getPage() {
        return this.page;
    }

    public void setData(List<ItemV4_ArtistList> list) {
        this.data = list;
    }

    public void setPage(ItemV4_Page itemV4_Page) {
        this.page = itemV4_Page;
    }
}
