/*
 * Carries four string fields and makes them Parcelable, so an instance can pass between Android
 * components through a Parcel. writeToParcel and the Parcel constructor form a pair, and CREATOR
 * is the static hook Android uses to rebuild instances through that constructor.
 */
package com.alvobex.colortailor.module.network.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandKeywordItem implements Parcelable {
    /**
     * Android finds this by reflection, so it must stay public, static and named exactly CREATOR
     * for unparceling to work.
     */
    public static final Parcelable.Creator<BrandKeywordItem> CREATOR = new Parcelable.Creator<BrandKeywordItem>() {
        @Override 
        public BrandKeywordItem createFromParcel(Parcel parcel) {
            return new BrandKeywordItem(parcel);
        }

        @Override 
        public BrandKeywordItem[] newArray(int size) {
            return new BrandKeywordItem[size];
        }
    };
    public String inputKeyword;
    public String keyword;
    public String linkname;
    public String linkurl;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override 
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves all four fields null, for callers that fill them through the setters instead of from
     * a Parcel.
     */
    public BrandKeywordItem() {
    }

    public String getInputKeyword() {
        return this.inputKeyword;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getLinkname() {
        return this.linkname;
    }

    public String getLinkurl() {
        return this.linkurl;
    }

    public void setInputKeyword(String inputKeyword) {
        this.inputKeyword = inputKeyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    @Override 
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is linkname, inputKeyword, linkurl, keyword; the Parcel constructor reads in
        // that same order, and changing one side without the other shifts values into the wrong
        // fields. writeString accepts null, and readString returns it as null.
        parcel.writeString(this.linkname);
        parcel.writeString(this.inputKeyword);
        parcel.writeString(this.linkurl);
        parcel.writeString(this.keyword);
    }

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them.
     */
    public BrandKeywordItem(Parcel parcel) {
        this.linkname = parcel.readString();
        this.inputKeyword = parcel.readString();
        this.linkurl = parcel.readString();
        this.keyword = parcel.readString();
    }
}
