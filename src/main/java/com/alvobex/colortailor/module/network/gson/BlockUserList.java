/*
 * Wraps the data key of a block-list response as a list of BlockUser; the list is null until Gson
 * or setData fills it, so callers must check before iterating.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlockUserList {
    @Expose
    @SerializedName("data")
    public List<BlockUser> data;

    public List<BlockUser> getData() {
        return this.data;
    }

    public void setData(List<BlockUser> list) {
        this.data = list;
    }
}
