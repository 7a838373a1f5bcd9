/*
 * Gson-mapped page of results: the data list of OtherReviewDataV3 entries plus the Page describing
 * its position and totals.
 */
package com.alvobex.colortailor.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OtherReviewsV3 implements Serializable {
    /**
     * Starts null and stays null if the response has no data key, so it must be checked before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    public List<OtherReviewDataV3> data = null;
    @SerializedName("page")
    @Expose
    public Page page;

    public List<OtherReviewDataV3> getData() {
        return data;
    }

    public void setData(List<OtherReviewDataV3> data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
