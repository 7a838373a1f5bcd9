/*
 * Carries one notification record entirely as strings: identifiers for the alarm, the content and
 * the comment involved, two user identities, yes/no flags, and display text with a creation time.
 * An empty constructor supports filling the record field by field. A three-argument constructor
 * sets only the message, the type and the preformatted time. The accessors are plain
 * pass-throughs, with no defaults or checks.
 */
package com.alvobex.colortailor.vo;

public class Alarm {
	public String alarmId;
	public String contentId;
	public String commentNo;
	/**
	 * The delYn, readYn and pushSendYn flags are strings, not booleans, and nothing here limits
	 * their values, so readers must compare them as text.
	 */
	public String delYn;
	public String pushId;
	/**
	 * Two user identities sit side by side (alarmUser and user), each as an id and a number. This
	 * class does not link the id to the number or one user to the other.
	 */
	public String alarmUserId;
	public String alarmUserNo;
	public String userId;
	public String userNo;
	public String readYn;
	public String pushSendYn;
	public String message;
	public String pushMessage;
	public String contentNo;
	public String alarmUserNickname;
	public String profile;
	public String type;
	/**
	 * The time arrives already formatted as a string, and no Date value is kept alongside it.
	 */
	public String createTimeStr;


	public Alarm() {
	}

	/**
	 * Every field other than these three stays null, so code that uses this constructor must not
	 * assume any ids, flags or the profile are present.
	 */
	public Alarm(String message, String type, String createTimeStr) {
		this.message = message;
		this.type = type;
		this.createTimeStr = createTimeStr;
	}

	public String getAlarmId() {
		return alarmId;
	}
	public String getAlarmUserId() {
		return alarmUserId;
	}
	public String getAlarmUserNickname() {
		return alarmUserNickname;
	}
	public String getAlarmUserNo() {
		return alarmUserNo;
	}
	public String getCommentNo() {
		return commentNo;
	}
	public String getContentId() {
		return contentId;
	}
	public String getContentNo() {
		return contentNo;
	}
	public String getCreateTimeStr() {
		return createTimeStr;
	}
	public String getDelYn() {
		return delYn;
	}
	public String getMessage() {
		return message;
	}
	public String getProfile() {
		return profile;
	}
	public String getPushId() {
		return pushId;
	}
	public String getPushMessage() {
		return pushMessage;
	}
	public String getPushSendYn() {
		return pushSendYn;
	}
	public String getReadYn() {
		return readYn;
	}
	public String getType() {
		return type;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserNo() {
		return userNo;
	}
	public void setAlarmId(String alarmId) {
		this.alarmId = alarmId;
	}
	public void setAlarmUserId(String alarmUserId) {
		this.alarmUserId = alarmUserId;
	}
	public void setAlarmUserNickname(String alarmUserNickname) {
		this.alarmUserNickname = alarmUserNickname;
	}
	public void setAlarmUserNo(String alarmUserNo) {
		this.alarmUserNo = alarmUserNo;
	}
	public void setCommentNo(String commentNo) {
		this.commentNo = commentNo;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public void setContentNo(String contentNo) {
		this.contentNo = contentNo;
	}
	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}
	public void setDelYn(String delYn) {
		this.delYn = delYn;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public void setPushId(String pushId) {
		this.pushId = pushId;
	}
	public void setPushMessage(String pushMessage) {
		this.pushMessage = pushMessage;
	}
	public void setPushSendYn(String pushSendYn) {
		this.pushSendYn = pushSendYn;
	}
	public void setReadYn(String readYn) {
		this.readYn = readYn;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

}
