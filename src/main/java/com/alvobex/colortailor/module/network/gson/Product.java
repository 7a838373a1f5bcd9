/*
 * Holds one product entry that Gson deserializes from the same JSON keys PouchProduct uses. Unlike
 * PouchProduct it is only Serializable, with no Parcel constructor or CREATOR. Each accessor reads
 * or writes one public field. isBest, isHot and isNew are the only methods that interpret a value,
 * turning the flag strings into booleans.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * null. Gson then fills the fields for whichever keys are present.
 */
public class Product implements Serializable {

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
     * price, rating and reviewCount are stored as strings exactly as received. Parse them before
     * arithmetic, and expect null when the response lacked the key.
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
     * newYn, hotYn and bestYn are flag strings that only the is* methods below turn into booleans.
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
     * Left null, not an empty list, when the response lacks this key, so check for null before
     * iterating.
     */
    @SerializedName("productPersonalColors")
    public List<String> productPersonalColors = null;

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
     * True only for "Y" in either case. For example, "y" gives true, while "N", "Yes", "" and null
     * give false. The call is made on the constant, so a null bestYn does not throw.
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

}
