/*
 * Holds one reply comment as fourteen public string fields with plain accessors and no Gson
 * annotations, so any JSON mapping uses the field names as written. parentNo, parentUserNo and
 * rootParentNo are stored as plain strings, with no check that they match any other record or form
 * a consistent chain. Counts, flags and times are all kept as text, and Java serialization works
 * directly because every field is a String.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;

public class CommentChildrenV4 implements Serializable {
    public String commentNo;
    public String comments;
    /**
     * createTime and createTimeStr are independent fields; setting one does not update the other.
     */
    public String createTime;
    public String createTimeStr;
    public String delYn;
    /**
     * favCount is a String, so incrementing it needs parsing and handling for null or non-numeric
     * text.
     */
    public String favCount;
    public String favYn;
    public String parentNo;
    /**
     * parentUserNickname and parentUserNo are stored separately, so changing one leaves the other
     * as it was.
     */
    public String parentUserNickname;
    public String parentUserNo;
    public String rootParentNo;
    public String userNickname;
    public String userNo;
    public String userProfileImageUrl;

    public String getCommentNo() {
        return this.commentNo;
    }

    public String getComments() {
        return this.comments;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateTimeStr() {
        return this.createTimeStr;
    }

    public String getDelYn() {
        return this.delYn;
    }

    public String getFavCount() {
        return this.favCount;
    }

    public String getFavYn() {
        return this.favYn;
    }

    public String getParentNo() {
        return this.parentNo;
    }

    public String getParentUserNickname() {
        return this.parentUserNickname;
    }

    public String getParentUserNo() {
        return this.parentUserNo;
    }

    public String getRootParentNo() {
        return this.rootParentNo;
    }

    public String getUserNickname() {
        return this.userNickname;
    }

    public String getUserNo() {
        return this.userNo;
    }

    public String getUserProfileImageUrl() {
        return this.userProfileImageUrl;
    }

    public void setCommentNo(String commentNo) {
        this.commentNo = commentNo;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDelYn(String delYn) {
        this.delYn = delYn;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public void setFavYn(String favYn) {
        this.favYn = favYn;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public void setParentUserNickname(String parentUserNickname) {
        this.parentUserNickname = parentUserNickname;
    }

    public void setParentUserNo(String parentUserNo) {
        this.parentUserNo = parentUserNo;
    }

    public void setRootParentNo(String rootParentNo) {
        this.rootParentNo = rootParentNo;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserProfileImageUrl(String userProfileImageUrl) {
        this.userProfileImageUrl = userProfileImageUrl;
    }
}
