/*
 * Holds one product entry of a popular-search result as thirteen String fields and lets Android
 * pass it between components inside a Parcel. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two lists must stay aligned field for field. The public fields, getters and setters all give the
 * same plain access, with no checks.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and also have accessors, so code may assign them directly; nothing validates
 * them, and any of them may be null.
 */
public class SearchPopularVO implements Parcelable {
    public String brandName;
    public String color;
    public String colorImageUrl;
    public String glossy;
    public String lineName;
    public String pear;
    /**
     * price, rating, ratingCount and reviewCount are held as text, so any arithmetic on them needs
     * the caller to parse them first.
     */
    public String price;
    public String productCode;
    public String productImageUrl;
    public String productName;
    public String rating;
    public String ratingCount;
    public String reviewCount;

    /**
     * Leaves every field null; writeString accepts null and readString returns it, so an empty
     * instance survives a round trip unchanged.
     */
    public SearchPopularVO(){

    }

    public String getBrandName() {
        return brandName;
    }

    public String getColor() {
        return color;
    }

    public String getColorImageUrl() {
        return colorImageUrl;
    }

    public String getGlossy() {
        return glossy;
    }

    public String getLineName() {
        return lineName;
    }

    public String getPear() {
        return pear;
    }

    public String getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorImageUrl(String colorImageUrl) {
        this.colorImageUrl = colorImageUrl;
    }

    public void setGlossy(String glossy) {
        this.glossy = glossy;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setPear(String pear) {
        this.pear = pear;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors, which fits because only Strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: adding, removing or reordering a field here means
        // changing the Parcel constructor the same way, or later values land in the wrong fields.
        dest.writeString(brandName);
        dest.writeString(color);
        dest.writeString(colorImageUrl);
        dest.writeString(glossy);
        dest.writeString(lineName);
        dest.writeString(pear);
        dest.writeString(price);
        dest.writeString(productCode);
        dest.writeString(productImageUrl);
        dest.writeString(productName);
        dest.writeString(rating);
        dest.writeString(ratingCount);
        dest.writeString(reviewCount);
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<SearchPopularVO> CREATOR = new Creator<SearchPopularVO>() {
        @Override
        public SearchPopularVO createFromParcel(Parcel in) {
            return new SearchPopularVO(in);
        }

        @Override
        public SearchPopularVO[] newArray(int size) {
            // Only allocates the array; its elements start out null.
            return new SearchPopularVO[size];
        }
    };

    public SearchPopularVO(Parcel in) {
        // Reads in exactly the order writeToParcel wrote, from brandName first to reviewCount
        // last.
        brandName = in.readString();
        color = in.readString();
        colorImageUrl =  in.readString();
        glossy = in.readString();
        lineName = in.readString();
        pear = in.readString();
        price = in.readString();
        productCode = in.readString();
        productImageUrl = in.readString();
        productName = in.readString();
        rating = in.readString();
        ratingCount = in.readString();
        reviewCount = in.readString();
    }
}
