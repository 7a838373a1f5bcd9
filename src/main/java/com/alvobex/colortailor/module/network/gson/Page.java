package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Paging info of a list reply. The server sends the numbers as strings.
 */
public class Page {
    @SerializedName("totalCount") public String totalCount;
    @SerializedName("totalPage") public String totalPage;
    @SerializedName("pageNo") public String pageNo;
    @SerializedName("pageSize") public String pageSize;

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }
}
