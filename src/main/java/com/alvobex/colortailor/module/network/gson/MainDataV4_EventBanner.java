/*
 * Holds one banner record that Gson binds from JSON by the key in each @SerializedName, with
 * trivial getters and setters over public fields. The display window arrives as two String times
 * and the colour as a String. Nothing here parses these values or checks that the start time comes
 * before the end time, so any such check falls to the code that reads the object.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataV4_EventBanner {
	// 배너 ID
	@SerializedName("bannerId")
	@Expose
	public String bannerId;
	// 배너 제목
	@SerializedName("title")
	@Expose
	public String title;
	// 배너 이미지 URL
	@SerializedName("imageUrl")
	@Expose
	public String imageUrl;
	// 링크
	@SerializedName("link")
	@Expose
	public String link;
	// 배경 색상
	@SerializedName("backgroundColor")
	@Expose
	public String backgroundColor;
	// 위치 유형
	@SerializedName("locationType")
	@Expose
	public String locationType;
	// 노출 시작 시간
	@SerializedName("showStartTime")
	@Expose
	public String showStartTime;
	// 노출 종료 시간
	@SerializedName("showEndTime")
	@Expose
	public String showEndTime;


	/**
	 * Returns the background colour text unchanged; converting it to a colour value and handling
	 * null or malformed text are left to the caller.
	 */
	public String getBackgroundColor() {
		return backgroundColor;
	}
	public String getBannerId() {
		return bannerId;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getLink() {
		return link;
	}
	public String getLocationType() {
		return locationType;
	}
	public String getShowEndTime() {
		return showEndTime;
	}
	public String getShowStartTime() {
		return showStartTime;
	}
	public String getTitle() {
		return title;
	}
	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	public void setBannerId(String bannerId) {
		this.bannerId = bannerId;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}
	public void setShowEndTime(String showEndTime) {
		this.showEndTime = showEndTime;
	}
	public void setShowStartTime(String showStartTime) {
		this.showStartTime = showStartTime;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
