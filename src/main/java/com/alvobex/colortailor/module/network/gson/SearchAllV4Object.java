/*
 * Gathers brands, keyword texts and popular products, plus product, review and talk objects, each
 * paired with a count. The counts are Strings stored apart from what they count, so nothing here
 * keeps a count equal to the size of its matching list. The three List fields start empty and the
 * three object fields start null.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchAllV4Object implements Serializable {
    public List<Brand> brands = new ArrayList<Brand>();

    /**
     * castCount has no matching list or object field in this class, unlike productCount,
     * reviewCount and talkCount.
     */
    public String castCount;

    public List<Text> keywordTexts = new ArrayList<Text>();

    public List<Product> popularProducts = new ArrayList<Product>();

    public String productCount;

    /**
     * ProductObject, BeautyTalkListV4Object and FreeTalkListV4Object have no initializer, so each
     * stays null until it is set.
     */
    public ProductObject products;

    public String reviewCount;

    public BeautyTalkListV4Object reviews;

    public String talkCount;

    public FreeTalkListV4Object talks;

    public List<Brand> getBrands() {
        return brands;
    }

    public String getCastCount() {
        return castCount;
    }

    public List<Text> getKeywordTexts() {
        return keywordTexts;
    }

    public List<Product> getPopularProducts() {
        return popularProducts;
    }

    public String getProductCount() {
        return productCount;
    }

    public ProductObject getProducts() {
        return products;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public BeautyTalkListV4Object getReviews() {
        return reviews;
    }

    public String getTalkCount() {
        return talkCount;
    }

    public FreeTalkListV4Object getTalks() {
        return talks;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setCastCount(String castCount) {
        this.castCount = castCount;
    }

    public void setKeywordTexts(List<Text> keywordTexts) {
        this.keywordTexts = keywordTexts;
    }

    public void setPopularProducts(List<Product> popularProducts) {
        this.popularProducts = popularProducts;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProducts(ProductObject products) {
        this.products = products;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviews(BeautyTalkListV4Object reviews) {
        this.reviews = reviews;
    }

    public void setTalkCount(String talkCount) {
        this.talkCount = talkCount;
    }

    public void setTalks(FreeTalkListV4Object talks) {
        this.talks = talks;
    }
}
