/*
 * Collects what is shown about one product in a single mutable object: scalar attributes,
 * aggregate review scores, two paged review holders, and lists of related products, users, videos
 * and tags. Every field is public, and each getter or setter reads or writes exactly one field
 * with no conversion, so the object is filled field by field and then read. Apart from color,
 * which starts as an empty string, every field starts as null. Readers must therefore check for
 * null before using a list, a boxed number or a nested PageList.
 */
package com.alvobex.colortailor.vo;

import java.util.List;

public class ProductDetail {
    public String productCode;
    public String brandName;
    public String brandCode;
    public String lineName;
    public String productName;
    /**
     * capacity and price are kept as strings exactly as given, so any sorting or arithmetic on
     * them requires the caller to parse them first.
     */
    public String capacity;
    public String productImageUrl;
    public String colorImageUrl;
    public String brandImageUrl;
    public String price;
    public String storeYn;
    public String season;
    public String surpYn;
    /**
     * The four surpImageUrl fields are separate numbered slots rather than a list. A caller
     * wanting all of them must read each getter in turn and skip the ones that are still null.
     */
    public String surpImageUrl1;
    public String surpImageUrl2;
    public String surpImageUrl3;
    public String surpImageUrl4;
    public String shopUrl;
    public String brandsImageUrl;
    /**
     * brandsTotalCount is a String, while favCount, ratingCount and reviewCount are Integer. It
     * needs parsing before it can be compared with them; for example, Integer.parseInt("12") gives
     * 12.
     */
    public String brandsTotalCount;
    public String favYn;
    public String ownYn;
    /**
     * favCount is boxed and stays null until set. Auto-unboxing it, as in int n = getFavCount(),
     * would then throw NullPointerException.
     */
    public Integer favCount;
    public String extinctionYn;
    public String affiliatedYn;

    /**
     * Neither tag list has an initializer, so iterating tags or reviewTags before their setters
     * run throws NullPointerException.
     */
    public List<String> tags;
    public List<String> reviewTags;
    /**
     * rating is text while the three averages below are Double. Nothing in this class keeps rating
     * consistent with ratingCount or with those averages.
     */
    public String rating;
    public String myReviewYn;
    public Integer ratingCount;
    public Double avgColorful;
    public Double avgLasting;
    public Double avgTexture;
    /**
     * The list setters store the caller's list reference, and the getters return that same
     * reference. A change made to a returned list is therefore visible through this object, and
     * vice versa.
     */
    public List<Video> videos;
    public List<SimpleUser> favUsers;
    /**
     * reviews and apReviews are two independent PageList holders. This class never merges them or
     * relates either one to reviewCount.
     */
    public PageList reviews;
    public PageList apReviews;
    public String texture; // 텍스쳐
    /**
     * brands, lines and similars all hold SimpleProduct elements. Which list a given product lands
     * in is decided entirely by whoever calls the setters.
     */
    public List<SimpleProduct> brands;
    public List<SimpleProduct> lines;
    public List<SimpleProduct> similars;

    /**
     * reviewCount and ratingCount are stored separately; setting one never changes the other.
     */
    public Integer reviewCount;

    // sub colors
    public String subColorCode;
    public String subColorName;
    /**
     * color is the only field with an initializer, so getColor() returns "" rather than null on a
     * fresh instance. It returns null only after setColor(null).
     */
    public String color = "";
    /**
     * mainColor and the two subColor fields are independent strings; nothing derives one from
     * another.
     */
    public String mainColor;


    public String getAffiliatedYn() {
        return affiliatedYn;
    }

    public PageList getApReviews() {
        return apReviews;
    }

    public Double getAvgColorful() {
        return avgColorful;
    }

    public Double getAvgLasting() {
        return avgLasting;
    }

