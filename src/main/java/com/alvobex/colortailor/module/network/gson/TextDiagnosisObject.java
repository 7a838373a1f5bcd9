/*
 * Carries a batch of text diagnosis questions, the answers submitted so far and a hasMore string.
 * The constructor starts both lists empty.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextDiagnosisObject implements Serializable {
	/**
	 * Kept as text rather than a boolean, so readers compare it as a string and must expect null
	 * when the JSON omits it.
	 */
	public String hasMore;
	
	public String getHasMore() {
		return hasMore;
	}

	public void setHasMore(String hasMore) {
		this.hasMore = hasMore;
	}

	public List<TextDiagnosisQuestion> questions;
	public List<TextDiagnosisSubmit> submits;
	
	public TextDiagnosisObject(){
		questions = new ArrayList<TextDiagnosisQuestion>();
		submits = new ArrayList<TextDiagnosisSubmit>();
	}
	
	public List<TextDiagnosisQuestion> getQuestions() {
		return questions;
	}
	public List<TextDiagnosisSubmit> getSubmits() {
		return submits;
	}
	public void setQuestions(List<TextDiagnosisQuestion> questions) {
		this.questions = questions;
	}
	public void setSubmits(List<TextDiagnosisSubmit> submits) {
		this.submits = submits;
	}	
}
