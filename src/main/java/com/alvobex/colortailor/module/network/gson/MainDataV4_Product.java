/*
 * Holds one product record, including brand, price, line name and a list of personal colour codes,
 * bound by Gson from the JSON key in each @SerializedName. The list field starts as null and stays
 * null unless the JSON carries that key, so readers must handle null as well as an empty list.
 * Price is kept as a String, so any numeric formatting or arithmetic happens elsewhere. Getters
 * and setters only read or replace the public fields.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainDataV4_Product {
	// 컬러 이미지 URL
	@SerializedName("colorImageUrl")
	@Expose
	public String colorImageUrl;
	
	// 제품코드
	@SerializedName("productCode")
	@Expose
	public String productCode;
	
	// 제품명
	@SerializedName("productName")
	@Expose
	public String productName;
	
	// 제품이미지 URL
	@SerializedName("productImageUrl")
	@Expose
	public String productImageUrl;
	
	// 제품유형
	@SerializedName("productType")
	@Expose
	public String productType;
	
	// 제품유형명
	@SerializedName("productTypeName")
	@Expose
	public String productTypeName;
	
	// 제품 퍼스널 컬러 목록
	@SerializedName("productPersonalColors")
	@Expose
	public List<String> productPersonalColors = null;

	// BRAND NAME
	@SerializedName("brandName")
	@Expose
	public String brandName;

	// BRAND CODE
	@SerializedName("brandCode")
	@Expose
	public String brandCode;

	// PRODUCT PRICE
	@SerializedName("price")
	@Expose
	public String price;

	@SerializedName("lineName")
	@Expose
	public String lineName;

	public String getBrandCode() {
		return brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getColorImageUrl() {
		return colorImageUrl;
	}

	public String getLineName() {
		return lineName;
	}

	/**
	 * Returns the price text unchanged; callers that need a number must parse it themselves and
	 * handle null.
	 */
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

	/**
	 * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
	 * this object.
	 */
	public List<String> getProductPersonalColors() {
		return productPersonalColors;
	}

	public String getProductType() {
		return productType;
	}

	public String getProductTypeName() {
		return productTypeName;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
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

	public void setProductPersonalColors(List<String> productPersonalColors) {
		this.productPersonalColors = productPersonalColors;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}
}
