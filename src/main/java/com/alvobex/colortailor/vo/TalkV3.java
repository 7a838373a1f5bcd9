/*
 * Carries one article as Gson-readable public fields with plain getters and setters: author,
 * header, media type, thumbnail, counts, Y/N flags, personal-colour fields, tags and a list of
 * Media items. Most values are strings, while articleNo is a boxed Integer and deletedPost is a
 * primitive boolean. Fields start at their declared values, so a new object has empty medias and
 * tags lists and deletedPost false. Java serialization of this object also writes each Media in
 * medias, so it succeeds only if every element is Serializable.
 */
package com.alvobex.colortailor.vo;

import com.alvobex.colortailor.module.network.gson.Media;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkV3 implements Serializable {
    /**
     * Boxed, so it is null until set. Unboxing an unset value, for example comparing it with ==
     * against an int, throws NullPointerException.
     */
    public Integer articleNo;

    public String nickname;

    public String profileImageUrl;

    public String header;

    public String relationProductCount;

    public String articleMediaType;

    public String articleThumbnailImageUrl;

    /**
     * createTimeStr and createTime are two separate strings with separate setters; setting one
     * leaves the other unchanged.
     */
    public String createTimeStr;

    public String createTime;

    public String favCount;

    public String commentCount;

    public String favYn;

    public String personalColor;

    public String personalColorName;

    /**
     * A primitive, so it reads false until setDeletedPost(true) is called. Its getter uses the
     * boolean bean form isDeletedPost rather than get.
     */
    public boolean deletedPost = false;

    public String qnaType;

    public String userNo;

    public String followYn; // "Y" or "N"

    public String myProfileImageUrl;

    /**
     * Held as text and kept apart from medias; nothing here ties it to medias.size().
     */
    public String mediaCount;

    /**
     * Pins the JSON key to "medias", so renaming the Java field keeps Gson reading and writing the
     * same key.
     */
    @SerializedName("medias")
    public List<Media> medias = new ArrayList<>();

    /**
     * Starts empty. When Gson builds the object through the implicit no-arg constructor, a JSON
     * object without this key leaves the empty list in place.
     */
    public List<String> tags = new ArrayList<>();

    public String getArticleMediaType() {
        return articleMediaType;
    }

    public Integer getArticleNo() {
        return articleNo;
    }

    public String getArticleThumbnailImageUrl() {
        return articleThumbnailImageUrl;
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

    public String getHeader() {
        return header;
    }

    public String getMediaCount() {
        return mediaCount;
    }

    /**
     * Returns the live list, so changes made through it alter this object.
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

    public String getPersonalColor() {
        return personalColor;
    }

    public String getPersonalColorName() {
        return personalColorName;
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

    public List<String> getTags() {
        return tags;
    }

    public String getUserNo() {
        return userNo;
    }

    public boolean isDeletedPost() {
        return deletedPost;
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

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }



    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDeletedPost(boolean deletedPost) {
        this.deletedPost = deletedPost;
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

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMediaCount(String mediaCount) {
        this.mediaCount = mediaCount;
    }

    /**
     * Stores the given list itself, not a copy, so null stays null and later edits to the caller's
     * list show up here.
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

    public void setPersonalColor(String personalColor) {
        this.personalColor = personalColor;
    }

    public void setPersonalColorName(String personalColorName) {
        this.personalColorName = personalColorName;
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

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

}
