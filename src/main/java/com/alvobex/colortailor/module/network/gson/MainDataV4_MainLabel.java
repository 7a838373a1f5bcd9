/*
 * Holds one labelled item that pairs a user profile with a product, bound by Gson from the JSON
 * key in each @SerializedName. Scalar fields are Strings, the tags arrive as a List<String>, and
 * the nested product object is bound to the Product type. Getters return the stored references
 * themselves, so a caller that changes the returned tag list also changes this object's list. No
 * field has a default, so any key missing from the JSON leaves its field null.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainDataV4_MainLabel {
	// 라벨코드
	@SerializedName("labelCode")
	@Expose
	public String labelCode;
	
	// 아이템타입
	@SerializedName("itemType")
	@Expose
	public String itemType;
	
	// 유저번호
	@SerializedName("userNo")
	@Expose
	public String userNo;
	
	// 유저 닉네임
	@SerializedName("userNickname")
	@Expose
	public String userNickname;
	
	// 유저 퍼스널 컬러 코드
	@SerializedName("userPersonalColor")
	@Expose
	public String userPersonalColor;
	
	// 유저 퍼스널 컬러 명
	@SerializedName("userPersonalColorName")
	@Expose
	public String userPersonalColorName;
	
	// 유저 한줄 자기소개 문구
	@SerializedName("userDesc")
	@Expose
	public String userDesc;
	
	// 유저 탈퇴 여부
	@SerializedName("userWithdrawYn")
	@Expose
	public String userWithdrawYn;
	
	// 유저 프로필 이미지
	@SerializedName("userProfileImageUrl")
	@Expose
	public String userProfileImageUrl;
	
	// 유저 태그목록
	@SerializedName("userTags")
	@Expose
	public List<String> userTags;
	
	// 제품정보
	@SerializedName("product")
	@Expose
	public Product product;

	public String getItemType() {
		return itemType;
	}

	public String getLabelCode() {
		return labelCode;
	}

	/**
	 * Returns the nested product as Gson bound it, or null when the JSON carries no product
	 * object.
	 */
	public Product getProduct() {
		return product;
	}

	public String getUserDesc() {
		return userDesc;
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
	 * Returns the list Gson built, or null when the userTags key was absent; an empty JSON array
	 * yields an empty list rather than null.
	 */
	public List<String> getUserTags() {
		return userTags;
	}

	/**
	 * The withdrawal flag is kept as text, so comparing it is up to the caller; null here means
	 * the key was absent, not any particular answer.
	 */
	public String getUserWithdrawYn() {
		return userWithdrawYn;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public void setUserDesc(String userDesc) {
		this.userDesc = userDesc;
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

	public void setUserTags(List<String> userTags) {
		this.userTags = userTags;
	}

	public void setUserWithdrawYn(String userWithdrawYn) {
		this.userWithdrawYn = userWithdrawYn;
	}
}
