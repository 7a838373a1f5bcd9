/*
 * Holds one product from a product search as twelve String fields and carries it across Android
 * components in a Parcel. writeToParcel writes the fields in one fixed order, starting with
 * brandCode, and the Parcel constructor behind CREATOR reads them back in that same order, so both
 * must change together. Getters and setters only read and assign the public fields.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public as well as wrapped by accessors; nothing checks them and any may be null.
 */
public class SearchProductsVO implements Parcelable {
    public String brandCode;
    public String brandName;
    public String color;
    public String colorImageUrl;
    public String lineName;
    /**
     * price, rating, ratingCount and reviewCount are Strings, so a caller must parse them before
     * comparing or summing.
     */
    public String price;
    public String productCode;
    public String productImageUrl;
    public String productName;
    public String rating;
    public String ratingCount;
    public String reviewCount;

    /**
     * Leaves all fields null, which is still valid to parcel because writeString accepts null.
     */
    public SearchProductsVO(){

    }

    public String getBrandCode() {
        return brandCode;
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

    public String getLineName() {
        return lineName;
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

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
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

    public void setLineName(String lineName) {
        this.lineName = lineName;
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
        // 0 signals that no file descriptors are written, which holds since every field is a
        // String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing order defines the layout the Parcel constructor relies on; inserting a field in
        // the middle without matching the read side shifts every value after it.
        dest.writeString(brandCode);
        dest.writeString(brandName);
        dest.writeString(color);
        dest.writeString(colorImageUrl);
        dest.writeString(lineName);
        dest.writeString(price);
        dest.writeString(productCode);
        dest.writeString(productImageUrl);
        dest.writeString(productName);
        dest.writeString(rating);
        dest.writeString(ratingCount);
        dest.writeString(reviewCount);
    }

    /**
     * Android finds this by its exact name when rebuilding the object, so it must remain public,
     * static and called CREATOR.
     */
    public static final Creator<SearchProductsVO> CREATOR = new Creator<SearchProductsVO>() {
        @Override
        public SearchProductsVO createFromParcel(Parcel in) {
            return new SearchProductsVO(in);
        }

        @Override
        public SearchProductsVO[] newArray(int size) {
            // Allocates an array of the given size with every slot null.
            return new SearchProductsVO[size];
        }
    };

    public SearchProductsVO(Parcel in) {
        // Mirrors writeToParcel one for one, brandCode first and reviewCount last.
        brandCode = in.readString();
        brandName = in.readString();
        color = in.readString();
        colorImageUrl =  in.readString();
        lineName = in.readString();
        price = in.readString();
        productCode = in.readString();
        productImageUrl = in.readString();
        productName = in.readString();
        rating = in.readString();
        ratingCount = in.readString();
        reviewCount = in.readString();
    }
}
