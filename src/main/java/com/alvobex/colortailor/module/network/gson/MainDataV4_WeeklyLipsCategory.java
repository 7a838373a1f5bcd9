/*
 * Groups a list of category entries under one parent category code and name, as bound by Gson from
 * the JSON key in each @SerializedName. The categories field starts as null and is replaced by
 * whatever list Gson builds, so it stays null when the key is missing.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainDataV4_WeeklyLipsCategory {
	// 카테고리 목록
	@SerializedName("categories")
	@Expose
	public List<MainDataV4_Category> categories = null;
	
	// 상위 카테고리 코드
	@SerializedName("parentCategoryCode")
	@Expose
	public String parentCategoryCode;
	
	// 상위 카테고리 명
	@SerializedName("parentCategoryName")
	@Expose
	public String parentCategoryName;

	/**
	 * Returns the bound list as is, with each element a MainDataV4_Category object; the list may
	 * be null.
	 */
	public List<MainDataV4_Category> getCategories() {
		return categories;
	}

	public String getParentCategoryCode() {
		return parentCategoryCode;
	}

	public String getParentCategoryName() {
		return parentCategoryName;
	}

	public void setCategories(List<MainDataV4_Category> categories) {
		this.categories = categories;
	}

	public void setParentCategoryCode(String parentCategoryCode) {
		this.parentCategoryCode = parentCategoryCode;
	}

	public void setParentCategoryName(String parentCategoryName) {
		this.parentCategoryName = parentCategoryName;
	}
}
