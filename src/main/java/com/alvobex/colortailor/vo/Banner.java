/*
 * Holds one banner's display data as Parcelable strings: group and banner ids, title and body,
 * image URL, link and link type, sort position, show window, colors and a text field. The Parcel
 * constructor and writeToParcel must handle the fourteen fields in the same order. The only
 * declared constructor takes a Parcel, so code cannot write new Banner(). The getters and setters
 * pass values through unchanged.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 배너 정보 모델 객체
 */

public class Banner implements Parcelable{
	public String bannerGroupId;
	public String bannerId;
	public String showYn;
	public String title;
	public String contents;
	public String imageUrl;
	public String linkType;
	public String link;
	/**
	 * The sort position is text. Compared as strings, "10" orders before "2", so numeric ordering
	 * needs parsing first.
	 */
	public String sort;
	/**
	 * The show start and end times are unparsed strings; nothing here checks their format or that
	 * the start comes before the end.
	 */
	public String showStartTime;
	public String showEndTime;
	public String backgroundColor;
	/**
	 * Despite its name, this is a single string; this class does not split it.
	 */
	public String textArray;
	public String textColor;
	 
	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A field added or moved in
	 * only one of the two shifts every later value.
	 */
	public Banner(Parcel in) {
		bannerGroupId = in.readString();
		bannerId = in.readString();
		showYn = in.readString();
		title = in.readString();
		contents = in.readString();
		imageUrl = in.readString();
		linkType = in.readString();
		link = in.readString();
		sort = in.readString();
		showStartTime = in.readString();
		showEndTime = in.readString();
		backgroundColor = in.readString();
		textArray = in.readString();
		textColor = in.readString();
	}

	/**
	 * Required by the Parcelable contract to rebuild a Banner from a Parcel. newArray returns an
	 * array of nulls of the requested length.
	 */
	public static final Creator<Banner> CREATOR = new Creator<Banner>() {
		@Override
		public Banner createFromParcel(Parcel in) {
			return new Banner(in);
		}

		@Override
		public Banner[] newArray(int size) {
			return new Banner[size];
		}
	};

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getBannerGroupId() {
		return bannerGroupId;
	}

	public String getBannerId() {
		return bannerId;
	}

	public String getContents() {
		return contents;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLink() {
		return link;
	}

	public String getLinkType() {
		return linkType;
	}

	public String getShowEndTime() {
		return showEndTime;
	}

	public String getShowStartTime() {
		return showStartTime;
	}

	public String getShowYn() {
		return showYn;
	}

	public String getSort() {
		return sort;
	}

	public String getTextArray() {
		return textArray;
	}

	public String getTextColor() {
		return textColor;
	}

	public String getTitle() {
		return title;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setBannerGroupId(String bannerGroupId) {
		this.bannerGroupId = bannerGroupId;
	}

	public void setBannerId(String bannerId) {
		this.bannerId = bannerId;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public void setShowEndTime(String showEndTime) {
		this.showEndTime = showEndTime;
	}

	public void setShowStartTime(String showStartTime) {
		this.showStartTime = showStartTime;
	}

	public void setShowYn(String showYn) {
		this.showYn = showYn;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setTextArray(String textArray) {
		this.textArray = textArray;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Banners only carry strings, and a null field survives the parcel as null because
		// writeString and readString both handle null.
		dest.writeString(bannerGroupId);
		dest.writeString(bannerId);
		dest.writeString(showYn);
		dest.writeString(title);
		dest.writeString(contents);
		dest.writeString(imageUrl);
		dest.writeString(linkType);
		dest.writeString(link);
		dest.writeString(sort);
		dest.writeString(showStartTime);
		dest.writeString(showEndTime);
		dest.writeString(backgroundColor);
		dest.writeString(textArray);
		dest.writeString(textColor);
	}
}
