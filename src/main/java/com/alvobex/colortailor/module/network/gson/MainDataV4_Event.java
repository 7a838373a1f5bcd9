/*
 * Holds one event record that Gson fills from JSON, using the key named in each @SerializedName,
 * and exposes it through plain getters and setters. Every field is a String, including the event
 * time and the D-day text, so nothing is parsed or formatted here. Callers get the text exactly as
 * sent, or null when a key is absent.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields are public as well as wrapped by accessors, so Gson or other code can write them
 * directly and bypass the setters, which add no checks anyway.
 */
public class MainDataV4_Event {
	//  이벤트 번호
	@SerializedName("eventNo")
	@Expose
	public String eventNo;
	// 이벤트 제목
	@SerializedName("title")
	@Expose
	public String title;
	// 이벤트 이미지 URL
	@SerializedName("thumbnailImageUrl")
	@Expose
	public String thumbnailImageUrl;
	// 이벤트 시간
	@SerializedName("eventTime")
	@Expose
	public String eventTime;
	// 이벤트 타입
	@SerializedName("eventType")
	@Expose
	public String eventType;
	// D-day text
	@SerializedName("dday")
	@Expose
	public String dday;
	// 이벤트 상세 정보 URL
	@SerializedName("detailUrl")
	@Expose
	public String detailUrl;
	/**
	 * Returns the D-day text as received; no date arithmetic is done here.
	 */
	public String getDday() {
		return dday;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public String getEventNo() {
		return eventNo;
	}
	public String getEventTime() {
		return eventTime;
	}
	public String getEventType() {
		return eventType;
	}
	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setDday(String dday) {
		this.dday = dday;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public void setEventNo(String eventNo) {
		this.eventNo = eventNo;
	}
	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.thumbnailImageUrl = thumbnailImageUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
