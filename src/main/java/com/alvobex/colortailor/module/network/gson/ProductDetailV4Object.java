/*
 * Carries the detail record for one product as Gson builds it from a response. Names, price,
 * ratings and flags are plain strings. Brand, rating items, beauty tip, review, review media,
 * videos and three lists of related products come as nested objects and lists. Every field is
 * public and marked @Expose. The accessors only read or assign fields, and no method here converts
 * or interprets a value. Any field whose key is absent from the JSON stays null, lists included.
 */
package com.alvobex.colortailor.module.network.gson;

import com.alvobex.colortailor.vo.Video;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor and neither Serializable nor Parcelable. Gson uses the implicit
 * no-argument constructor, so every field starts null.
 */
public class ProductDetailV4Object {

    @SerializedName("productCode")
    @Expose
    public String productCode;
    @SerializedName("productName")
    @Expose
    public String productName;
    @SerializedName("productType")
    @Expose
    public String productType;
    @SerializedName("productTypeName")
    @Expose
    public String productTypeName;
    @SerializedName("newYn")
    @Expose
    public String newYn;
    @SerializedName("capacity")
    @Expose
    public String capacity;
    /**
     * color has a getter but no setter. Since the field is public, its value comes from Gson or
     * from direct assignment.
     */
    @SerializedName("color")
    @Expose
    public String color;
    /**
     * price, rating, reviewCount and rating1Count through rating5Count are all strings. For
     * example, summing the five ratingNCount values means parsing each one first, and a missing
     * key leaves null, which parsing would reject.
     */
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("reviewCount")
    @Expose
    public String reviewCount;
    @SerializedName("rating1Count")
    @Expose
    public String rating1Count;
    @SerializedName("rating2Count")
    @Expose
    public String rating2Count;
    @SerializedName("rating3Count")
    @Expose
    public String rating3Count;
    @SerializedName("rating4Count")
    @Expose
    public String rating4Count;
    @SerializedName("rating5Count")
    @Expose
    public String rating5Count;
    @SerializedName("brandCode")
    @Expose
    public String brandCode;
    @SerializedName("brandName")
    @Expose
    public String brandName;
    @SerializedName("lineName")
    @Expose
    public String lineName;
    /**
     * brand is a nested object held apart from the flat brandCode, brandName and brandImageUrl
     * strings. Nothing here keeps the two in step, so each holds whatever the response sent.
     */
    @SerializedName("brand")
    @Expose
    public ItemV4_Brand brand;
    @SerializedName("lineDesc")
    @Expose
    public String lineDesc;
    @SerializedName("productImageUrl")
    @Expose
    public String productImageUrl;
    @SerializedName("brandImageUrl")
    @Expose
    public String brandImageUrl;
    @SerializedName("colorImageUrl")
    @Expose
    public String colorImageUrl;
    @SerializedName("myReviewYn")
    @Expose
    public String myReviewYn;
    @SerializedName("myPouchYn")
    @Expose
    public String myPouchYn;
    /**
     * Read as is from the JSON array, with no checks on its items. It is null when the key is
     * absent.
     */
    @SerializedName("ratingItems")
    @Expose
    public List<ItemV4_Rating> ratingItems;
    /**
     * glossy and pearl, like color, have getters only. Being public fields, they are set by Gson
     * or by direct assignment.
     */
    @SerializedName("glossy")
    @Expose
    public String glossy;
    @SerializedName("pearl")
    @Expose
    public String pearl;
    @SerializedName("mainColor")
    @Expose
    public String mainColor;
    /**
     * The explicit null matches the default. Gson replaces it only when the key is present, so an
     * absent key still yields null rather than an empty list.
     */
    @SerializedName("productPersonalColors")
    @Expose
    public List<String> productPersonalColors = null;
    /**
     * beautyTip, review and reviewMedias map nested JSON objects and arrays straight into their
     * types. Nothing in this class validates or fills them.
     */
    @SerializedName("beautyTip")
    @Expose
    public TalkV4 beautyTip;
    @SerializedName("reviewMedias")
    @Expose
    public List<Media> reviewMedias;
    @SerializedName("review")
    @Expose
    public ProductReviewV4 review;
    @SerializedName("favYn")
    @Expose
    public String favYn;
    /**
     * The JSON key and the field are both "videos", but the getter is named getVideo while the
     * setter is setVideos. Search for both names when tracing where the list is used.
     */
    @SerializedName("videos")
    @Expose
    public List<Video> videos;
    /**
     * sameLineProducts, similarProducts and suggestProducts share the element type ItemV4_Product.
     * Each is null when its key is absent.
     */
    @SerializedName("sameLineProducts")
    @Expose
    public List<ItemV4_Product> sameLineProducts;
    /**
     * similarProductCount is a separate string taken from the response, not computed from
     * similarProducts, so the two can disagree.
     */
    @SerializedName("similarProductCount")
    @Expose
    public String similarProductCount;
    @SerializedName("similarProducts")
    @Expose
    public List<ItemV4_Product> similarProducts;
    @SerializedName("suggestProducts")
    @Expose
    public List<ItemV4_Product> suggestProducts;
    /**
     * tags stays null when the response omits the key, the same as the other lists.
     */
    @SerializedName("tags")
    @Expose
    public List<String> tags = null;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getNewYn() {
        return newYn;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * Only a getter exists for color. Code that needs to change it assigns the public field
     * directly.
     */
    public String getColor() {
        return color;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getRating1Count() {
        return rating1Count;
    }

    public void setRating1Count(String rating1Count) {
        this.rating1Count = rating1Count;
    }

    public String getRating2Count() {
        return rating2Count;
    }

    public void setRating2Count(String rating2Count) {
        this.rating2Count = rating2Count;
    }

    public String getRating3Count() {
        return rating3Count;
    }

    public void setRating3Count(String rating3Count) {
        this.rating3Count = rating3Count;
    }

    public String getRating4Count() {
        return rating4Count;
    }

    public void setRating4Count(String rating4Count) {
        this.rating4Count = rating4Count;
    }

    public String getRating5Count() {
        return rating5Count;
    }

    public void setRating5Count(String rating5Count) {
        this.rating5Count = rating5Count;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public ItemV4_Brand getBrand() {
        return brand;
    }

    public void setBrand(ItemV4_Brand brand) {
        this.brand = brand;
    }

    public String getLineDesc() {
        return lineDesc;
    }

    public void setLineDesc(String lineDesc) {
        this.lineDesc = lineDesc;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public String getColorImageUrl() {
        return colorImageUrl;
    }

    public void setColorImageUrl(String colorImageUrl) {
        this.colorImageUrl = colorImageUrl;
    }

    public String getMyReviewYn() {
        return myReviewYn;
    }

    public void setMyReviewYn(String myReviewYn) {
        this.myReviewYn = myReviewYn;
    }

    public String getMyPouchYn() {
        return myPouchYn;
    }

    public void setMyPouchYn(String myPouchYn) {
        this.myPouchYn = myPouchYn;
    }

    public List<ItemV4_Rating> getRatingItems() {
        return ratingItems;
    }

    public void setRatingItems(List<ItemV4_Rating> ratingItems) {
        this.ratingItems = ratingItems;
    }

    /**
     * Getter only, as with pearl and color.
     */
    public String getGlossy() {
        return glossy;
    }

    public String getPearl() {
        return pearl;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public List<String> getProductPersonalColors() {
        return productPersonalColors;
    }

    public void setProductPersonalColors(List<String> productPersonalColors) {
        this.productPersonalColors = productPersonalColors;
    }

    public TalkV4 getBeautyTip() {
        return beautyTip;
    }

    public void setBeautyTip(TalkV4 beautyTip) {
        this.beautyTip = beautyTip;
    }

    public List<Media> getReviewMedias() {
        return reviewMedias;
    }

    public void setReviewMedias(List<Media> reviewMedias) {
        this.reviewMedias = reviewMedias;
    }

    public ProductReviewV4 getReview() {
        return review;
    }

    public void setReview(ProductReviewV4 review) {
        this.review = review;
    }

    public String getFavYn() {
        return favYn;
    }

    public void setFavYn(String favYn) {
        this.favYn = favYn;
    }

    /**
     * Returns the videos list. The method name differs from the field and from setVideos.
     */
    public List<Video> getVideo() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public List<ItemV4_Product> getSameLineProducts() {
        return sameLineProducts;
    }

    public void setSameLineProducts(List<ItemV4_Product> sameLineProducts) {
        this.sameLineProducts = sameLineProducts;
    }

    /**
     * Returns the string as deserialized, not similarProducts.size(). It has no setter.
     */
    public String getSimilarProductCount() {
        return similarProductCount;
    }

    public List<ItemV4_Product> getSimilarProducts() {
        return similarProducts;
    }

    public void setSimilarProducts(List<ItemV4_Product> similarProducts) {
        this.similarProducts = similarProducts;
    }

    public List<ItemV4_Product> getSuggestProducts() {
        return suggestProducts;
    }

    public void setSuggestProducts(List<ItemV4_Product> suggestProducts) {
        this.suggestProducts = suggestProducts;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
