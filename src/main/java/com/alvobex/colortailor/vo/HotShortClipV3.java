/*
 * Maps one article or clip from JSON through Gson, combining article, author, product, rating and
 * media fields. It implements Serializable so the whole object can be stored or passed as a
 * Java-serialized value. Most values arrive as strings, including counts and flags, so callers
 * parse them where needed. The medias list starts empty, while tags and articleNo stay null unless
 * the JSON supplies them. deletedPost is the one field with no JSON annotation and is meant to be
 * set locally through its setter.
 */
package com.alvobex.colortailor.vo;

import com.alvobex.colortailor.module.network.gson.Media;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotShortClipV3 implements Serializable {
	
	@SerializedName("articleMediaType")
	@Expose
	public String articleMediaType;
	
	/**
	 * A boxed Integer, so it is null when the key is missing; unboxing it into an int in that case
	 * throws a NullPointerException.
	 */
	@SerializedName("articleNo")
	@Expose
	public Integer articleNo;
	
	@SerializedName("articleThumbnailImageUrl")
	@Expose
	public String articleThumbnailImageUrl;
	
	@SerializedName("articleType")
	@Expose
	public String articleType;
	
	@SerializedName("bad")
	@Expose
	public String bad;
	
	@SerializedName("brandName")
	@Expose
	public String brandName;
	
	@SerializedName("colorful")
	@Expose
	public String colorful;
	
	/**
	 * Counts such as commentCount, favCount and mediaCount are strings. A caller that needs a
	 * number must parse them, and a null or non-numeric value fails at that parse, not during
	 * mapping.
	 */
	@SerializedName("commentCount")
	@Expose
	public String commentCount;
	
	@SerializedName("createTime")
	@Expose
	public String createTime;
	
	@SerializedName("createTimeStr")
	@Expose
	public String createTimeStr;
	
	@SerializedName("favCount")
	@Expose
	public String favCount;
	
	/**
	 * Flag fields like favYn, followYn and showYn stay raw strings; their getters return the text
	 * unchanged and turn nothing into a boolean.
	 */
	@SerializedName("favYn")
	@Expose
	public String favYn;
	
	@SerializedName("followYn")
	@Expose
	public String followYn;
	
	@SerializedName("good")
	@Expose
	public String good;
	
	@SerializedName("header")
	@Expose
	public String header;
	
	@SerializedName("lasting")
	@Expose
	public String lasting;
	
	@SerializedName("lineName")
	@Expose
	public String lineName;
	
	@SerializedName("mediaCount")
	@Expose
	public String mediaCount;
	
	/**
	 * Starts as an empty list, so an object whose JSON omits "medias" still returns a non-null
	 * list when built through the no-arg constructor. Java serialization of this object also
	 * serializes each element of the list.
	 */
	@SerializedName("medias")
	@Expose
	public List<Media> medias = new ArrayList<Media>();
	
	@SerializedName("myProfileImageUrl")
	@Expose
	public String myProfileImageUrl;
	
	@SerializedName("nickname")
	@Expose
	public String nickname;
	
	@SerializedName("parentNo")
	@Expose
	public String parentNo;
	
	@SerializedName("personalColor")
	@Expose
	public String personalColor;
	
	@SerializedName("personalColorName")
	@Expose
	public String personalColorName;
	
	@SerializedName("productCode")
	@Expose
	public String productCode;
	
	@SerializedName("productImageUrl")
	@Expose
	public String productImageUrl;
	
	@SerializedName("productName")
	@Expose
	public String productName;
	
	@SerializedName("productPrice")
	@Expose
	public String productPrice;
	
	@SerializedName("productRating")
	@Expose
	public String productRating;
	
	@SerializedName("productReviewCount")
	@Expose
	public String productReviewCount;
	
	@SerializedName("profileImageUrl")
	@Expose
	public String profileImageUrl;
	
	@SerializedName("qnaType")
	@Expose
	public String qnaType;
	
	@SerializedName("relationProductCount")
	@Expose
	public String relationProductCount;
	
	@SerializedName("showYn")
	@Expose
	public String showYn;
	
	/**
	 * Has no initializer, so it is null whenever the key is absent; callers must check for null
	 * before iterating.
	 */
	@SerializedName("tags")
	@Expose
	public List<String> tags;
	
	@SerializedName("texture")
	@Expose
	public String texture;
	
	@SerializedName("userNo")
	@Expose
	public String userNo;
	
	@SerializedName("userRating")
	@Expose
	public String userRating;
	
	public String getArticleMediaType() {
		return articleMediaType;
	}

	/**
	 * Returns an Integer, so compare values with equals. With ==, two article numbers such as 1000
	 * and 1000 can compare false because identity holds only inside Integer's small-value cache.
	 */
	public Integer getArticleNo() {
		return articleNo;
	}

	public String getArticleThumbnailImageUrl() {
		return articleThumbnailImageUrl;
	}

	public String getArticleType() {
		return articleType;
	}

	public String getBad() {
		return bad;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getColorful() {
		return colorful;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public String getFavCount() {
		return favCount;
	}

	public String getFavYn() {
		return favYn;
	}

	public String getFollowYn() {
		return followYn;
	}

	public String getGood() {
		return good;
	}

	public String getHeader() {
		return header;
	}

	public String getLasting() {
		return lasting;
	}

	public String getLineName() {
		return lineName;
	}

	public String getMediaCount() {
		return mediaCount;
	}

	/**
	 * Returns the live list rather than a copy, so adding or removing items through the returned
	 * list changes this object.
	 */
	public List<Media> getMedias() {
		return medias;
	}

	public String getMyProfileImageUrl() {
		return myProfileImageUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public String getParentNo() {
		return parentNo;
	}

	public String getPersonalColor() {
		return personalColor;
	}

	public String getPersonalColorName() {
		return personalColorName;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getProductImageUrl() {
		return productImageUrl;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getProductRating() {
		return productRating;
	}

	public String getProductReviewCount() {
		return productReviewCount;
	}

	public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public String getQnaType() {
		return qnaType;
	}

	public String getRelationProductCount() {
		return relationProductCount;
	}

	public String getShowYn() {
		return showYn;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTexture() {
		return texture;
	}

	public String getUserNo() {
		return userNo;
	}

	public String getUserRating() {
		return userRating;
	}

	public void setArticleMediaType(String articleMediaType) {
		this.articleMediaType = articleMediaType;
	}

	public void setArticleNo(Integer articleNo) {
		this.articleNo = articleNo;
	}

	public void setArticleThumbnailImageUrl(String articleThumbnailImageUrl) {
		this.articleThumbnailImageUrl = articleThumbnailImageUrl;
	}

	public void setArticleType(String articleType) {
		this.articleType = articleType;
	}

	public void setBad(String bad) {
		this.bad = bad;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setColorful(String colorful) {
		this.colorful = colorful;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public void setFavCount(String favCount) {
		this.favCount = favCount;
	}

	public void setFavYn(String favYn) {
		this.favYn = favYn;
	}

	public void setFollowYn(String followYn) {
		this.followYn = followYn;
	}

	public void setGood(String good) {
		this.good = good;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setLasting(String lasting) {
		this.lasting = lasting;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public void setMediaCount(String mediaCount) {
		this.mediaCount = mediaCount;
	}

	/**
	 * Replaces the list reference, so passing null undoes the empty-list default and getMedias
	 * then returns null.
	 */
	public void setMedias(List<Media> medias) {
		this.medias = medias;
	}

	public void setMyProfileImageUrl(String myProfileImageUrl) {
		this.myProfileImageUrl = myProfileImageUrl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setParentNo(String parentNo) {
		this.parentNo = parentNo;
	}

	public void setPersonalColor(String personalColor) {
		this.personalColor = personalColor;
	}

	public void setPersonalColorName(String personalColorName) {
		this.personalColorName = personalColorName;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductImageUrl(String productImageUrl) {
		this.productImageUrl = productImageUrl;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductRating(String productRating) {
		this.productRating = productRating;
	}

	public void setProductReviewCount(String productReviewCount) {
		this.productReviewCount = productReviewCount;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public void setQnaType(String qnaType) {
		this.qnaType = qnaType;
	}

	public void setRelationProductCount(String relationProductCount) {
		this.relationProductCount = relationProductCount;
	}

	public void setShowYn(String showYn) {
		this.showYn = showYn;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setTexture(String texture) {
		this.texture = texture;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setUserRating(String userRating) {
		this.userRating = userRating;
	}

	public boolean deletedPost = false;
	
	/**
	 * Uses the "is" prefix customary for a boolean getter; it returns the locally set flag and
	 * nothing derived from the JSON fields.
	 */
	public boolean isDeletedPost() {
		return deletedPost;
	}

	public void setDeletedPost(boolean deletedPost) {
		this.deletedPost = deletedPost;
	}
	
}