    public Double getAvgTexture() {
        return avgTexture;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public List<SimpleProduct> getBrands() {
        return brands;
    }

    public String getBrandsImageUrl() {
        return brandsImageUrl;
    }

    public String getBrandsTotalCount() {
        return brandsTotalCount;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getColor() {
        return color;
    }

    public String getColorImageUrl() {
        return colorImageUrl;
    }

    public String getExtinctionYn() {
        return extinctionYn;
    }

    public Integer getFavCount() {
        return favCount;
    }

    public List<SimpleUser> getFavUsers() {
        return favUsers;
    }

    public String getFavYn() {
        return favYn;
    }

    public String getLineName() {
        return lineName;
    }

    public List<SimpleProduct> getLines() {
        return lines;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getMyReviewYn() {
        return myReviewYn;
    }

    public String getOwnYn() {
        return ownYn;
    }

    public String getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getRating() {
        return rating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public List<String> getReviewTags() {
        return reviewTags;
    }

    public PageList getReviews() {
        return reviews;
    }

    public String getSeason() {
        return season;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public List<SimpleProduct> getSimilars() {
        return similars;
    }

    public String getStoreYn() {
        return storeYn;
    }

    public String getSubColorCode() {
        return subColorCode;
    }

    public String getSubColorName() {
        return subColorName;
    }

    public String getSurpImageUrl1() {
        return surpImageUrl1;
    }

    public String getSurpImageUrl2() {
        return surpImageUrl2;
    }

    public String getSurpImageUrl3() {
        return surpImageUrl3;
    }

    public String getSurpImageUrl4() {
        return surpImageUrl4;
    }

    public String getSurpYn() {
        return surpYn;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTexture() {
        return texture;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setAffiliatedYn(String affiliatedYn) {
        this.affiliatedYn = affiliatedYn;
    }

    public void setApReviews(PageList apReviews) {
        this.apReviews = apReviews;
    }

    public void setAvgColorful(Double avgColorful) {
        this.avgColorful = avgColorful;
    }

    public void setAvgLasting(Double avgLasting) {
        this.avgLasting = avgLasting;
    }

    public void setAvgTexture(Double avgTexture) {
        this.avgTexture = avgTexture;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrands(List<SimpleProduct> brands) {
        this.brands = brands;
    }

    public void setBrandsImageUrl(String brandsImageUrl) {
        this.brandsImageUrl = brandsImageUrl;
    }

    public void setBrandsTotalCount(String brandsTotalCount) {
        this.brandsTotalCount = brandsTotalCount;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * Accepts null, which replaces the empty-string default that color otherwise keeps.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public void setColorImageUrl(String colorImageUrl) {
        this.colorImageUrl = colorImageUrl;
    }

    public void setExtinctionYn(String extinctionYn) {
        this.extinctionYn = extinctionYn;
    }

    public void setFavCount(Integer favCount) {
        this.favCount = favCount;
    }

    public void setFavUsers(List<SimpleUser> favUsers) {
        this.favUsers = favUsers;
    }

    public void setFavYn(String favYn) {
        this.favYn = favYn;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLines(List<SimpleProduct> lines) {
        this.lines = lines;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setMyReviewYn(String myReviewYn) {
        this.myReviewYn = myReviewYn;
    }

    public void setOwnYn(String ownYn) {
        this.ownYn = ownYn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewTags(List<String> reviewTags) {
        this.reviewTags = reviewTags;
    }

    public void setReviews(PageList reviews) {
        this.reviews = reviews;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setSimilars(List<SimpleProduct> similars) {
        this.similars = similars;
    }

    public void setStoreYn(String storeYn) {
        this.storeYn = storeYn;
    }

    public void setSubColorCode(String subColorCode) {
        this.subColorCode = subColorCode;
    }

    public void setSubColorName(String subColorName) {
        this.subColorName = subColorName;
    }

    public void setSurpImageUrl1(String surpImageUrl1) {
        this.surpImageUrl1 = surpImageUrl1;
    }

    public void setSurpImageUrl2(String surpImageUrl2) {
        this.surpImageUrl2 = surpImageUrl2;
    }

    public void setSurpImageUrl3(String surpImageUrl3) {
        this.surpImageUrl3 = surpImageUrl3;
    }

    public void setSurpImageUrl4(String surpImageUrl4) {
        this.surpImageUrl4 = surpImageUrl4;
    }

    public void setSurpYn(String surpYn) {
        this.surpYn = surpYn;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }
}
