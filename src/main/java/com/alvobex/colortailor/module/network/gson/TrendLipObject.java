/*
 * Describes one trend lip item: its number, title, info text, image, remaining-day text and a flag
 * for showing it. It also holds the step position, the steps with their titles, and title-and-link
 * pairs. Links and steps start as empty lists, while stepTitles and every string stay null until
 * Gson or a setter fills them.
 */
package com.alvobex.colortailor.module.network.gson;

import com.alvobex.colortailor.vo.TrendLipStep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrendLipObject implements Serializable{
	public String imageUrl;
	public String info;
	public String remainDay;
	public String remainDayShowYn;
	/**
	 * Stored as text, so using it as an index into steps or stepTitles needs parsing and a bounds
	 * check by the caller.
	 */
	public String stepPosition;
	public String trendlipNo;
	public String title;
	
	public List<Links> links= new ArrayList<Links>();
	
	public List<TrendLipStep> steps = new ArrayList<TrendLipStep>();
	/**
	 * No initializer, unlike steps, so this is null whenever the JSON lacks the key.
	 */
	public List<String> stepTitles;

	public String getImageUrl() {
		return imageUrl;
	}
	
	public String getInfo() {
		return info;
	}
	
	public List<Links> getLinks() {
		return links;
	}
	
	public String getRemainDay() {
		return remainDay;
	}
	
	public String getRemainDayShowYn() {
		return remainDayShowYn;
	}

	public String getStepPosition() {
		return stepPosition;
	}
	
	public List<String> getStepTitles() {
		return stepTitles;
	}
	
	public List<TrendLipStep> getSteps() {
		return steps;
	}
	
	
	public String getTitle() {
		return title;
	}
	
	public String getTrendlipNo() {
		return trendlipNo;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setInfo(String info) {
		this.info = info;
	}
	
	public void setLinks(List<Links> links) {
		this.links = links;
	}
	
	public void setRemainDay(String remainDay) {
		this.remainDay = remainDay;
	}
	
	public void setRemainDayShowYn(String remainDayShowYn) {
		this.remainDayShowYn = remainDayShowYn;
	}
	
	public void setStepPosition(String stepPosition) {
		this.stepPosition = stepPosition;
	}
	
	public void setStepTitles(List<String> stepTitles) {
		this.stepTitles = stepTitles;
	}
	
	public void setSteps(List<TrendLipStep> steps) {
		this.steps = steps;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setTrendlipNo(String trendlipNo) {
		this.trendlipNo = trendlipNo;
	}



	/**
	 * Non-static inner class, so each Links holds a reference to its TrendLipObject, and Java
	 * serialization of one also writes that object.
	 */
	public class Links implements Serializable{
		public String link;
		public String title;
		
		public String getLink() {
			return link;
		}
		public String getTitle() {
			return title;
		}
		
		public void setLink(String link) {
			this.link = link;
		}
		public void setTitle(String title) {
			this.title = title;
		}
	}
}
