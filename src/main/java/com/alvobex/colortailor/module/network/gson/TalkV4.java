/*
 * Holds one talk article as Gson reads it from JSON, with its media, comments, main product,
 * related products and a nested second review of the same type. Gson fills the public fields
 * directly, so the getters and setters are a second access path for app code and play no part in
 * parsing. The lists start empty. Every other field stays null until Gson or a setter fills it.
 * Counts and flags arrive as strings that callers parse or compare themselves.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every Media, CommentV4 and Product it holds
 * is serializable too, and the nested otherReview is written along with it.
 */
public class TalkV4 implements Serializable{
	
	/**
	 * The key equals the field name, so this annotation renames nothing under Gson's default
	 * naming. It does keep the key fixed if another field naming policy is configured, which would
	 * rename the unannotated fields below. A response without this key leaves the empty list in
	 * place.
	 */
	@SerializedName("medias")
	public List<Media> medias = new ArrayList<Media>();
	@SerializedName("comments")
	public List<CommentV4> comments = new ArrayList<CommentV4>();

	@SerializedName("product")
	public Product product;
	@SerializedName("relationProducts")
	public List<Product> relationProducts = new ArrayList<Product>();
	
	/**
	 * Same type as the enclosing class, so one review can nest another to whatever depth the JSON
	 * gives. Parsing stops where the JSON has no further otherReview key.
	 */
	@SerializedName("otherReview")
	public TalkV4 otherReview;
	
	/**
	 * From here on the fields carry no annotation. Gson still maps each one to the JSON key with
	 * the same name under its default naming.
	 */
	public List<String> articlePersonalColors;
	
	public String createTimeStr;
	/**
	 * Count kept as text, like commentCount, likeCount, readCount and relationProductCount below.
	 * Turning it into a number, and handling null or non-numeric text, is left to the caller.
	 */
	public String otherReviewCount;
	
	public List<String> tags;
	public String good;
	public String bad;
	public String title;
	public String myProfileImageUrl;
	public String commentCount;
	public String likeCount;
	public String readCount;
	public String relationProductCount;
	public String createTime;
	public String header;
	public String articleType;
	public String articleSubType;
	public String articleThumbnailImageUrl;
	public String userProfileImageUrl ;
	public String articleNo;
	public String userNickname;
	public String userNo  ;
	public String userRating ;
	public String userPersonalColorName	;
	/**
	 * The Yn fields, such as this one, firstYn and favYn, are strings rather than booleans, so
	 * readers compare text and must treat null as a separate case.
	 */
	public String likeYn ;
	public String userPersonalColor;
	public String firstYn ;
	
	public String   favYn;

	public String getArticleNo() {
		return articleNo;
	}
	
	public List<String> getArticlePersonalColors() {
		return articlePersonalColors;
	}

	public String getArticleSubType() {
		return articleSubType;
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
	public String getCommentCount() {
		return commentCount;
	}
	
	/**
	 * Returns the live list, not a copy, so adding to it changes this object. The other list
	 * getters do the same.
	 */
	public List<CommentV4> getComments() {
		return comments;
	}
	public String getCreateTime() {
		return createTime;
	}
	
	public String getCreateTimeStr() {
		return createTimeStr;
	}
	public String getFavYn() {
		return favYn;
	}
	public String getFirstYn() {
		return firstYn;
	}
	public String getGood() {
		return good;
	}
	public String getHeader() {
		return header;
	}
	public String getLikeCount() {
		return likeCount;
	}
	public String getLikeYn() {
		return likeYn;
	}
	public List<Media> getMedias() {
		return medias;
	}
	public String getMyProfileImageUrl() {
		return myProfileImageUrl;
	}
	
	public TalkV4 getOtherReview() {
		return otherReview;
	}
	
	public String getOtherReviewCount() {
		return otherReviewCount;
	}
	public Product getProduct() {
		return product;
	}
	public String getReadCount() {
		return readCount;
	}
	public String getRelationProductCount() {
		return relationProductCount;
	}
	public List<Product> getRelationProducts() {
		return relationProducts;
	}
	
	public List<String> getTags() {
		return tags;
	}
	public String getTitle() {
		return title;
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
	public String getUserRating() {
		return userRating;
	}
	public void setArticleNo(String articleNo) {
		this.articleNo = articleNo;
	}
	public void setArticlePersonalColors(List<String> articlePersonalColors) {
		this.articlePersonalColors = articlePersonalColors;
	}
	public void setArticleSubType(String articleSubType) {
		this.articleSubType = articleSubType;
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
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	/**
	 * Stores the reference as given. Passing null replaces the initial empty list, and getComments
	 * then returns null.
	 */
	public void setComments(List<CommentV4> comments) {
		this.comments = comments;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}
	public void setFavYn(String favYn) {
		this.favYn = favYn;
	}
	public void setFirstYn(String firstYn) {
		this.firstYn = firstYn;
	}
	public void setGood(String good) {
		this.good = good;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}
	public void setLikeYn(String likeYn) {
		this.likeYn = likeYn;
	}

	public void setMedias(List<Media> medias) {
		this.medias = medias;
	}

	public void setMyProfileImageUrl(String myProfileImageUrl) {
		this.myProfileImageUrl = myProfileImageUrl;
	}
	
	public void setOtherReview(TalkV4 otherReview) {
		this.otherReview = otherReview;
	}
	
	public void setOtherReviewCount(String otherReviewCount) {
		this.otherReviewCount = otherReviewCount;
	}
	public void setProduct(Product product) {
		this.product = product;
	}
	public void setReadCount(String readCount) {
		this.readCount = readCount;
	}
	public void setRelationProductCount(String relationProductCount) {
		this.relationProductCount = relationProductCount;
	}
	public void setRelationProducts(List<Product> relationProducts) {
		this.relationProducts = relationProducts;
	}
	public void setTags(List<String> tags) {
		this.tags = tags;
	} 
	public void setTitle(String title) {
		this.title = title;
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
