/*
 * Holds a reaction type and three reaction counts, all as strings. The constructor sets only the
 * type, so the counts stay null until set or filled from a response.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;

public class TrendLipReactionObject implements Serializable{
	public String coolCount;
	public String expectCount;
	public String favCount;
	public String reactionType;
	
	/**
	 * There is no no-argument constructor, so Gson builds instances without running this one. A
	 * parsed object's reactionType therefore comes only from the JSON.
	 */
	public TrendLipReactionObject(String reactionType){
		this.reactionType = reactionType;
	}
	
	public String getCoolCount() {
		return coolCount;
	}
	public String getExpectCount() {
		return expectCount;
	}
	public String getFavCount() {
		return favCount;
	}
	public String getReactionType() {
		return reactionType;
	}
	public void setCoolCount(String coolCount) {
		this.coolCount = coolCount;
	}
	public void setExpectCount(String expectCount) {
		this.expectCount = expectCount;
	}
	public void setFavCount(String favCount) {
		this.favCount = favCount;
	}
	public void setReactionType(String reactionType) {
		this.reactionType = reactionType;
	}
}
