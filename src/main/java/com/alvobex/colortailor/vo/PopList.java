/*
 * Holds one popup record as plain string fields plus a selection flag. The constructor fills it,
 * and afterwards it is read or changed either through the getters and setters or directly, because
 * every field is public. No method checks, converts or derives anything. Each accessor reads or
 * writes exactly one field.
 */
package com.alvobex.colortailor.vo;

public class PopList {

    /**
     * These empty-string defaults are overwritten by whatever the constructor receives. Passing
     * null for an argument leaves that field null rather than empty.
     */
    public String popupId = "";
    public String popupType = "";
    public String title = "";
    public String content = "";
    public String startTime = "";
    public String endTime = "";
    public String showYn = "";
    public String showTerm = "";
    public String linkType = "";
    public String linkUrl = "";
    public String moveBtnNm = "";
    public String popupFileId = "";
    public String openYn = "";
    public String fileId="";
    /**
     * isSelected is the only field the constructor does not take, so every new instance starts as
     * false until setSelected runs. Because it is a boxed Boolean, setSelected(null) stores null,
     * and unboxing getSelected() in a boolean test would then throw NullPointerException.
     */
    public Boolean isSelected = false;

    /**
     * All fourteen parameters are Strings taken by position, so swapping two arguments at a call
     * site still compiles and silently stores values in the wrong fields. popupFileId and fileId
     * are separate parameters kept in separate fields; neither is derived from the other.
     */
    public PopList(String popupId, String popupType, String title, String content, String startTime, String endTime, String showYn, String showTerm, String linkType, String linkUrl, String moveBtnNm, String popupFileId, String openYn, String fileId){
        this.popupId = popupId;
        this.popupType = popupType;
        this.title = title;
        this.content = content;
        this.startTime = startTime;
        this.endTime = endTime;
        this.showYn = showYn;
        this.showTerm = showTerm;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
        this.moveBtnNm = moveBtnNm;
        this.popupFileId = popupFileId;
        this.openYn = openYn;
        this.fileId=fileId;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileId() {
        return fileId;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMoveBtnNm() {
        return moveBtnNm;
    }

    public String getOpenYn() {
        return openYn;
    }

    public String getPopupFileId() {
        return popupFileId;
    }

    public String getPopupId() {
        return popupId;
    }

    public String getPopupType() {
        return popupType;
    }

    /**
     * The accessor pair for isSelected is named getSelected/setSelected, without the "is" prefix
     * that the field carries.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public String getShowTerm() {
        return showTerm;
    }

    public String getShowYn() {
        return showYn;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMoveBtnNm(String moveBtnNm) {
        this.moveBtnNm = moveBtnNm;
    }

    public void setOpenYn(String openYn) {
        this.openYn = openYn;
    }

    public void setPopupFileId(String popupFileId) {
        this.popupFileId = popupFileId;
    }

    public void setPopupId(String popupId) {
        this.popupId = popupId;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setShowTerm(String showTerm) {
        this.showTerm = showTerm;
    }

    public void setShowYn(String showYn) {
        this.showYn = showYn;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
