/*
 * Holds one page of a talk list: the Talk items under the JSON key data, an order and a category
 * string, a list of categories, and paging numbers in the inner Page class. Gson fills the public
 * fields directly, and the accessors only read and replace them.
 */
package com.alvobex.colortailor.module.network.gson;

import com.alvobex.colortailor.vo.Talk;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalksObject implements Serializable{
	@SerializedName("data")
	public List<Talk> data = new ArrayList<Talk>();
	public String order;
	public Page page;
	
	public String category;
	
	public List<String> categoryList;
	
	public String getCategory() {
		return category;
	}
	public List<String> getCategoryList() {
		return categoryList;
	}
	/**
	 * The accessor names use DataList, but they read the data field, so the JSON key stays data.
	 */
	public List<Talk> getDataList() {
		return data;
	}

	public String getOrder() {
		return order;
	}

	public Page getPage() {
		return page;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	public void setCategoryList(List<String> categoryList) {
		this.categoryList = categoryList;
	}
		
	public void setDataList(List<Talk> list) {
		this.data = list;
	}
	
	public void setOrder(String order) {
		this.order = order;
	}
	
	public void setPage(Page page) {
		this.page = page;
	}
	/**
	 * Non-static inner class, so code outside TalksObject creates one as outer.new Page(). Java
	 * serialization of a Page also writes its enclosing TalksObject. All four values are strings
	 * the caller must parse.
	 */
	public class Page implements Serializable{
		public String pageNo;
		public String pageSize;
		public String totalCount;
		public String totalPage;
		
		public String getPageNo() {
			return pageNo;
		}
		public String getPageSize() {
			return pageSize;
		}
		public String getTotalCount() {
			return totalCount;
		}
		public String getTotalPage() {
			return totalPage;
		}
		
		public void setPageNo(String pageNo) {
			this.pageNo = pageNo;
		}
		public void setPageSize(String pageSize) {
			this.pageSize = pageSize;
		}
		public void setTotalCount(String totalCount) {
			this.totalCount = totalCount;
		}
		public void setTotalPage(String totalPage) {
			this.totalPage = totalPage;
		}
	}
}
