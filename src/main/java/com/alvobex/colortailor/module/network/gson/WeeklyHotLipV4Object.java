package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyHotLipV4Object {

	@SerializedName("categoryCode")
	@Expose
	public String categoryCode;
	@SerializedName("parentCategoryCode")
	@Expose
	public String parentCategoryCode;
	/**
	 * page and data default to null, unlike the lists in the other models, so callers must
	 * null-check them when a response omits them.
	 */
	@SerializedName("page")
	@Expose
	public ItemV4_Page page = null;
	@SerializedName("data")
	@Expose
	public List<ItemV4_Product> data = null;

	/**
	 * 
	 * @return
	 *     The categoryCode
	 */
	public String getCategoryCode() {
		return categoryCode;
	}

	/**
	 * 
	 * @param categoryCode
	 *     The categoryCode
	 */
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	/**
	 * 
	 * @return
	 *     The parentCategoryCode
	 */
	public String getParentCategoryCode() {
		return parentCategoryCode;
	}

	/**
	 * 
	 * @param parentCategoryCode
	 *     The parentCategoryCode
	 */
	public void setParentCategoryCode(String parentCategoryCode) {
		this.parentCategoryCode = parentCategoryCode;
	}

	/**
	 * 
	 * @return
	 *     The page
	 */
	public ItemV4_Page getPage() {
		return page;
	}

	/**
	 * 
	 * @param page
	 *     The page
	 */
	public void setPage(ItemV4_Page page) {
		this.page = page;
	}
	
	/**
	 * 
	 * @return
	 *     The data
	 */
	public List<ItemV4_Product> getData() {
		return data;
	}

	/**
	 * 
	 * @param data
	 *     The data
	 */
	public void setData(List<ItemV4_Product> data) {
		this.data = data;
	}

}
