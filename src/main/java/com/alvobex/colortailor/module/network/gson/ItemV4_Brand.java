/*
 * Maps one brand entry from JSON: a code, a name, an image URL and three flag strings, each bound
 * by @SerializedName and marked @Expose. The accessors add no logic.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemV4_Brand {

	@Expose
	@SerializedName("brandCode")
	public String brandCode; // 브랜드 코드

	@Expose
	@SerializedName("brandName")
	public String brandName; // 브랜드 명

	@Expose
	@SerializedName("brandImageUrl")
	public String brandImageUrl; // 브랜드 이미지 URL

	/**
	 * The three Yn fields are plain strings with no default; nothing here checks their values, and
	 * each is null when its key is missing.
	 */
	@Expose
	@SerializedName("eventYn")
	public String eventYn; // 이벤트 여부

	@Expose
	@SerializedName("newProductYn")
	public String newProductYn; // 신제품 여부

	@Expose
	@SerializedName("newBrandYn")
	public String newBrandYn; // 신브랜드 여부

	public String getBrandCode() {
		return brandCode;
	}

	public String getBrandImageUrl() {
		return brandImageUrl;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getEventYn() {
		return eventYn;
	}

	public String getNewBrandYn() {
		return newBrandYn;
	}

	public String getNewProductYn() {
		return newProductYn;
	}

	/**
	 * Nothing checks brandCode for null or format; it is stored as given.
	 */
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public void setBrandImageUrl(String brandImageUrl) {
		this.brandImageUrl = brandImageUrl;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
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
}
