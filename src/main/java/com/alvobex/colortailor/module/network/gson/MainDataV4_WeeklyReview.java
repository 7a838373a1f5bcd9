/*
 * Holds one review entry: author details, rating, a visibility flag, a nested MainDataV4_Product,
 * the review text split into header, good and bad parts, and the article number, media type and
 * thumbnail. Gson fills it from the JSON key in each @SerializedName and binds the nested product
 * recursively into a MainDataV4_Product. Every scalar, including the rating and the visibility
 * flag, is a String, so callers parse or compare the text themselves. No field has a default, so
 * an absent key leaves its field null.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are public, so code can set them without going through the setters, and the setters add
 * no checks.
 */
public class MainDataV4_WeeklyReview {
	// 작성자 No
	@SerializedName("userNo")
	@Expose
	public String userNo;
	
	// 작성자명
	@SerializedName("userNickname")
	@Expose
	public String userNickname;
	// 작성자 퍼스널 컬러
	@SerializedName("userPersonalColor")
	@Expose
	public String userPersonalColor;
	// 작성자 퍼스널 컬러 명
	@SerializedName("userPersonalColorName")
	@Expose
	public String userPersonalColorName;
	// 작성자 프로파일 사진 URL
	@SerializedName("userProfileImageUrl")
	@Expose
	public String userProfileImageUrl;
	// 작성자 점수
	@SerializedName("userRating")
	@Expose
	public String userRating;
	// 표시 여부
	@SerializedName("showYn")
	@Expose
	public String showYn;
	// Product Object
	@SerializedName("product")
	@Expose
	public MainDataV4_Product product;
	
	// 제목/헤더
	@SerializedName("header")
	@Expose
	public String header;
	
	// 만족한점
	@SerializedName("good")
	@Expose
	public String good;
	
	// 안된점
	@SerializedName("bad")
	@Expose
	public String bad;
	
	// 미디어타입
	@SerializedName("articleMediaType")
	@Expose
	public String articleMediaType;
	
	// 게시글 번호
	@SerializedName("articleNo")
	@Expose
	public String articleNo;
	
	// 대표이미지 URL
	@SerializedName("articleThumbnailImageUrl")
	@Expose
	public String articleThumbnailImageUrl;

	/**
	 * Returns the media type text as sent; nothing here maps it to a kind of media.
	 */
	public String getArticleMediaType() {
		return articleMediaType;
	}

	public String getArticleNo() {
		return articleNo;
	}

	public String getArticleThumbnailImageUrl() {
		return articleThumbnailImageUrl;
	}

	public String getBad() {
		return bad;
	}

	public String getGood() {
		return good;
	}

	public String getHeader() {
		return header;
	}

	/**
	 * Returns the nested product bound by Gson, or null when the review carries no product object,
	 * so callers must check before reading its fields.
	 */
	public MainDataV4_Product getProduct() {
		return product;
	}

	/**
	 * Returns the visibility flag as raw text; this class does not filter or hide anything based
	 * on it.
	 */
	public String getShowYn() {
		return showYn;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public String getUserNo() {
		return userNo;
	}

	public String getUserPersonalColor() {
		return userPersonalColor;
	}

	public String getUserPersonalColorName() {
		return userPersonalColorName;
	}

	public String getUserProfileImageUrl() {
		return userProfileImageUrl;
	}

	/**
	 * Returns the rating as text; turning it into a number and handling null or non-numeric values
	 * are the caller's job.
	 */
	public String getUserRating() {
		return userRating;
	}

	public void setArticleMediaType(String articleMediaType) {
		this.articleMediaType = articleMediaType;
	}

	public void setArticleNo(String articleNo) {
		this.articleNo = articleNo;
	}

	public void setArticleThumbnailImageUrl(String articleThumbnailImageUrl) {
		this.articleThumbnailImageUrl = articleThumbnailImageUrl;
	}

	public void setBad(String bad) {
		this.bad = bad;
	}

	public void setGood(String good) {
		this.good = good;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setProduct(MainDataV4_Product product) {
		this.product = product;
	}

	public void setShowYn(String showYn) {
		this.showYn = showYn;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setUserPersonalColor(String userPersonalColor) {
		this.userPersonalColor = userPersonalColor;
	}

	public void setUserPersonalColorName(String userPersonalColorName) {
		this.userPersonalColorName = userPersonalColorName;
	}

	public void setUserProfileImageUrl(String userProfileImageUrl) {
		this.userProfileImageUrl = userProfileImageUrl;
	}

	public void setUserRating(String userRating) {
		this.userRating = userRating;
	}
}
