/*
 * Describes one category entry with a display name, a code and a selected flag, and flattens it to
 * an Android Parcel and back. writeToParcel and the Parcel constructor handle the three fields in
 * the same order, name then code then selected. The extra constructors chain, each adding one
 * field to the one before.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleProductCategory implements Parcelable {

    public String name;
    public String code;
    public boolean selected;

    /**
     * Must read name, code and selected in the same order writeToParcel writes them. selected is
     * read as true for any nonzero byte.
     */
    public SimpleProductCategory(Parcel in) {
        name = in.readString();
        code = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<SimpleProductCategory> CREATOR = new Creator<SimpleProductCategory>() {
        @Override
        public SimpleProductCategory createFromParcel(Parcel in) {
            return new SimpleProductCategory(in);
        }

        @Override
        public SimpleProductCategory[] newArray(int size) {
            return new SimpleProductCategory[size];
        }
    };

    public SimpleProductCategory() {
    }

    public SimpleProductCategory(String categoryName) {
        this.name = categoryName;
    }

    /**
     * Delegates to the one-argument constructor for the name, then sets the code. The
     * three-argument form builds on this one in the same way.
     */
    public SimpleProductCategory(String categoryName, String categoryCode) {
        this(categoryName);
        this.code = categoryCode;
    }

    public SimpleProductCategory(String title, String code, boolean selected){
        this(title, code);
        this.selected = selected;
    }

    /**
     * The getters and setters use "category" names but read and write the plain name and code
     * fields.
     */
    public String getCategoryCode() {
        return code;
    }

    public String getCategoryName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategoryCode(String code) {
        this.code = code;
    }

    public void setCategoryName(String categoryName) {
        this.name = categoryName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        // Writes selected as 1 or 0 so the reader can use a byte compare.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
