/*
 * Describes one search filter entry and makes it Parcelable, so it can be passed between Android
 * components in an Intent or Bundle. writeToParcel writes all nine string fields in a fixed order,
 * and the Parcel constructor reads them back in the same order. CREATOR links the two for the
 * framework. The name-only constructor leaves the other eight fields null. Accessors cover only
 * some fields: schfilterComment, updateId and createId have setters but no getters, while
 * schfilterId, createTime, updateTime and useYn have getters but no setters.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchFilterData implements Parcelable {

    public String schfilterId;
    public String schfilterType;
    public String schfilterName;
    public String createTime;
    public String createId;
    public String updateTime;
    public String updateId;
    public String useYn;
    public String schfilterComment;

    public String getCreateTime() {
        return createTime;
    }

    public String getSchfilterId() {
        return schfilterId;
    }

    public String getSchfilterName() {
        return schfilterName;
    }

    public String getSchfilterType() {
        return schfilterType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUseYn() {
        return useYn;
    }

    public SearchFilterData(String name){
        this.schfilterName = name;
    }

    /**
     * Parcel data carries no field names, so each readString takes the next value in sequence.
     * Adding or reordering a read here without the same change in writeToParcel would shift every
     * later field onto its neighbour's value.
     */
    public SearchFilterData(Parcel in) {
        schfilterId = in.readString();
        schfilterType = in.readString();
        schfilterName = in.readString();
        createTime = in.readString();
        createId = in.readString();
        updateTime = in.readString();
        updateId = in.readString();
        useYn = in.readString();
        schfilterComment = in.readString();
    }

    /**
     * The Android framework looks up this public static final field named CREATOR to rebuild
     * instances. It calls createFromParcel for a single object and newArray to allocate a typed
     * array.
     */
    public static final Creator<SearchFilterData> CREATOR = new Creator<SearchFilterData>() {
        @Override
        public SearchFilterData createFromParcel(Parcel in) {
            return new SearchFilterData(in);
        }

        @Override
        public SearchFilterData[] newArray(int size) {
            return new SearchFilterData[size];
        }
    };


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public void setSchfilterComment(String schfilterComment) {
        this.schfilterComment = schfilterComment;
    }

    public void setSchfilterName(String schfilterName) {
        this.schfilterName = schfilterName;
    }

    public void setSchfilterType(String schfilterType) {
        this.schfilterType = schfilterType;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setCreateId(String createId) {
        this.createId=createId;
    }

    // Field order must match the Parcel constructor
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and the matching readString returns null, so unset fields
        // survive a round trip as null.
        dest.writeString(schfilterId);
        dest.writeString(schfilterType);
        dest.writeString(schfilterName);
        dest.writeString(createTime);
        dest.writeString(createId);
        dest.writeString(updateTime);
        dest.writeString(updateId);
        dest.writeString(useYn);
        dest.writeString(schfilterComment);
    }
}
