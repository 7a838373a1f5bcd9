/*
 * Maps one scored item from JSON: a code, a name, a text, a score and a percent, all as @Expose
 * strings bound by @SerializedName with plain accessors.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemV4_Rating {

	@Expose
	@SerializedName("itemCode")
	public String itemCode; // 항목코드

	@Expose
	@SerializedName("itemName")
	public String itemName; // 항목명

	@Expose
	@SerializedName("itemText")
	public String itemText; // 문구

	/**
	 * itemScore and percent are strings, so a JSON number such as 87 arrives as "87" and must be
	 * parsed before comparing.
	 */
	@Expose
	@SerializedName("itemScore")
	public String itemScore; // 점수

	@Expose
	@SerializedName("percent")
	public String percent; // 백분위

	public String getItemCode() {
		return itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemScore() {
		return itemScore;
	}

	public String getItemText() {
		return itemText;
	}

	public String getPercent() {
		return percent;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemScore(String itemScore) {
		this.itemScore = itemScore;
	}

	public void setItemText(String itemText) {
		this.itemText = itemText;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}
}
