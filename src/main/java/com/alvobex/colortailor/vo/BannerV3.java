/*
 * Holds one banner's display data like Banner, plus a location type and a size type, all as
 * strings, and is Parcelable. It is a separate class, not a subclass, so the shared fields and
 * their accessors are declared again here. The Parcel constructor and writeToParcel must agree on
 * the order of all sixteen fields, with the two extra fields written last. The only declared
 * constructor takes a Parcel, so code cannot write new BannerV3().
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 배너 정보 V3 모델 객체
 */

public class BannerV3 implements Parcelable{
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
	 * The show start and end times are unparsed strings with no check on their format or their
	 * order.
	 */
	public String showStartTime;
	public String showEndTime;
	public String backgroundColor;
	/**
	 * A single string despite its name; this class does not split it.
	 */
	public String textArray;
	public String textColor;
	/**
	 * locationType and sizeType are the last two values in the parcel, after textColor, in both
	 * reading and writing.
	 */
	public String locationType;
	public String sizeType;
	 
	/**
	 * Reads fields in the same order writeToParcel writes them. Any change must be made at the
	 * same position in both methods, or later values land in the wrong fields.
	 */
	public BannerV3(Parcel in) {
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
		locationType = in.readString();
		sizeType = in.readString();
	}

	/**
	 * Required by the Parcelable contract to rebuild a BannerV3. newArray returns an array of
	 * nulls of the requested length.
	 */
	public static final Creator<BannerV3> CREATOR = new Creator<BannerV3>() {
		@Override
		public BannerV3 createFromParcel(Parcel in) {
			return new BannerV3(in);
		}

		@Override
		public BannerV3[] newArray(int size) {
			return new BannerV3[size];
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

	public String getLocationType() {
		return locationType;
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

	public String getSizeType() {
		return sizeType;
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

	public void setLocationType(String locationType) {
		this.locationType = locationType;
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

	public void setSizeType(String sizeType) {
		this.sizeType = sizeType;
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
		// A null field is written and read back as null by writeString and readString, so an unset
		// value survives the round trip.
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
		// These two trail the fields BannerV3 shares with Banner, matching the last two reads in
		// the Parcel constructor.
		dest.writeString(locationType);
		dest.writeString(sizeType);
	}
}
