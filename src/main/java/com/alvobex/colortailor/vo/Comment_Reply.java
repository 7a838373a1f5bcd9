/*
 * Represents one comment or reply as twelve string fields and an int like count, and implements
 * Parcelable so it can pass between Android components. getFavYn turns the stored flag string into
 * a boolean. Besides the Parcel constructor, there are three ways to build one: an empty
 * constructor, a full constructor and a three-argument constructor. writeToParcel and the Parcel
 * constructor must keep the same field sequence and the same types.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class Comment_Reply implements Parcelable {
	public String no;
	public String userNo;
	public String nickname;
	public String profile;
	public String comments;
	public String createTime;
	public String createTimeStr;
	public String parentNo;
	/**
	 * The only primitive field, so it starts at 0 rather than null and is parcelled with writeInt
	 * instead of writeString.
	 */
	public int favCount;
	public String favYn;
    public String rootGroup;
    public String delYn;//Y :삭제, N : 정상
    public String parentUserNickname;
	
	public String getComments() {
		return comments;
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
    public int getFavCount() {
		return favCount;
	}

	/**
	 * Compares case-insensitively with "Y", so "Y" and "y" give true, and null or any other value
	 * gives false. Calling equalsIgnoreCase on the literal avoids a NullPointerException when
	 * favYn is null. The setter takes a String while this getter returns a boolean.
	 */
	public boolean getFavYn() {
		if("Y".equalsIgnoreCase(favYn))
			return true;
		else
			return false;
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
	public String getParentUserNickname() {
		return parentUserNickname;
	}
	public String getProfile() {
		return profile;
	}
	public String getRootGroup() {
        return rootGroup;
    }
    public String getUserNo() {
		return userNo;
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
    public void setFavCount(int favCount) {
		this.favCount = favCount;
	}
	public void setFavYn(String favYn) {
		this.favYn = favYn;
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
	public void setParentUserNickname(String parentUserNickname) {
		this.parentUserNickname = parentUserNickname;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public void setRootGroup(String rootGroup) {
        this.rootGroup = rootGroup;
    }
    public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(no);
		dest.writeString(userNo);
		dest.writeString(nickname);
		dest.writeString(profile);
		dest.writeString(comments);
		dest.writeString(createTime);
		dest.writeString(createTimeStr);
		dest.writeString(parentNo);
		dest.writeInt(favCount);
		dest.writeString(favYn);
        dest.writeString(rootGroup);
        dest.writeString(delYn);
        dest.writeString(parentUserNickname);
	}
	
	/**
	 * Looked up by name when Android unparcels a Comment_Reply; it delegates to the Parcel
	 * constructor.
	 */
	public static final Creator<Comment_Reply> CREATOR = new Creator<Comment_Reply>() {
		@Override
		public Comment_Reply[] newArray(int size) {

			return new Comment_Reply[size];
		}
		@Override
		public Comment_Reply createFromParcel(Parcel source) {

			return new Comment_Reply(source);
		}
	};
	
	public Comment_Reply() {
	}
	
	/**
	 * The parameters do not follow the field or parcel sequence: userNo comes first, and favYn
	 * comes before favCount. Callers must match this signature, not the field layout.
	 */
	public Comment_Reply(String userNo, String nickname, String profile, String no, String comments, String createTime, String createTimeStr, String parentNo, String rootGroup,String favYn, int favCount, String delYn,String parentUserNickname) {
		super();
		this.userNo = userNo;
		this.nickname = nickname;
		this.profile = profile;
		this.no = no;
		this.comments = comments;
		this.createTime = createTime;
		this.createTimeStr = createTimeStr;
		this.parentNo = parentNo;
        this.rootGroup = rootGroup;
        this.favYn = favYn;
		this.favCount = favCount;
        this.delYn = delYn;
        this.parentUserNickname = parentUserNickname;
	}
	/**
	 * Mirrors writeToParcel value for value, including readInt for favCount in ninth position.
	 */
	public Comment_Reply(Parcel source) {

		no = source.readString();
		userNo = source.readString();
		nickname = source.readString();
		profile = source.readString();
		comments = source.readString();
		createTime = source.readString();
		createTimeStr = source.readString();
		parentNo = source.readString();
		favCount = source.readInt();
		favYn = source.readString();
        rootGroup = source.readString();
        delYn = source.readString();
        parentUserNickname = source.readString();
	}
	/**
	 * Sets only no, comments and userNo. Every other string stays null, favCount stays 0, and
	 * getFavYn returns false.
	 */
	public Comment_Reply(String no, String comments, String userNo) {
		super();
		this.no = no;
		this.comments = comments;
		this.userNo = userNo;
	}
	
}
