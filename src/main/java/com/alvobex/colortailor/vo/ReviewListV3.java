/*
 * Holds one review entry as a flat, Serializable record: the article, its author, the reviewed
 * product, and the reviewer's scores and tags. All fields are public, with one-to-one getters and
 * setters. Nothing is computed; values are read and written exactly as stored.
 */
package com.alvobex.colortailor.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReviewListV3 implements Serializable {
    public String articleMediaType;
    public String articleThumbnailImageUrl;
    /**
     * articleNo is the only Integer field. userNo, the counts and the scores are Strings, so
     * comparing or summing them needs parsing first; for example, favCount "3" plus one is
     * Integer.parseInt("3") + 1 = 4.
     */
    public Integer articleNo;
    public String header;
    public String userNo;
    public String nickname;
    public String profileImageUrl;
    /**
     * mediaCount, favCount and commentCount are text, so a null or non-numeric value fails only
     * when a caller parses it, not when it is stored.
     */
    public String mediaCount;
    public String favCount;
    public String favYn;
    public String commentCount;
    public String brandName;
    public String productName;
    public String personalColor;
    public String personalColorName;
    /**
     * createTime and createTimeStr are stored independently; setting one never updates the other.
     */
    public String createTime;
    public String createTimeStr;
    /**
     * myProfileImageUrl and profileImageUrl are kept as two separate fields with separate
     * accessors.
     */
    public String myProfileImageUrl;
    public String productCode;
    public String productImageUrl;
    public String lineName;

    /**
     * good, bad, colorful, lasting, texture and userRating are free-form strings. No range or
     * format is enforced on them here.
     */
    public String good;
    public String bad;
    public String colorful;
    public String lasting;
    public String texture;
    public String userRating;
    /**
     * tags starts as an empty list, so a new instance can be iterated safely. However,
     * setTags(null) replaces it and brings back the null case.
     */
    public List<String> tags = new ArrayList<>();
    /**
     * Unlike tags, productPersonalColors has no initializer and stays null until
     * setmProductPersonalColors runs.
     */
    public List<String> productPersonalColors;
    public String productPrice;

    public String getArticleMediaType() {
        return articleMediaType;
    }

    public Integer getArticleNo() {
        return articleNo;
    }

    public String getArticleThumbnailImageUrl() {
        return articleThumbnailImageUrl;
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

    public String getMyProfileImageUrl() {
        return myProfileImageUrl;
    }

    public String getNickname() {
        return nickname;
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

    public String getProfileImageUrl() {
        return profileImageUrl;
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

    /**
     * The accessors for productPersonalColors and productPrice carry an extra m in their names. A
     * search for getProductPrice or setProductPersonalColors therefore finds nothing; direct field
     * access uses the plain names.
     */
    public List<String> getmProductPersonalColors() {
        return productPersonalColors;
    }

    public String getmProductPrice() {
        return productPrice;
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

    public void setMyProfileImageUrl(String myProfileImageUrl) {
        this.myProfileImageUrl = myProfileImageUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getTags().
     */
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

    public void setmProductPersonalColors(List<String> productPersonalColors) {
        this.productPersonalColors = productPersonalColors;
    }

    public void setmProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
