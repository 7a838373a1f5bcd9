/*
 * Holds one banner entry as fourteen string fields, each bound by @SerializedName to the JSON key
 * of the same name. The only constructor sets imageUrl and link and leaves the other twelve null,
 * so an instance built in code carries just an image and a link until the setters fill in fields
 * such as title, showYn or sort. Times, sort order, colors and textArray are all kept as unparsed
 * text.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class ColTasterBannerObject {
    @SerializedName("backgroundColor")
    public String backgroundColor;
    @SerializedName("bannerGroupId")
    public String bannerGroupId;
    @SerializedName("bannerId")
    public String bannerId;
    @SerializedName("contents")
    public String contents;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("link")
    public String link;
    @SerializedName("linkType")
    public String linkType;
    /**
     * showStartTime and showEndTime are raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    @SerializedName("showEndTime")
    public String showEndTime;
    @SerializedName("showStartTime")
    public String showStartTime;
    @SerializedName("showYn")
    public String showYn;
    /**
     * sort is text, so ordering banners by it compares strings unless it is parsed first: as text,
     * "10" sorts before "9".
     */
    @SerializedName("sort")
    public String sort;
    /**
     * textArray is a single String; nothing here splits it into parts.
     */
    @SerializedName("textArray")
    public String textArray;
    /**
     * backgroundColor and textColor are stored as given; no color format is parsed or checked.
     */
    @SerializedName("textColor")
    public String textColor;
    @SerializedName("title")
    public String title;

    /**
     * Declaring this constructor removes the implicit no-argument one, so Gson creates
     * deserialized instances without running it, and only keys present in the JSON get values.
     */
    public ColTasterBannerObject(String imageUrl, String link) {
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getBannerGroupId() {
        return this.bannerGroupId;
    }

    public String getBannerId() {
        return this.bannerId;
    }

    public String getContents() {
        return this.contents;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLink() {
        return this.link;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public String getShowEndTime() {
        return this.showEndTime;
    }

    public String getShowStartTime() {
        return this.showStartTime;
    }

    public String getShowYn() {
        return this.showYn;
    }

    public String getSort() {
        return this.sort;
    }

    public String getTextArray() {
        return this.textArray;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBannerGroupId(String bannerGroupId) {
        this.bannerGroupId = bannerGroupId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setShowEndTime(String showEndTime) {
        this.showEndTime = showEndTime;
    }

    public void setShowStartTime(String showStartTime) {
        this.showStartTime = showStartTime;
    }

    public void setShowYn(String showYn) {
        this.showYn = showYn;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTextArray(String textArray) {
        this.textArray = textArray;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
