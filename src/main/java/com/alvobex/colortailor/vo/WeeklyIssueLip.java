/*
 * Carries a list of products and one category between Android components as a Parcelable.
 * writeToParcel writes the typed list first and the category second, the Parcel constructor reads
 * them back in that same order, and CREATOR uses that constructor to rebuild single objects or
 * allocate arrays of them.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeeklyIssueLip implements Parcelable{
    public List<SimpleProduct> products;
    public SimpleProductCategory category;

    public WeeklyIssueLip() {
    }

    /**
     * The read order must mirror writeToParcel, list first and then category; swapping either side
     * would misread the parcel.
     */
    public WeeklyIssueLip(Parcel in) {
        products = in.createTypedArrayList(SimpleProduct.CREATOR);
        category = in.readParcelable(SimpleProductCategory.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(products);
        dest.writeParcelable(category, flags);
    }

    public SimpleProductCategory getCategory() {
        return category;
    }

    public List<SimpleProduct> getProducts() {
        return products;
    }

    public void setCategory(SimpleProductCategory category) {
        this.category = category;
    }

    public void setProducts(List<SimpleProduct> products) {
        this.products = products;
    }

    public static final Creator<WeeklyIssueLip> CREATOR = new Creator<WeeklyIssueLip>() {
        @Override
        public WeeklyIssueLip createFromParcel(Parcel in) {
            return new WeeklyIssueLip(in);
        }

        @Override
        public WeeklyIssueLip[] newArray(int size) {
            return new WeeklyIssueLip[size];
        }
    };
}
