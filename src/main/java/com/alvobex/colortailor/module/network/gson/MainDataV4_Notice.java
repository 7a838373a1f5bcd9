/*
 * Holds one notice record with a number, title, creation time and detail URL, bound by Gson from
 * the JSON key in each @SerializedName. Fields are public Strings behind trivial accessors, and
 * the creation time stays unparsed text.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataV4_Notice {
	//  공지사항 번호
	@SerializedName("noticeNo")
	@Expose
	public String noticeNo;
	// 공지사항 제목
	@SerializedName("title")
	@Expose
	public String title;
	// 작성 시간
	@SerializedName("createTime")
	@Expose
	public String createTime;
	// 상세정보 url
	@SerializedName("detailUrl")
	@Expose
	public String detailUrl;
	/**
	 * Returns the creation time exactly as sent, with no conversion to a date type.
	 */
	public String getCreateTime() {
		return createTime;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public String getNoticeNo() {
		return noticeNo;
	}
	public String getTitle() {
		return title;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public void setNoticeNo(String noticeNo) {
		this.noticeNo = noticeNo;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
