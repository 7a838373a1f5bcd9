/*
 * Gson-mapped entry describing an article with its author, a product, ratings, counts, media
 * details, tags and times. Every field carries @SerializedName with the same JSON key as its name
 * and @Expose, so Gson fills it when reading and still keeps it when built to exclude unexposed
 * fields. Nearly all values, counts and ratings included, are stored as Strings exactly as
 * received; only tags is a list. OtherReviewsV3 holds a list of these together with a Page, and
 * being Serializable lets an entry be put in a Bundle or Intent.
 */
package com.alvobex.colortailor.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized before the change can no longer
 * be read.
 */
public class OtherReviewDataV3 implements Serializable {
    @SerializedName("articleMediaType")
    @Expose
    public String articleMediaType;
    @SerializedName("articleMediaTypeFirst")
    @Expose
    public String articleMediaTypeFirst;
    @SerializedName("articlePersonalColors")
    @Expose
    public String articlePersonalColors;
    @SerializedName("articleType")
    @Expose
    public String articleType;
    /**
     * Kept as raw text; when the JSON holds a number or boolean, Gson stores its string form here
     * instead of failing.
     */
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
     * Counts such as this, favCount, mediaCount and productReviewCount are Strings, so arithmetic
     * needs Integer.parseInt, which throws NumberFormatException on null, empty or non-numeric
     * text.
     */
    @SerializedName("commentCount")
    @Expose
    public String commentCount;
    @SerializedName("favCount")
    @Expose
    public String favCount;
    /**
     * A String flag, not a boolean, like followYn and showYn; a test must compare against the
     * exact text sent, and a missing key leaves null.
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
    @SerializedName("nickname")
    @Expose
    public String nickname;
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
    /**
     * Ratings are Strings as well; Float.parseFloat accepts text such as "4.5" but throws on null
     * or empty input.
     */
    @SerializedName("productRating")
    @Expose
    public String productRating;
    @SerializedName("productReviewCount")
    @Expose
    public String productReviewCount;
    @SerializedName("relationProductCount")
    @Expose
    public String relationProductCount;
    /**
     * A single String, not a list like tags, and kept apart from relationProductCount; if the
     * response puts a JSON array or object under this key, Gson fails with JsonSyntaxException.
     */
    @SerializedName("relationProducts")
    @Expose
    public String relationProducts;
    @SerializedName("showYn")
    @Expose
    public String showYn;
    @SerializedName("texture")
    @Expose
    public String texture;
    @SerializedName("userNo")
    @Expose
    public String userNo;
    @SerializedName("userRating")
    @Expose
    public String userRating;
    @SerializedName("articleThumbnailImageUrl")
    @Expose
    public String articleThumbnailImageUrl;
    @SerializedName("profileImageUrl")
    @Expose
    public String profileImageUrl;
    /**
     * The only list field; Gson builds it as an ArrayList of strings and leaves it null when the
     * key is missing.
     */
    @SerializedName("tags")
    @Expose
    public List<String> tags;

    /**
     * Both times are plain Strings with no parsing or format check; they come from independent
     * keys, so one can be set while the other is null.
     */
    @SerializedName("createTimeStr")
    @Expose
    public String createTimeStr;

    @SerializedName("createTime")
    @Expose
    public String createTime;

    /**
     * Kept as a String, so leading zeros and values beyond the int range survive unchanged.
     */
    @SerializedName("articleNo")
    @Expose
    public String articleNo;

    /**
     * Filled only from its own key, with no fallback to or from profileImageUrl.
     */
    @SerializedName("myProfileImageUrl")
    @Expose
    public String myProfileImageUrl;

    @SerializedName("qnaType")
    @Expose
    public String qnaType;


    /**
     * Accessors below read and replace the public fields directly, with no conversion or checks.
     */
    public String getArticleMediaType() {
        return articleMediaType;
    }

    public void setArticleMediaType(String articleMediaType) {
        this.articleMediaType = articleMediaType;
    }

    public String getArticleMediaTypeFirst() {
        return articleMediaTypeFirst;
    }

    public void setArticleMediaTypeFirst(String articleMediaTypeFirst) {
        this.articleMediaTypeFirst = articleMediaTypeFirst;
    }

    public String getArticlePersonalColors() {
        return articlePersonalColors;
    }

    public void setArticlePersonalColors(String articlePersonalColors) {
        this.articlePersonalColors = articlePersonalColors;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getBad() {
        return bad;
    }

    public void setBad(String bad) {
        this.bad = bad;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getColorful() {
        return colorful;
    }

    public void setColorful(String colorful) {
        this.colorful = colorful;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getFavCount() {
        return favCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public String getFavYn() {
        return favYn;
    }

    public void setFavYn(String favYn) {
        this.favYn = favYn;
    }

    public String getFollowYn() {
        return followYn;
    }

    public void setFollowYn(String followYn) {
        this.followYn = followYn;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getLasting() {
        return lasting;
    }

    public void setLasting(String lasting) {
        this.lasting = lasting;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(String mediaCount) {
        this.mediaCount = mediaCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPersonalColor() {
        return personalColor;
    }

    public void setPersonalColor(String personalColor) {
        this.personalColor = personalColor;
    }

    public String getPersonalColorName() {
        return personalColorName;
    }

    public void setPersonalColorName(String personalColorName) {
        this.personalColorName = personalColorName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductRating() {
        return productRating;
    }

    public void setProductRating(String productRating) {
        this.productRating = productRating;
    }

    public String getProductReviewCount() {
        return productReviewCount;
    }

    public void setProductReviewCount(String productReviewCount) {
        this.productReviewCount = productReviewCount;
    }

    public String getRelationProductCount() {
        return relationProductCount;
    }

    public void setRelationProductCount(String relationProductCount) {
        this.relationProductCount = relationProductCount;
    }

    public String getRelationProducts() {
        return relationProducts;
    }

    public void setRelationProducts(String relationProducts) {
        this.relationProducts = relationProducts;
    }

    public String getShowYn() {
        return showYn;
    }

    public void setShowYn(String showYn) {
        this.showYn = showYn;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserRating() {
        return userRating;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    public String getArticleThumbnailImageUrl() {
        return articleThumbnailImageUrl;
    }

    public void setArticleThumbnailImageUrl(String articleThumbnailImageUrl) {
        this.articleThumbnailImageUrl = articleThumbnailImageUrl;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * Returns the list itself, so changes made by the caller show up in this entry.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Returns the raw createTime text; createTimeStr is a separate field and is not derived from
     * this one.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public String getMyProfileImageUrl() {
        return myProfileImageUrl;
    }

    public void setMyProfileImageUrl(String myProfileImageUrl) {
        this.myProfileImageUrl = myProfileImageUrl;
    }

    public String getQnaType() {
        return qnaType;
    }

    public void setQnaType(String qnaType) {
        this.qnaType = qnaType;
    }
}
