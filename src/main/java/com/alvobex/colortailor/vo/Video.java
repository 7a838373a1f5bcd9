/*
 * Holds a video's title, code, URLs and timestamp list, and passes it between Android components
 * as a Parcelable.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Video implements Parcelable {
	public String title;
	public String videoCode; // 영상코드
	public String videoUrl; // 비디오 url
	public String thumbnailUrl; // 썸네일 url
	public List<String> timestamps;

	public Video(String title, String videoCode, String videoUrl, String thumbnailUrl, List<String> timestamps){
		this.title = title;
		this.videoCode = videoCode;
		this.videoUrl = videoUrl;
		this.thumbnailUrl = thumbnailUrl;
		this.timestamps = timestamps;
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; reordering either side would
	 * put values into the wrong fields. A null list written there comes back as null.
	 */
	public Video(Parcel in) {
		this.title = in.readString();
		this.videoCode = in.readString();
		this.videoUrl = in.readString();
		this.thumbnailUrl = in.readString();
		this.timestamps = in.createStringArrayList();
	}

	public Video(){

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(videoCode);
		dest.writeString(videoUrl);
		dest.writeString(thumbnailUrl);
		dest.writeStringList(timestamps);
	}

	/**
	 * Android's Parcelable contract needs this static CREATOR to rebuild Video objects and arrays
	 * from a Parcel.
	 */
	public static final Creator<Video> CREATOR = new Creator<Video>() {
		@Override
		public Video createFromParcel(Parcel in) {
			return new Video(in);
		}

		@Override
		public Video[] newArray(int size) {
			return new Video[size];
		}
	};
}
