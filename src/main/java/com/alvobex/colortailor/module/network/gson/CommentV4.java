/*
 * Holds one comment record: identifiers, author details, text, timestamps, a like count, flag
 * strings, and a list of child records of type CommentChildrenV4. Public fields and the get/set
 * pairs read and write the same values, and the class implements Serializable so an instance can
 * go through Java object serialization.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentV4 implements Serializable {

	/**
	 * Every value, including favCount, is kept as a String, so callers parse counts themselves;
	 * createTime and createTimeStr are independent fields and nothing here derives one from the
	 * other.
	 */
	public String commentNo;
	public String contentNo;
	public String userNo;
	public String userNickname;
	public String userProfileImageUrl;
	public String comments;
	public String createTime;
	public String createTimeStr;
	public String favCount;
	public String delYn;
	public String favYn;

	/**
	 * Starts as an empty list, so getChildren returns a non-null list until something assigns
	 * null; Java serialization of the record also writes each element held here.
	 */
	public List<CommentChildrenV4> children = new ArrayList<>();

	public List<CommentChildrenV4> getChildren() {
		return children;
	}

	public String getCommentNo() {
		return commentNo;
	}

	public String getComments() {
		return comments;
	}

	public String getContentNo() {
		return contentNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public String getDelYn() {
		return delYn;
	}

	public String getFavCount() {
		return favCount;
	}

	public String getFavYn() {
		return favYn;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public String getUserNo() {
		return userNo;
	}

	public String getUserProfileImageUrl() {
		return userProfileImageUrl;
	}

	public void setChildren(List<CommentChildrenV4> children) {
		this.children = children;
	}

	public void setCommentNo(String commentNo) {
		this.commentNo = commentNo;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setContentNo(String contentNo) {
		this.contentNo = contentNo;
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
