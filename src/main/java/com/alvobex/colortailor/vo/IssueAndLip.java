/*
 * Holds one feed entry that may carry post details (title, author, preview, image, times) and
 * lipstick product details (brand, line, code, rating, image), with public fields plus getters and
 * setters. It implements Parcelable so it can be passed between Android components: writeToParcel
 * flattens the fields and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order. Instances can also be built empty and filled through the setters.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class IssueAndLip implements Parcelable{
	
	public static final String TYPE_ISSUE_AND_LIPS = "I";
	public static final String TYPE_CAST = "C";
	public static final String TYPE_TALK = "T";
	public static final String TYPE_REVIEW = "R";
	
	public String mainIssueLip;
	public String mainIssueLipType;
	
	public String articleMediaType;
	/**
	 * issue fields
	 */
	public String id;
	public String no;
	public String title;
	public String preview;
	public String nickname;
	public String profile;
	public String image1;
	/**
	 * createTime is the one field that writeToParcel skips, so a copy rebuilt from a Parcel has it
	 * null. Only createTimeStr and createDate carry the time across.
	 */
	public Date createTime;
	public String createTimeStr;
	public String createDate;
	
	/**
	 * lip fields
	 */
	public String brandName;
	public String lineName;
	public String productCode;
	public String productName;
	public String personalColor;
	public String rating;
	/**
	 * ratingCount is the only primitive field. It is 0 until set, and it travels through writeInt
	 * and readInt rather than the string calls.
	 */
	public int ratingCount;
	public String productImageUrl;
	
	
	public String getArticleMediaType() {
		return articleMediaType;
	}
	public void setArticleMediaType(String articleMediaType) {
		this.articleMediaType = articleMediaType;
	}
	
	
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getCreateTimeStr() {
		return createTimeStr;
	}
	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getImage1() {
		return image1;
	}
	public void setImage1(String image1) {
		this.image1 = image1;
	}
	public String getLineName() {
		return lineName;
	}
	public void setLineName(String lineName) {
		this.lineName = lineName;
	}
	public String getMainIssueLip() {
		return mainIssueLip;
	}
	public void setMainIssueLip(String mainIssueLip) {
		this.mainIssueLip = mainIssueLip;
	}
	public String getMainIssueLipType() {
		return mainIssueLipType;
	}
	public void setMainIssueLipType(String mainIssueLipType) {
		this.mainIssueLipType = mainIssueLipType;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public String getPersonalColor() {
		return personalColor;
	}
	public void setPersonalColor(String personalColor) {
		this.personalColor = personalColor;
	}
	public String getPreview() {
		return preview;
	}
	public void setPreview(String preview) {
		this.preview = preview;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductImageUrl() {
		return productImageUrl;
	}
	public void setProductImageUrl(String productImageUrl) {
		this.productImageUrl = productImageUrl;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProfile() {
		return profile;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public String getRating() {
		return rating;
	}
	public void setRating(String rating) {
		this.rating = rating;
	}
	public int getRatingCount() {
		return ratingCount;
	}
	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}


	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor or other special object that needs
		// flagging.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel stores values by position, not by name, so this write order must match the read
		// order in the Parcel constructor. If title and nickname were swapped here alone, the
		// rebuilt object would show the nickname as its title. A new field needs a write and a
		// read at the same slot.
		dest.writeString(mainIssueLip);
		dest.writeString(mainIssueLipType);
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(nickname);
		dest.writeString(image1);
		dest.writeString(preview);
		dest.writeString(createTimeStr);
		dest.writeString(createDate);
		dest.writeString(profile);
		dest.writeString(no);
		dest.writeString(brandName);
		dest.writeString(lineName);
		dest.writeString(productCode);
		dest.writeString(productName);				
		dest.writeString(rating);
		// This int sits between strings, so the reader must call readInt at exactly this slot or
		// every later value shifts.
		dest.writeInt(ratingCount);		
		dest.writeString(productImageUrl);
		dest.writeString(personalColor);
		dest.writeString(articleMediaType);
		
	}
	
	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances.
	 * createFromParcel hands the Parcel to the constructor below, and newArray returns an array of
	 * the requested size holding nulls.
	 */
	public static final Parcelable.Creator<IssueAndLip> CREATOR = new Parcelable.Creator<IssueAndLip>() {
		@Override
		public IssueAndLip createFromParcel(Parcel in) {
			return new IssueAndLip(in);
		}
		
		@Override
		public IssueAndLip[] newArray(int size) {
			return new IssueAndLip[size];
		}
	};
	
	/**
	 * Reads the 20 values in the order writeToParcel wrote them. createTime is not in the stream
	 * and stays null.
	 */
	public IssueAndLip(Parcel in) {
		this.mainIssueLip = in.readString();
		this.mainIssueLipType = in.readString();
		this.id = in.readString();
		this.title = in.readString();
		this.nickname = in.readString();
		this.image1 = in.readString();
		this.preview = in.readString();
		this.createTimeStr = in.readString();
		this.createDate = in.readString();
		this.profile = in.readString();
		this.no = in.readString();
		this.brandName = in.readString();
		this.lineName = in.readString();
		this.productCode = in.readString();
		this.productName = in.readString();		
		this.rating = in.readString();
		this.ratingCount = in.readInt();
		this.productImageUrl = in.readString();
		this.personalColor = in.readString();
		this.articleMediaType = in.readString();		
	}
	/**
	 * Leaves every reference field null and ratingCount 0, for callers that fill the object
	 * through setters.
	 */
	public IssueAndLip() {
		
	}
}
