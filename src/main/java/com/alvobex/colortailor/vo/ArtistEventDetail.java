/*
 * Holds five string fields for one event entry, with plain getters and setters. There is no
 * declared constructor, so every field starts null.
 */
package com.alvobex.colortailor.vo;

public class ArtistEventDetail {
	public String eventNo;
	/**
	 * Stored exactly as given, with no format check.
	 */
	public String phone;
	public String style;
	public String fileGroupId;
	public String reason;
	
	public String getEventNo() {
		return eventNo;
	}
	public String getFileGroupId() {
		return fileGroupId;
	}
	public String getPhone() {
		return phone;
	}
	public String getReason() {
		return reason;
	}
	public String getStyle() {
		return style;
	}
	public void setEventNo(String eventNo) {
		this.eventNo = eventNo;
	}
	public void setFileGroupId(String fileGroupId) {
		this.fileGroupId = fileGroupId;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setStyle(String style) {
		this.style = style;
	}

}
