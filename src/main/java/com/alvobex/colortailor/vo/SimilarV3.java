/*
 * Maps one similar-product entry from JSON with Gson: each field has @Expose and a @SerializedName
 * key equal to its own name, so it is kept even when Gson is set to skip fields lacking @Expose.
 * All eight values are Strings, read and assigned through plain getters and setters with no
 * checks.
 */
package com.alvobex.colortailor.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson can use the implicit no-argument one and then fill the
 * fields by reflection.
 */
public class SimilarV3 {

    /**
     * productCode productName productImageUrl price rating colorImageUrl
     * lineName brandName
     */

    @Expose
    @SerializedName("brandName")
    public String brandName;
    @Expose
    @SerializedName("colorImageUrl")
    public String colorImageUrl;
    @Expose
    @SerializedName("lineName")
    public String lineName;
    /**
     * Gson's String handling also accepts a JSON number and keeps it as text, so price and rating
     * stay Strings either way; a key absent from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("productCode")
    public String productCode;
    @Expose
    @SerializedName("productImageUrl")
    public String productImageUrl;
    @Expose
    @SerializedName("productName")
    public String productName;
    @Expose
    @SerializedName("rating")
    public String rating;

    public String getBrandName() {
        return brandName;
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

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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
}
