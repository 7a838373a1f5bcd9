/*
 * Request body for a trend lip vote, built in one step from a survey item string and a comment.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, so it cannot go through Java serialization. With Gson's
 * defaults, a null comment is left out of the output.
 */
public class TrendLipVoteReqObject {

	@SerializedName("surveyItemNos")
	public String surveyItemNos;
	@SerializedName("comment")
	public String comment;
	
	public TrendLipVoteReqObject(String surveyItemNos, String comment) {
		super();
		this.surveyItemNos = surveyItemNos;
		this.comment = comment;
	}
	
	public String getComment() {
		return comment;
	}

	public String getSurveyItemNos() {
		return surveyItemNos;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSurveyItemNos(String surveyItemNos) {
		this.surveyItemNos = surveyItemNos;
	}

	
}
