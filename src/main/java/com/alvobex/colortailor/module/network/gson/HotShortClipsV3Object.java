/*
 * Holds one page of HotShortClipV3 entries with its paging info, read from the exposed JSON keys
 * data and page.
 */
package com.alvobex.colortailor.module.network.gson;

import com.alvobex.colortailor.vo.HotShortClipV3;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotShortClipsV3Object {

    @Expose
    @SerializedName("data")
    public List<HotShortClipV3> data;

    /**
     * The fully qualified type selects the Page in the vo package, since an unqualified Page here
     * would resolve to the one in this package.
     */
    @Expose
    @SerializedName("page")
    public com.alvobex.colortailor.vo.Page page;

    public List<HotShortClipV3> getData() {
        return data;
    }

    public com.alvobex.colortailor.vo.Page getPage() {
        return page;
    }

    public void setData(List<HotShortClipV3> data) {
        this.data = data;
    }

    public void setPage(com.alvobex.colortailor.vo.Page page) {
        this.page = page;
    }
}
