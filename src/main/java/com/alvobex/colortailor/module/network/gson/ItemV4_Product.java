/*
 * Maps one full product record from JSON: codes and names for the product, its brand, line and
 * type, image URLs, price, rating and review count as strings, four flag strings and a list of
 * personal color strings. Every field is @Expose and bound by @SerializedName, so it is read even
 * when Gson skips unmarked fields, and the getters and setters only copy values in and out.
 * ItemV4_NewLines holds a list of these.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemV4_Product {

	@Expose
	@SerializedName("productCode")
	public String productCode; // internal Parameter Product Code

	@Expose
	@SerializedName("productName")
	public String productName; // 제품 명칭

	@Expose
	@SerializedName("color")
	public String color; // 색상 CODE

	@Expose
	@SerializedName("colorImageUrl")
	public String colorImageUrl; // 색상 Image

	/**
	 * price, rating and reviewCount are all strings, so Gson stores a JSON number such as 4.5 as
	 * the text "4.5" and callers parse before sorting or summing.
	 */
	@Expose
	@SerializedName("price")
	public String price; // 가격 정보

	@Expose
	@SerializedName("rating")
	public String rating; // 별점 정보(소수점 1자리)

	@Expose
	@SerializedName("reviewCount")
	public String reviewCount; // 리뷰수

	@Expose
	@SerializedName("productImageUrl")
	public String productImageUrl; // 제품 이미지 URL

	/**
	 * lineName, brandCode, brandName, productType and productTypeName sit on each product, so a
	 * product keeps them even when read apart from any line record.
	 */
	@Expose
	@SerializedName("lineName")
	public String lineName; // 라인명

	@Expose
	@SerializedName("brandCode")
	public String brandCode; // 브랜드 CODE

	@Expose
	@SerializedName("brandName")
	public String brandName; // 브랜드명

	@Expose
	@SerializedName("productType")
	public String productType; // internal 제품구분코드

	@Expose
	@SerializedName("productTypeName")
	public String productTypeName; // internal 제품구분명

	/**
	 * None of the four Yn fields has a default or a check; each is null when the response leaves
	 * it out.
	 */
	@Expose
	@SerializedName("mainYn")
	public String mainYn; // 대표제품 여부

	@Expose
	@SerializedName("newYn")
	public String newYn; // 신제품 여부

	@Expose
	@SerializedName("bestYn")
	public String bestYn; // BEST

	@Expose
	@SerializedName("hotYn")
	public String hotYn; // HOT

	/**
	 * No default list is assigned, so a missing key leaves null and an empty JSON array gives an
	 * empty list.
	 */
	@Expose
	@SerializedName("productPersonalColors")
	public List<String> productPersonalColors;

	public String getBestYn() {
		return bestYn;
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

	public String getHotYn() {
		return hotYn;
	}

	public String getLineName() {
		return lineName;
	}

	public String getMainYn() {
		return mainYn;
	}

	public String getNewYn() {
		return newYn;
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

	public List<String> getProductPersonalColors() {
		return productPersonalColors;
	}

	public String getProductType() {
		return productType;
	}

	public String getProductTypeName() {
		return productTypeName;
	}

	/**
	 * Returns the text as received; nothing here rounds or validates it.
	 */
	public String getRating() {
		return rating;
	}

	public String getReviewCount() {
		return reviewCount;
	}

	public void setBestYn(String bestYn) {
		this.bestYn = bestYn;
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

	public void setHotYn(String hotYn) {
		this.hotYn = hotYn;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public void setMainYn(String mainYn) {
		this.mainYn = mainYn;
	}

	public void setNewYn(String newYn) {
		this.newYn = newYn;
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

	/**
	 * Stores the list passed in, not a copy, so the caller and this record share it.
	 */
	public void setProductPersonalColors(List<String> productPersonalColors) {
		this.productPersonalColors = productPersonalColors;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setReviewCount(String reviewCount) {
		this.reviewCount = reviewCount;
	}
}
