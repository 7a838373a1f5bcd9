/*
 * Carries one weekly product as Gson reads it: five strings bound by their annotated keys and
 * returned unchanged by the getters. A key missing from the reply leaves its field null, so code
 * that displays these values should expect null.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * The main screen's weekly new product.
 */
public class MainDataV4_WeeklyHotProduct {
    @SerializedName("productCode") public String productCode;
    @SerializedName("brandName") public String brandName;
    @SerializedName("lineName") public String lineName;
    @SerializedName("productName") public String productName;
    @SerializedName("productImageUrl") public String productImageUrl;

    public String getProductCode() {
        return productCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLineName() {
        return lineName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }
}
