/*
 * Describes one image or video item: its URL, pixel size, a number, a checked flag and a formatted
 * video length. It is Parcelable, but only the URL, the number, the flag and the duration text are
 * written and read, in that order. Width and height are left out, so they are 0 after a round
 * trip.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TimeFormatUtils;

public class SimpleImage implements Parcelable{

    public String imageUrl;
    public int imageWidth;
    public int imageHeight;
    public int num;
    public boolean isCheck;
    public String videoDuration;

    public SimpleImage(){

    }

    /**
     * Starts unchecked; width, height and num stay 0 and videoDuration stays null.
     */
    public SimpleImage(String url){
        this.imageUrl = url;
        this.isCheck = false;
    }

    /**
     * Reads in writeToParcel's order: URL, num, the flag byte, then the duration. Any nonzero byte
     * means checked.
     */
    public SimpleImage(Parcel in) {
        imageUrl = in.readString();
        num = in.readInt();
        isCheck = in.readByte() != 0;
        videoDuration = in.readString();
    }

    public static final Creator<SimpleImage> CREATOR = new Creator<SimpleImage>() {
        @Override
        public SimpleImage createFromParcel(Parcel in) {
            return new SimpleImage(in);
        }

        @Override
        public SimpleImage[] newArray(int size) {
            return new SimpleImage[size];
        }
    };

    public boolean isChecked() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNum() {
        return num;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    /**
     * Takes a raw duration as a long but stores the text that
     * TimeFormatUtils.convertDurationToTime returns, so getVideoDuration gives back that formatted
     * string, not the number.
     */
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = TimeFormatUtils.convertDurationToTime(videoDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeInt(num);
        // The flag is sent as a single byte, 1 for checked and 0 otherwise.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(videoDuration);
    }
}
