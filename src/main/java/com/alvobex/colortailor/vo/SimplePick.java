/*
 * Holds one pick history entry: a colour, a creation date, two image URLs, a history number, a
 * pick type, and the list of SimpleProduct results tied to that entry. It is a plain holder with
 * public fields and accessors, and it has no parcel support.
 */
package com.alvobex.colortailor.vo;

import java.util.List;

public class SimplePick {

    public String color;
    public String createDate;
    public String lipUrl;
    public String picUrl;
    /**
     * Boxed, so it stays null until it is set, for example on an entry built with the pick type
     * constructor.
     */
    public Integer pickHistoryNo;
    public String pickType;

    public List<SimpleProduct> results;

    public SimplePick() {

    }

    /**
     * Sets only the pick type; every other field, results included, stays null, so callers must
     * check results before iterating.
     */
    public SimplePick(String picType) {
        pickType = picType;
    }

    public String getColor() {
        return color;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLipUrl() {
        return lipUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getPickHistoryNo() {
        return pickHistoryNo;
    }

    public String getPickType() {
        return pickType;
    }

    public List<SimpleProduct> getResults() {
        return results;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setLipUrl(String lipUrl) {
        this.lipUrl = lipUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPickHistoryNo(Integer pickHistoryNo) {
        this.pickHistoryNo = pickHistoryNo;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show through
     * getResults.
     */
    public void setResults(List<SimpleProduct> results) {
        this.results = results;
    }
}
