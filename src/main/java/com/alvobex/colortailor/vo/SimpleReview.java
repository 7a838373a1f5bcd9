/*
 * Carries one review's author, product, image, text and counter data, and flattens it to an
 * Android Parcel and back. The Parcel constructor is the only constructor, so this class never
 * builds an instance any other way. writeToParcel and that constructor list the same twenty-eight
 * fields in the same order. commentCount, readCount, favCount and animeFileSize are not part of
 * the Parcel format. Because field initializers run before every constructor body, an unparcelled
 * review has each of them at 0. getFavYn turns the stored "Y"/other string into a boolean, while
 * setFavYn still takes the raw string.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimpleReview implements Parcelable {

    public String userNo;
    public String nickname;
    public String profile;
    public String textureName;
    public String colorName;
    public String no;
    public String imageType;
    public String image1;
    public String image2;
    public String image3;
    public String preview;
    public String product;
    public String productCode;
    public String brandName;
    public String lineName;
    public String productName;
    /**
     * userRating holds a String, while rating further down is an int. Both are parcelled
     * separately and neither is derived from the other.
     */
    public String userRating;
    public String createTimeStr;
    public String createDate;
    public String showContents;
    public String thumbnailUrl;
    public int rating;
    /**
     * Defaults to 0, but the Parcel constructor always overwrites it with the int that was
     * written.
     */
    public Integer imageCount = 0;
    public List<String> tags;
    public String favYn;

    public String good;
    public String bad;

    public String header;

    /**
     * The backing counter fields are declared further down and are never written to the Parcel.
     */
    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    /**
     * Returns 0 instead of null when favCount was set to null, so callers can unbox the result
     * directly.
     */
    public Integer getFavCount() {
        if (favCount == null) {
            return 0;
        }
        return favCount;
    }

    public void setFavCount(Integer favCount) {
        this.favCount = favCount;
    }

    /**
     * These initializers also run for the Parcel constructor. Since none of the four counters is
     * read from the Parcel, an unparcelled review has each one at 0, not the sender's value.
     */
    public Integer commentCount = 0;
    public Integer readCount = 0;
    public Integer favCount = 0;

    public Integer getAnimeFileSize() {
        return animeFileSize;
    }

    public void setAnimeFileSize(Integer animeFileSize) {
        this.animeFileSize = animeFileSize;
    }

    /**
     * Like the other counters, animeFileSize is not parcelled and comes back as 0.
     */
    public Integer animeFileSize = 0;

    /**
     * Reads fields in the same order writeToParcel writes them, and the two must stay in step.
     * rating and imageCount are ints and sit between the String fields and the tags list.
     */
    public SimpleReview(Parcel in) {
        userNo = in.readString();
        nickname = in.readString();
        profile = in.readString();
        textureName = in.readString();
        colorName = in.readString();
        no = in.readString();
        imageType = in.readString();
        image1 = in.readString();
        image2 = in.readString();
        image3 = in.readString();
        preview = in.readString();
        product = in.readString();
        productCode = in.readString();
        brandName = in.readString();
        lineName = in.readString();
        productName = in.readString();
        userRating = in.readString();
        createTimeStr = in.readString();
        createDate = in.readString();
        showContents = in.readString();
        thumbnailUrl = in.readString();
        rating = in.readInt();
        // readInt yields a primitive that is auto-boxed into the Integer field, so after
        // unparcelling imageCount is never null.
        imageCount = in.readInt();
        // A list written as null comes back as null, not as an empty list.
        tags = in.createStringArrayList();
        favYn = in.readString();
        good = in.readString();
        bad = in.readString();
        header = in.readString();
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getTextureName() {
        return textureName;
    }

    public void setTextureName(String textureName) {
        this.textureName = textureName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUserRating() {
        return userRating;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getShowContents() {
        return showContents;
    }

    public void setShowContents(String showContents) {
        this.showContents = showContents;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getBad() {
        return bad;
    }

    public void setBad(String bad) {
        this.bad = bad;
    }


    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Compares against "Y" ignoring case. For example, "y" gives true, while "N", "" or null give
     * false, because equalsIgnoreCase(null) returns false.
     */
    public boolean getFavYn() {
        if ("Y".equalsIgnoreCase(favYn)) {
            return true;
        }
        return false;
    }

    public void setFavYn(String favYn) {
        this.favYn = favYn;
    }

    /**
     * Used by the platform to rebuild reviews and review arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<SimpleReview> CREATOR = new Creator<SimpleReview>() {
        @Override
        public SimpleReview createFromParcel(Parcel in) {
            return new SimpleReview(in);
        }

        @Override
        public SimpleReview[] newArray(int size) {
            return new SimpleReview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the Parcel layout the constructor reads back. Any added field
     * must go at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userNo);
        dest.writeString(nickname);
        dest.writeString(profile);
        dest.writeString(textureName);
        dest.writeString(colorName);
        dest.writeString(no);
        dest.writeString(imageType);
        dest.writeString(image1);
        dest.writeString(image2);
        dest.writeString(image3);
        dest.writeString(preview);
        dest.writeString(product);
        dest.writeString(productCode);
        dest.writeString(brandName);
        dest.writeString(lineName);
        dest.writeString(productName);
        dest.writeString(userRating);
        dest.writeString(createTimeStr);
        dest.writeString(createDate);
        dest.writeString(showContents);
        dest.writeString(thumbnailUrl);
        dest.writeInt(rating);
        dest.writeInt(imageCount);
        dest.writeStringList(tags);
        dest.writeString(favYn);
        dest.writeString(good);
        dest.writeString(bad);
        dest.writeString(header);
    }
}
