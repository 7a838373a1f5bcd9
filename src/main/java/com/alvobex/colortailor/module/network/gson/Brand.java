/*
 * Describes one brand with eight public string fields and plain accessors. It carries no Gson
 * annotations, so a Gson instance maps JSON keys to these fields by their exact Java names unless
 * it is configured with a naming policy. Every field is a String, so Java serialization through
 * Serializable needs nothing beyond the declared interface.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;

public class Brand implements Serializable {
    public String brandCircleImageUrl;
    public String brandCode;
    public String brandName;
    public String detailUrl;
    /**
     * eventYn, newBrandYn and newProductYn are plain strings; nothing here restricts which values
     * they may hold.
     */
    public String eventYn;
    public String newBrandYn;
    public String newProductYn;
    /**
     * productCount is stored as text, so any arithmetic on it needs parsing and handling for null
     * or non-numeric values.
     */
    public String productCount;

    public String getBrandCircleImageUrl() {
        return this.brandCircleImageUrl;
    }

    public String getBrandCode() {
        return this.brandCode;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public String getEventYn() {
        return this.eventYn;
    }

    public String getNewBrandYn() {
        return this.newBrandYn;
    }

    public String getNewProductYn() {
        return this.newProductYn;
    }

    public String getProductCount() {
        return this.productCount;
    }

    public void setBrandCircleImageUrl(String brandCircleImageUrl) {
        this.brandCircleImageUrl = brandCircleImageUrl;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setEventYn(String eventYn) {
        this.eventYn = eventYn;
    }

    public void setNewBrandYn(String newBrandYn) {
        this.newBrandYn = newBrandYn;
    }

    public void setNewProductYn(String newProductYn) {
        this.newProductYn = newProductYn;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
