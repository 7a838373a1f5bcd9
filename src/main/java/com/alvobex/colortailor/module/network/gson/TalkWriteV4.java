/*
 * Collects what the user enters for a talk article so it can be sent as a request body: the
 * read-model fields plus productCode, tempYn and ratingItems. Every list starts empty, either by
 * initializer or in the constructor, while the strings and product stay null until set.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With Gson's default settings, null fields are left out of the JSON while empty lists are written
 * as []. A new instance with only title set therefore becomes an object holding title and the five
 * lists.
 */
public class TalkWriteV4 implements Serializable {
	public String articleNo;
	public String articleSubType;
	public String bad;
	public String good;
	public String header;
	public String tempYn;
	public List<TalkRatingItem> ratingItems;
	public String title;
	public String userRating;
	public String productCode;
	public List<String> articlePersonalColors;
		
	public List<String> tags= new ArrayList<String>();
	public List<Media> medias = new ArrayList<Media>();

	public List<Product> relationProducts = new ArrayList<Product>();
	
	public Product product;
	
	/**
	 * These two lists and the three created by field initializers mean a fresh object holds no
	 * null list until a setter stores one.
	 */
	public TalkWriteV4(){
		articlePersonalColors = new ArrayList<String>();
		ratingItems = new ArrayList<TalkRatingItem>();
	}
	
	public String getArticleNo() {
		return articleNo;
	}
	public List<String> getArticlePersonalColors() {
		return articlePersonalColors;
	}
	public String getArticleSubType() {
		return articleSubType;
	}	
	public String getBad() {
		return bad;
	}
	
	public String getGood() {
		return good;
	}
	public String getHeader() {
		return header;
	}
	public List<Media> getMedias() {
		return medias;
	}
	public Product getProduct() {
		return product;
	}
	public String getProductCode() {
		return productCode;
	}
	public List<TalkRatingItem> getRatingItems() {
		return ratingItems;
	}
	public List<Product> getRelationProducts() {
		return relationProducts;
	}
	public List<String> getTags() {
		return tags;
	}
	public String getTempYn() {
		return tempYn;
	}
	public String getTitle() {
		return title;
	}
	public String getUserRating() {
		return userRating;
	}	
	
	public void setArticleNo(String articleNo) {
		this.articleNo = articleNo;
	}
	public void setArticlePersonalColors(List<String> articlePersonalColors) {
		this.articlePersonalColors = articlePersonalColors;
	}
	public void setArticleSubType(String articleSubType) {
		this.articleSubType = articleSubType;
	}
	public void setBad(String bad) {
		this.bad = bad;
	}
	public void setGood(String good) {
		this.good = good;
	}
	
	public void setHeader(String header) {
		this.header = header;
	}

	public void setMedias(List<Media> medias) {
		this.medias = medias;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public void setRatingItems(List<TalkRatingItem> ratingItems) {
		this.ratingItems = ratingItems;
	}
	
	public void setRelationProducts(List<Product> relationProducts) {
		this.relationProducts = relationProducts;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setTempYn(String tempYn) {
		this.tempYn = tempYn;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserRating(String userRating) {
		this.userRating = userRating;
	}
}
