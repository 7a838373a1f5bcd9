/*
 * Maps one product line from JSON with the same keys as ItemV4_BrandLines, but its products are
 * full ItemV4_Product records and colorCount starts as an empty string. All fields are @Expose and
 * bound by @SerializedName, and the accessors add no logic.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemV4_NewLines {

	@Expose
	@SerializedName("brandCode")
	public String brandCode; // internal ParameterCode

	@Expose
	@SerializedName("brandName")
	public String brandName; // internal ParameterBrandName

	@Expose
	@SerializedName("productType")
	public String productType; // internal ProductType

	@Expose
	@SerializedName("productTypeName")
	public String productTypeName; // internal 제품구분명

	@Expose
	@SerializedName("lineCode")
	public String lineCode; // LINECODE

	@Expose
	@SerializedName("lineName")
	public String lineName; // LINECODE 명칭

	@Expose
	@SerializedName("colors")
	public List<String> colors;

	/**
	 * Each element is built from a nested JSON object using the keys of ItemV4_Product; null when
	 * the key is absent.
	 */
	@Expose
	@SerializedName("products")
	public List<ItemV4_Product> products; // 제품 리스트

	/**
	 * price is text as sent; a JSON number is read as its digits, so callers parse it.
	 */
	@Expose
	@SerializedName("price")
	public String price; // 가격

	/**
	 * The empty-string initializer runs when Gson builds the object through its no-argument
	 * constructor, so a response without colorCount leaves "", while "colorCount": null sets null
	 * and "colorCount": 5 sets "5".
	 */
	@Expose
	@SerializedName("colorCount")
	public String colorCount = ""; // 색상 개수

	@Expose
	@SerializedName("productImageUrl")
	public String productImageUrl; // 제품 이미지 URL

	public String getBrandCode() {
		return brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getColorCount() {
		return colorCount;
	}

	public List<String> getColors() {
		return colors;
	}

	public String getLineCode() {
		return lineCode;
	}

	public String getLineName() {
		return lineName;
	}

	public String getPrice() {
		return price;
	}

	public String getProductImageUrl() {
		return productImageUrl;
	}

	public String getProductType() {
		return productType;
	}

	public String getProductTypeName() {
		return productTypeName;
	}

	public List<ItemV4_Product> getProducts() {
		return products;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * Accepts null, which undoes the empty-string default.
	 */
	public void setColorCount(String colorCount) {
		this.colorCount = colorCount;
	}

	public void setColors(List<String> colors) {
		this.colors = colors;
	}

	public void setLineCode(String lineCode) {
		this.lineCode = lineCode;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductImageUrl(String productImageUrl) {
		this.productImageUrl = productImageUrl;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}

	public void setProducts(List<ItemV4_Product> products) {
		this.products = products;
	}

}
