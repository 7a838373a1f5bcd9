/*
 * Wraps one paged list response: Gson binds the page key to an ItemV4_Page and the data key to a
 * list of ItemV4_NewLines, and each stays null when its key is absent.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewLinesV4Object{
	// Page 정보
	@SerializedName("page")
	@Expose
	public ItemV4_Page page = null;
	
	// 데이터 목록
	@SerializedName("data")
	@Expose
	public List<ItemV4_NewLines> data = null;

	public List<ItemV4_NewLines> getData() {
		return data;
	}

	public ItemV4_Page getPage() {
		return page;
	}

	public void setData(List<ItemV4_NewLines> data) {
		this.data = data;
	}

	public void setPage(ItemV4_Page page) {
		this.page = page;
	}
}
