/*
 * Holds a brand's id, code, name and a checked flag, and carries all four between Android
 * components through Parcelable. They are written and read in the same order: id, code, name, then
 * the flag.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleBrand implements Parcelable {

    public String brandId;
    public String brandCode;
    public String brandName;
    public boolean isCheck;

    public SimpleBrand() {
    }

    /**
     * Builds a brand from a name alone; id and code stay null and the flag false.
     */
    public SimpleBrand(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isChecked() {
        return isCheck;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandId);
        dest.writeString(brandCode);
        dest.writeString(brandName);
        // The boolean goes out as one byte, 1 for true and 0 for false. The Parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in writeToParcel's order, because parcel values carry no names.
     */
    public SimpleBrand(Parcel in) {
        brandId = in.readString();
        brandCode = in.readString();
        brandName = in.readString();
        isCheck = in.readByte() != 0;
    }

    public static final Creator<SimpleBrand> CREATOR = new Creator<SimpleBrand>() {
        @Override
        public SimpleBrand createFromParcel(Parcel in) {
            return new SimpleBrand(in);
        }

        @Override
        public SimpleBrand[] newArray(int size) {
            return new SimpleBrand[size];
        }
    };
}
