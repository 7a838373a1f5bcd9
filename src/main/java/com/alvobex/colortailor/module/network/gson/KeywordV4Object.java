/*
 * Holds a list of KeywordItem entries in data, which starts empty and is replaced wholesale by
 * setData.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeywordV4Object implements Serializable {

	public List<KeywordItem> data = new ArrayList<>();

	public List<KeywordItem> getData() {
		return data;
	}

	public void setData(List<KeywordItem> data) {
		this.data = data;
	}
}
