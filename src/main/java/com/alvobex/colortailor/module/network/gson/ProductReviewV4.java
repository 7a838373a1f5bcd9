/*
 * Holds one product review as read from JSON, with each public field bound by @SerializedName to
 * the JSON key of the same name and marked @Expose. Counts, ratings and times are kept as Strings,
 * so callers parse them before doing arithmetic or comparisons. Three lists start empty and two
 * start null. A review can also nest another review of the same type. The getters and setters only
 * read and write the public fields, which callers can also reach directly.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so Gson uses the implicit no-argument one. That runs the list
 * initializers below before any values from the JSON are written into the fields.
 */
public class ProductReviewV4 {

    @SerializedName(value = "articleNo")
    @Expose
    public String articleNo;

    /**
     * Unlike comments, medias and relationProducts, this list has no initializer, so it stays null
     * when the key is missing from the JSON.
     */
    @SerializedName(value = "articlePersonalColors")
    @Expose
    public List<String> articlePersonalColors;

    @SerializedName(value = "articleSubType")
    @Expose
    public String articleSubType;

    @SerializedName(value = "articleThumbnailImageUrl")
    @Expose
    public String articleThumbnailImageUrl;

    @SerializedName(value = "articleType")
    @Expose
    public String articleType;

    /**
     * good and bad are plain Strings copied from their keys, and no length or format is checked
     * here.
     */
    @SerializedName(value = "bad")
    @Expose
    public String bad;

    /**
     * This count is held as a String, not a number. A value such as "12" must be parsed first, and
     * Integer.parseInt throws on a missing or non-numeric value.
     */
    @SerializedName(value = "commentCount")
    @Expose
    public String commentCount;

    /**
     * The list starts as an empty ArrayList, so a response without the comments key leaves an
     * empty list rather than null. setComments(null) still replaces it with null.
     */
    @SerializedName(value = "comments")
    @Expose
    public List<CommentV4> comments = new ArrayList<CommentV4>();

    /**
     * createTime and createTimeStr are both kept exactly as received. Neither is parsed here, and
     * nothing keeps the two in step.
     */
    @SerializedName(value = "createTime")
    @Expose
    public String createTime;

    @SerializedName(value = "createTimeStr")
    @Expose
    public String createTimeStr;

    @SerializedName(value = "favYn")
    @Expose
    public String favYn;

    @SerializedName(value = "firstYn")
    @Expose
    public String firstYn;

    @SerializedName(value = "good")
    @Expose
    public String good;

    @SerializedName(value = "header")
    @Expose
    public String header;

    @SerializedName(value = "likeCount")
    @Expose
    public String likeCount;

    @SerializedName(value = "likeYn")
    @Expose
    public String likeYn;

    /**
     * medias and relationProducts also start as empty lists, and their setters can replace them
     * with null in the same way.
     */
    @SerializedName(value = "medias")
    @Expose
    public List<Media> medias = new ArrayList<Media>();

    @SerializedName(value = "myProfileImageUrl")
    @Expose
    public String myProfileImageUrl;

    /**
     * This field has the same type as the enclosing class, so a review can carry a nested review,
     * which can carry another. The chain ends wherever the JSON gives no otherReview and the field
     * stays null.
     */
    @SerializedName(value = "otherReview")
    @Expose
    public ProductReviewV4 otherReview;

    @SerializedName(value = "otherReviewCount")
    @Expose
    public String otherReviewCount;

    @SerializedName(value = "product")
    @Expose
    public Product product;

    @SerializedName(value = "readCount")
    @Expose
    public String readCount;

    /**
     * This count is a separate String, and nothing here ties it to relationProducts.size().
     */
    @SerializedName(value = "relationProductCount")
    @Expose
    public String relationProductCount;

    @SerializedName(value = "relationProducts")
    @Expose
    public List<Product> relationProducts = new ArrayList<Product>();

    /**
     * Like articlePersonalColors, this list has no initializer and is null when the key is absent.
     */
    @SerializedName(value = "tags")
    @Expose
    public List<String> tags;

    @SerializedName(value = "title")
    @Expose
    public String title;

    @SerializedName(value = "userNickname")
    @Expose
    public String userNickname;

    @SerializedName(value = "userNo")
    @Expose
    public String userNo;

    @SerializedName(value = "userPersonalColor")
    @Expose
    public String userPersonalColor;

    @SerializedName(value = "userPersonalColorName")
    @Expose
    public String userPersonalColorName;

    @SerializedName(value = "userProfileImageUrl")
    @Expose
    public String userProfileImageUrl;

    @SerializedName(value = "userRating")
    @Expose
    public String userRating;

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
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * review's comments.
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

    /**
     * The result may be null, so callers walking the nested reviews should stop at the first null.
     */
    public ProductReviewV4 getOtherReview() {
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
     * Stores the given reference as it is. Passing null drops the empty default, so later callers
     * of getComments must handle null.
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

    public void setOtherReview(ProductReviewV4 otherReview) {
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
