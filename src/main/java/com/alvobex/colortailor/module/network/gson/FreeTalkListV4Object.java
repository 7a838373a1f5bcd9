/*
 * Pairs a Page with a list of TalkV4 entries; data starts as an empty list.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeTalkListV4Object implements Serializable {

	public Page page;
	public List<TalkV4> data = new ArrayList<>();

	/**
	 * The accessors are named DataList, but field-based JSON mapping still uses the field name
	 * data as the key.
	 */
	public List<TalkV4> getDataList() {
		return data;
	}

	public Page getPage() {
		return page;
	}

	public void setDataList(List<TalkV4> data) {
		this.data = data;
	}

	public void setPage(Page page) {
		this.page = page;
	}

}
