/*
 * Pairs a question id with an exam id as plain strings, with no check that either matches an
 * existing question or exam.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;

public class TextDiagnosisSubmit implements Serializable{
	public String questionId;
	public String examId;
	
	public String getExamId() {
		return examId;
	}
	public String getQuestionId() {
		return questionId;
	}
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
}
