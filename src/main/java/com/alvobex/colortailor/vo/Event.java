package com.alvobex.colortailor.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped event that is Java-serializable, so it can be put in an Intent or Bundle. No
 * serialVersionUID is declared, so the default one is derived from the class shape. Adding or
 * changing fields then makes previously serialized copies fail to load. startTime, endTime and
 * status are kept as raw strings without parsing.
 */
public class Event implements Serializable {
    @SerializedName("detailUrl")
    @Expose
    public String detailUrl;
    @SerializedName("endTime")
    @Expose
    public String endTime;
    @SerializedName("eventNo")
    @Expose
    public String eventNo;
    @SerializedName("startTime")
    @Expose
    public String startTime;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * 
     * @return
     *     The detailUrl
     */
    public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * 
     * @param detailUrl
     *     The detailUrl
     */
    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * 
     * @return
     *     The endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 
     * @param endTime
     *     The endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 
     * @return
     *     The eventNo
     */
    public String getEventNo() {
        return eventNo;
    }

    /**
     * 
     * @param eventNo
     *     The eventNo
     */
    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    /**
     * 
     * @return
     *     The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 
     * @param startTime
     *     The startTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
