/*
 * Models one text diagnosis question: its id, its wording and its choices. Each choice is an inner
 * TextDiagnosisExams with its own id, text, color and image URL.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextDiagnosisQuestion implements Serializable{
	public String question;
	public String id;
	public List<TextDiagnosisExams> exams;
	/**
	 * Gson runs this no-argument constructor, so a question parsed without an exams key still
	 * offers an empty list to iterate.
	 */
	public TextDiagnosisQuestion(){
		exams = new ArrayList<TextDiagnosisExams>();
	}
	
	public List<TextDiagnosisExams> getExams() {
		return exams;
	}
	public String getId() {
		return id;
	}
	public String getQuestion() {
		return question;
	}
	
 	public void setExams(List<TextDiagnosisExams> exams) {
		this.exams = exams;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setQuestion(String question) {
		this.question = question;
	}

	/**
	 * Inner, not static, so each choice keeps a hidden reference to a TextDiagnosisQuestion and is
	 * created through one from outside the outer class.
	 */
	public class TextDiagnosisExams implements Serializable{
		public String exam;
		public String color;
		
		public String imageUrl;
		
		public String id;
		
		public String getColor() {
			return color;
		}
		public String getExam() {
			return exam;
		}
		public String getId() {
			return id;
		}
		public String getImageUrl() {
			return imageUrl;
		}
		public void setColor(String color) {
			this.color = color;
		}
		public void setExam(String exam) {
			this.exam = exam;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
	}
}
