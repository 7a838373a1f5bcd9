/*
 * Gson-mapped notice entry with a creation time, title, detail URL, two new-flags and a notice
 * number; each field is bound to the JSON key of the same name through @SerializedName and marked
 * @Expose, and the getters and setters read or replace the fields directly.
 */
package com.alvobex.colortailor.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notice implements Serializable {
   @SerializedName("createTime")
   @Expose
    public String createTime;
    @SerializedName("detailUrl")
    @Expose
    public String detailUrl;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("newYn")
    @Expose
    public String newYn;
    /**
     * Unlike newYn this is a Boolean, which Gson leaves null when "_new" is absent; its accessors
     * are named getNew and setNew, without the underscore.
     */
    @SerializedName("_new")
    @Expose
    public Boolean _new;

    @SerializedName("noticeNo")
    @Expose
    public String noticeNo;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewYn() {
        return newYn;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    public Boolean getNew() {
        return _new;
    }

    public void setNew(Boolean _new) {
        this._new = _new;
    }

    public String getNoticeNo() {
        return noticeNo;
    }

    public void setNoticeNo(String noticeNo) {
        this.noticeNo = noticeNo;
    }
}
