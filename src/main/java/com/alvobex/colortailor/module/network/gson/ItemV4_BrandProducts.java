/*
 * Maps one product inside an ItemV4_BrandLines entry: code, name, a list of personal color
 * strings, a color image URL and three flag strings, all @Expose fields bound by @SerializedName
 * with plain accessors.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemV4_BrandProducts {

	@Expose
	@SerializedName("productCode")
	public String productCode; // internal Parameter Product Code

	@Expose
	@SerializedName("productName")
	public String productName; // 제품 명칭

	/**
	 * No default list is assigned, so a missing key leaves null, while an empty JSON array yields
	 * an empty list.
	 */
	@Expose
	@SerializedName("productPersonalColors")
	public List<String> productPersonalColors; // 퍼스널 컬러 리스트

	@Expose
	@SerializedName("colorImageUrl")
	public String colorImageUrl; // 색상 Image

	/**
	 * newYn, bestYn and hotYn are free strings; nothing here checks which values they hold.
	 */
	@Expose
	@SerializedName("newYn")
	public String newYn; // 신제품 여부

	@Expose
	@SerializedName("bestYn")
	public String bestYn; // BEST

	@Expose
	@SerializedName("hotYn")
	public String hotYn; // HOT

	public String getBestYn() {
		return bestYn;
	}

	public String getColorImageUrl() {
		return colorImageUrl;
	}

	public String getHotYn() {
		return hotYn;
	}

	public String getNewYn() {
		return newYn;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getProductName() {
		return productName;
	}

	public List<String> getProductPersonalColors() {
		return productPersonalColors;
	}

	public void setBestYn(String bestYn) {
		this.bestYn = bestYn;
	}

	public void setColorImageUrl(String colorImageUrl) {
		this.colorImageUrl = colorImageUrl;
	}

	public void setHotYn(String hotYn) {
		this.hotYn = hotYn;
	}

	public void setNewYn(String newYn) {
		this.newYn = newYn;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Stores the caller's list itself rather than a copy.
	 */
	public void setProductPersonalColors(List<String> productPersonalColors) {
		this.productPersonalColors = productPersonalColors;
	}

}
