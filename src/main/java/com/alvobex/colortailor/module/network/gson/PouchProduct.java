/*
 * Holds one product entry that Gson fills from JSON using the @SerializedName keys, and lets that
 * entry pass between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the same eighteen fields in the same order, so an entry written by one is rebuilt field
 * for field by the other through CREATOR. isBest, isHot and isNew turn the flag strings into
 * booleans. Every other method reads or writes one public field.
 */
package com.alvobex.colortailor.module.network.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements both Serializable and Parcelable. The Parcelable path uses the explicit field order
 * below, while Serializable relies on Java's default serialization of the declared fields.
 */
public class PouchProduct implements Serializable, Parcelable {
    @SerializedName("productCode")
    public String productCode;
    @SerializedName("productName")
    public String productName;
    @SerializedName("brandCode")
    public String brandCode;
    @SerializedName("brandName")
    public String brandName;
    @SerializedName("lineName")
    public String lineName;
    @SerializedName("productType")
    public String productType;
    @SerializedName("productTypeName")
    public String productTypeName;
    /**
     * price, rating and reviewCount are kept as strings exactly as received. Callers that do
     * arithmetic with them must parse them first and expect null when a key was absent.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("productImageUrl")
    public String productImageUrl;
    @SerializedName("colorImageUrl")
    public String colorImageUrl;
    @SerializedName("rating")
    public String rating;
    @SerializedName("reviewCount")
    public String reviewCount;
    /**
     * newYn, hotYn and bestYn hold flag strings that isNew, isHot and isBest read. Any value other
     * than a case-insensitive "Y", null included, counts as false.
     */
    @SerializedName("newYn")
    public String newYn;
    @SerializedName("hotYn")
    public String hotYn;
    @SerializedName("bestYn")
    public String bestYn;
    @SerializedName("myReviewYn")
    public String myReviewYn;
    @SerializedName("myPouchYn")
    public String myPouchYn;
    /**
     * Stays null, not an empty list, when the JSON has no productPersonalColors key, so check for
     * null before iterating.
     */
    @SerializedName("productPersonalColors")
    public List<String> productPersonalColors = null;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is stated explicitly to give Gson and other callers a way to create an empty instance
     * with every field null.
     */
    public PouchProduct() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no keys, so
     * changing, adding or dropping a line on one side but not the other shifts every later value
     * into the wrong field.
     */
    protected PouchProduct(Parcel parcel) {
        productCode = parcel.readString();
        productName = parcel.readString();
        brandCode = parcel.readString();
        brandName = parcel.readString();
        lineName = parcel.readString();
        productType = parcel.readString();
        productTypeName = parcel.readString();
        price = parcel.readString();
        productImageUrl = parcel.readString();
        colorImageUrl = parcel.readString();
        rating = parcel.readString();
        reviewCount = parcel.readString();
        newYn = parcel.readString();
        hotYn = parcel.readString();
        bestYn = parcel.readString();
        myReviewYn = parcel.readString();
        myPouchYn = parcel.readString();
        // createStringArrayList returns null when writeStringList was given null, so an absent
        // list comes back as null rather than as an empty list.
        productPersonalColors = parcel.createStringArrayList();
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding objects from a Parcel, so it
     * must stay public, static and named exactly so.
     */
    public static final Creator<PouchProduct> CREATOR = new Creator<PouchProduct>() {
        @Override
        public PouchProduct createFromParcel(Parcel parcel) {
            return new PouchProduct(parcel);
        }

        // Gives Parcel's array readers a typed array of the requested size, with every slot null
        // until it is filled.
        @Override
        public PouchProduct[] newArray(int size) {
            return new PouchProduct[size];
        }
    };

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getColorImageUrl() {
        return colorImageUrl;
    }

    public void setColorImageUrl(String colorImageUrl) {
        this.colorImageUrl = colorImageUrl;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getNewYn() {
        return newYn;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    public String getHotYn() {
        return hotYn;
    }

    public void setHotYn(String hotYn) {
        this.hotYn = hotYn;
    }

    public String getBestYn() {
        return bestYn;
    }

    public void setBestYn(String bestYn) {
        this.bestYn = bestYn;
    }

    public String getMyReviewYn() {
        return myReviewYn;
    }

    public void setMyReviewYn(String myReviewYn) {
        this.myReviewYn = myReviewYn;
    }

    public String getMyPouchYn() {
        return myPouchYn;
    }

    public void setMyPouchYn(String myPouchYn) {
        this.myPouchYn = myPouchYn;
    }

    public List<String> getProductPersonalColors() {
        return productPersonalColors;
    }

    public void setProductPersonalColors(List<String> productPersonalColors) {
        this.productPersonalColors = productPersonalColors;
    }

    /**
     * Example: a bestYn of "Y" or "y" gives true, while "N", "YES", "" or null give false. The
     * call is made on the constant, so a null field cannot throw here.
     */
    public boolean isBest() {
        return "Y".equalsIgnoreCase(bestYn);
    }

    /**
     * Same rule as isBest, applied to hotYn.
     */
    public boolean isHot() {
        return "Y".equalsIgnoreCase(hotYn);
    }

    /**
     * Same rule as isBest, applied to newYn.
     */
    public boolean isNew() {
        return "Y".equalsIgnoreCase(newYn);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. Every field is written unconditionally, nulls included, because
     * writeString and writeStringList both accept null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(productCode);
        parcel.writeString(productName);
        parcel.writeString(brandCode);
        parcel.writeString(brandName);
        parcel.writeString(lineName);
        parcel.writeString(productType);
        parcel.writeString(productTypeName);
        parcel.writeString(price);
        parcel.writeString(productImageUrl);
        parcel.writeString(colorImageUrl);
        parcel.writeString(rating);
        parcel.writeString(reviewCount);
        parcel.writeString(newYn);
        parcel.writeString(hotYn);
        parcel.writeString(bestYn);
        parcel.writeString(myReviewYn);
        parcel.writeString(myPouchYn);
        parcel.writeStringList(productPersonalColors);
    }
}
