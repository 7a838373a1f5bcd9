/*
 * Holds one product review record as plain public string fields, each with a getter and setter
 * that pass the value through unchanged. No field is validated or converted, so the price and the
 * registration date stay as text and any numeric or date handling is left to the code that reads
 * them.
 */
package com.alvobex.colortailor.vo;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until it is set.
 * The fields are public, so they can be written directly as well as through the setters.
 */
public class APReview {
    public String contents;
    public String reviewCd;
    public String userId;
    public String sapProductCode;
    /**
     * Kept as a raw string; this class never parses it or checks its format.
     */
    public String regDate;
    public String productName;
    public String title;
    /**
     * Stored as text, so any arithmetic or numeric sorting needs the caller to parse it first.
     */
    public String price;
    public String imageUrl;
    public String brandName;
    public String productImg;


    public String getBrandName() {
        return brandName;
    }

    public String getContents() {
        return contents;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getReviewCd() {
        return reviewCd;
    }

    public String getSapProductCode() {
        return sapProductCode;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setReviewCd(String reviewCd) {
        this.reviewCd = reviewCd;
    }

    public void setSapProductCode(String sapProductCode) {
        this.sapProductCode = sapProductCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
