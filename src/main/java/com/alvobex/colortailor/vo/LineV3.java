package com.alvobex.colortailor.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineV3 {
    @SerializedName("brandName")
    @Expose
    public String brandName;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("colorImageUrl")
    @Expose
    public String colorImageUrl;
    @SerializedName("lineName")
    @Expose
    public String lineName;
    @SerializedName("mainColor")
    @Expose
    public String mainColor;
    /**
     * Kept as the raw string from the JSON, not converted to a boolean, so comparisons must be
     * done on the string value.
     */
    @SerializedName("mainYn")
    @Expose
    public String mainYn;
    /**
     * Kept as a string exactly as received. Nothing here parses it, so any arithmetic needs its
     * own conversion.
     */
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("productCode")
    @Expose
    public String productCode;
    @SerializedName("productName")
    @Expose
    public String productName;

    /**
     * 
     * @return
     *     The brandName
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * 
     * @param brandName
     *     The brandName
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * 
     * @return
     *     The color
     */
    public String getColor() {
        return color;
    }

    /**
     * 
     * @param color
     *     The color
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * 
     * @return
     *     The colorImageUrl
     */
    public String getColorImageUrl() {
        return colorImageUrl;
    }

    /**
     * 
     * @param colorImageUrl
     *     The colorImageUrl
     */
    public void setColorImageUrl(String colorImageUrl) {
        this.colorImageUrl = colorImageUrl;
    }

    /**
     * 
     * @return
     *     The lineName
     */
    public String getLineName() {
        return lineName;
    }

    /**
     * 
     * @param lineName
     *     The lineName
     */
    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    /**
     * 
     * @return
     *     The mainColor
     */
    public String getMainColor() {
        return mainColor;
    }

    /**
     * 
     * @param mainColor
     *     The mainColor
     */
    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    /**
     * 
     * @return
     *     The mainYn
     */
    public String getMainYn() {
        return mainYn;
    }

    /**
     * 
     * @param mainYn
     *     The mainYn
     */
    public void setMainYn(String mainYn) {
        this.mainYn = mainYn;
    }

    /**
     * 
     * @return
     *     The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * 
     * @param productCode
     *     The productCode
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * 
     * @return
     *     The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * @param productName
     *     The productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }
}
