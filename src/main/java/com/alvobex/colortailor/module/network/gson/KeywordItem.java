/*
 * Pairs a keyword string with a Brand object, both exposed and bound by @SerializedName; Brand is
 * filled from a nested JSON object.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeywordItem {

	@Expose
	@SerializedName("keyword")
	public String keyword; // 키워드

	@Expose
	@SerializedName("brand")
	public Brand brand; // 브랜드

	public Brand getBrand() {
		return brand;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setBrand(Brand brand) {
		this.brand = brand;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
