/*
 * Maps one artist entry of a JSON response onto public string fields plus a tag list, each bound
 * to its key by @SerializedName and marked @Expose so it is still read when Gson is set to skip
 * fields without that mark. Getters and setters only read and write these fields, with no checks
 * or conversions.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemV4_ArtistList {

	/**
	 * color and colorName share the same note but are separate JSON keys holding separate values.
	 */
	@Expose
	@SerializedName("color")
	public String color; // 추천 아티스트 컬러명

	@Expose
	@SerializedName("colorName")
	public String colorName; // 추천 아티스트 컬러명

	@Expose
	@SerializedName("artistName")
	public String artistName; // 추천 아티스트 이름

	@Expose
	@SerializedName("artistProfileUrl")
	public String artistProfileUrl; // 추천 아티스트 프로필 사진 URL

	@Expose
	@SerializedName("title")
	public String title; // 화보 타이틀 이름

	@Expose
	@SerializedName("artistColorNo")
	public String artistColorNo; // 화보 Number

	@Expose
	@SerializedName("imageUrl")
	public String imageUrl; // 화보 이미지 URL

	/**
	 * Left null when the key is absent, since no default list is assigned.
	 */
	@Expose
	@SerializedName("tags")
	public List<String> tags; // 화보 태그

	/**
	 * Kept as the raw string from the response; nothing here parses it into a time.
	 */
	@Expose
	@SerializedName("showStartTime")
	public String showStartTime;

	@Expose
	@SerializedName("contents")
	public String contents;

	public String getArtistColorNo() {
		return artistColorNo;
	}

	public String getArtistName() {
		return artistName;
	}

	public String getArtistProfileUrl() {
		return artistProfileUrl;
	}

	public String getColor() {
		return color;
	}

	public String getColorName() {
		return colorName;
	}

	public String getContents() {
		return contents;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getShowStartTime() {
		return showStartTime;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public void setArtistColorNo(String artistColorNo) {
		this.artistColorNo = artistColorNo;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public void setArtistProfileUrl(String artistProfileUrl) {
		this.artistProfileUrl = artistProfileUrl;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setShowStartTime(String showStartTime) {
		this.showStartTime = showStartTime;
	}

	/**
	 * Stores the given list itself, so later changes to that list show through getTags.
	 */
	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
