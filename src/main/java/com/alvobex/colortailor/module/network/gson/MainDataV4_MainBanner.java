/*
 * Holds one banner record with a title, colour, image, link and link type, bound by Gson from the
 * JSON key in each @SerializedName and read through trivial accessors. All values stay as raw
 * Strings, and a missing key leaves its field null.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataV4_MainBanner {
	// 배너 제목
	@SerializedName("title")
	@Expose
	public String title;
	// 배너 배경 색상
	@SerializedName("backgroundColor")
	@Expose
	public String backgroundColor;
	// 배너 이미지 URL
	@SerializedName("imageUrl")
	@Expose
	public String imageUrl;
	// 링크
	@SerializedName("link")
	@Expose
	public String link;
	// 링크 유형
	@SerializedName("linkType")
	@Expose
	public String linkType;
	public String getBackgroundColor() {
		return backgroundColor;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getLink() {
		return link;
	}
	/**
	 * Returns the link type as sent; this object neither interprets it nor ties it to the link
	 * value.
	 */
	public String getLinkType() {
		return linkType;
	}
	public String getTitle() {
		return title;
	}
	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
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
	public void setTitle(String title) {
		this.title = title;
	}
}
