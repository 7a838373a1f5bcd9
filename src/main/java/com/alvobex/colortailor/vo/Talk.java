/*
 * Carries the data for one talk item as public fields, each with a plain getter and setter: author
 * details, text preview, video fields, counters, Y/N flags, tags and image URLs. Sizes, counts and
 * flags are strings, so they must be parsed before use as numbers or booleans. The object is
 * Serializable, and its only non-string members are the two lists and textBackground.
 */
package com.alvobex.colortailor.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Talk implements Serializable{
	public String no;

	public String nickname;

	public String profileUrl;

	public String preview;

	public String talkType;

	public String videoWidth;

	public String videoHeight;

	public String videoUrl;

	public String thumbnailUrl;

	public String createTimeStr;

	public String videoId;

	public String favCount;

	public String commentCount;

	/**
	 * Setting this flag leaves favCount untouched; this class never adjusts either counter on its
	 * own.
	 */
	public String favYn;

	public String personalColorName;

	public String parentNo;

	public String hasAudio;

	public String qnaType;

	public String userNo;

	public String followYn; // "Y" or "N"

	public String myProfileUrl;

	public String photoCount;

	public String showYn;

	public String answerCount;

	/**
	 * Both lists start empty, so a fresh object never returns null from their getters. The setters
	 * store the caller's list itself, so a null argument or later outside edits carry through.
	 */
	public List<String> tags = new ArrayList<>();

	public List<String> imageUrls = new ArrayList<>();

	/**
	 * Starts at -1, which marks that no value has been set through this object yet. The accessors
	 * are named getTextBackgroundResource and setTextBackgroundResource, so bean-style tools see a
	 * property by that name rather than textBackground.
	 */
	public int textBackground = -1;
	public String getAnswerCount() {
		return answerCount;
	}

	public String getCommentCount() {
		return commentCount;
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

	public String getHasAudio() {
		return hasAudio;
	}

	/**
	 * Returns the stored list itself. photoCount is a separate string and is not kept in step with
	 * the list's size.
	 */
	public List<String> getImageUrls() {
		return imageUrls;
	}

	public String getMyProfileUrl() {
		return myProfileUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNo() {
		return no;
	}

	public String getParentNo() {
		return parentNo;
	}

	public String getPersonalColorName() {
		return personalColorName;
	}

	public String getPhotoCount() {
		return photoCount;
	}

	public String getPreview() {
		return preview;
	}

	public String getProfileUrl() {
		return profileUrl;
	}

	public String getQnaType() {
		return qnaType;
	}

	public String getShowYn() {
		return showYn;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTalkType() {
		return talkType;
	}

	public int getTextBackgroundResource() {
		return textBackground;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getUserNo() {
		return userNo;
	}

	public String getVideoHeight() {
		return videoHeight;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getVideoWidth() {
		return videoWidth;
	}

	public void setAnswerCount(String answerCount) {
		this.answerCount = answerCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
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

	public void setHasAudio(String hasAudio) {
		this.hasAudio = hasAudio;
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public void setMyProfileUrl(String myProfileUrl) {
		this.myProfileUrl = myProfileUrl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public void setParentNo(String parentNo) {
		this.parentNo = parentNo;
	}

	public void setPersonalColorName(String personalColorName) {
		this.personalColorName = personalColorName;
	}

	public void setPhotoCount(String photoCount) {
		this.photoCount = photoCount;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}

	public void setProfileUrl(String profileUrl) {
		this.profileUrl = profileUrl;
	}

	public void setQnaType(String qnaType) {
		this.qnaType = qnaType;
	}

	public void setShowYn(String showYn) {
		this.showYn = showYn;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setTalkType(String talkType) {
		this.talkType = talkType;
	}

	/**
	 * Accepts any int, including -1, which puts the field back to its starting value.
	 */
	public void setTextBackgroundResource(int resId) {
		this.textBackground = resId;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setVideoHeight(String videoHeight) {
		this.videoHeight = videoHeight;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setVideoWidth(String videoWidth) {
		this.videoWidth = videoWidth;
	}



}
