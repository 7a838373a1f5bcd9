/*
 * Maps a product summary made of brand name, line name, product code, image URL and product name
 * from JSON through Gson. Each @SerializedName key matches its Java field name, and @Expose keeps
 * the field included when Gson is built to handle only exposed fields. A key missing from the JSON
 * leaves its field null, and the getters and setters only read and assign.
 */
package com.alvobex.colortailor.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandV3 {

    /**
     * The annotation fixes the JSON key, so renaming the Java field alone does not change what
     * Gson reads or writes.
     */
    @SerializedName("brandName")
    @Expose
    public String brandName;
    @SerializedName("lineName")
    @Expose
    public String lineName;
    @SerializedName("productCode")
    @Expose
    public String productCode;
    @SerializedName("productImageUrl")
    @Expose
    public String productImageUrl;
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
     *     The productImageUrl
     */
    public String getProductImageUrl() {
        return productImageUrl;
    }

    /**
     * 
     * @param productImageUrl
     *     The productImageUrl
     */
    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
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
