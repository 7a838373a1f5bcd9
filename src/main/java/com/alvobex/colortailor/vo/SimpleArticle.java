/*
 * Holds one article record as a flat set of public fields, mostly strings, with getters and
 * setters, and moves it between Android components through Parcelable. writeToParcel writes a
 * fixed sequence of fields. The Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence, so the two lists must change together. Some getters add defaults: the
 * comment, favourite and read counts become 0 when null, the profile becomes a fixed image path
 * when null, and favYn is turned into a boolean.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The fields are public as well as exposed through accessors, so code that reads a field directly
 * skips the defaults that some getters apply.
 */
public class SimpleArticle implements Parcelable{

    public String no;
    public String userNo;
    public String profile;
    public String nickname;
    public String textureName;
    public String colorName;
    public String filterCode;
    public String imageType;
    public String image1;
    public String image2;
    public String image3;
    public String animeKeys;
    public String playTime;
    public String preview;
    /**
     * The boxed Integer fields and userRating may be null. None of them is written to the parcel,
     * so they are null after a round trip. Only the comment, favourite and read count getters
     * replace that null with 0.
     */
    public Integer animeFileSize;
    public Integer imageCount;
    public String createTime;
    public String createTimeStr;
    public String createDate;
    public String createTimeStr2;
    public String personalColorName;
    public String texture;
    public String colorful;
    public String lasting;

    public String good;
    public String bad;
    public String header;
    public Integer favCount;
    public Integer readCount;
    public Integer commentCount;
    /**
     * Kept as the raw flag text; getFavYn reads it as true only for Y in either case.
     */
    public String favYn;
    public Float userRating;

    /**
     * May be null; the parcel keeps the difference between a null list and an empty one.
     */
    public List<String> tags;

    public String productPrice;
    public String productCode;
    public String showContents;
    public String thumbImage;
    public String brandName;
    public String brandCode;
    public String lineName;
    public String productName;
    public String product;
    public String thumbnailUrl;
    /**
     * Primitive, so it starts at 0, and unlike the boxed numbers it is carried through the parcel.
     */
    public int rating;

    /**
     * No-argument constructor for filling an article field by field; until then every reference
     * field is null and rating is 0.
     */
    public SimpleArticle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, because parcel values carry no names. For
     * example, swapping the nickname and profile reads would put each value into the other field,
     * and any skipped read shifts every later value.
     */
    public SimpleArticle(Parcel in) {
        userNo = in.readString();
        filterCode = in.readString();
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
        good = in.readString();
        bad = in.readString();
        product = in.readString();
        productCode = in.readString();
        brandName = in.readString();
        brandCode = in.readString();
        lineName = in.readString();
        productName = in.readString();

        createTimeStr = in.readString();
        createDate = in.readString();
        animeKeys = in.readString();
        playTime = in.readString();
        productPrice = in.readString();
        thumbImage = in.readString();
        showContents = in.readString();
        thumbnailUrl = in.readString();
        // The only int in the sequence; reading it any other way would misalign everything after
        // it.
        rating = in.readInt();
        favYn = in.readString();
        // createStringArrayList gives null back when writeStringList was given null, so tags can
        // arrive as null as well as empty.
        tags = in.createStringArrayList();
        header = in.readString();
        personalColorName = in.readString();
        texture = in.readString();
        colorful = in.readString();
        lasting = in.readString();
        createTime = in.readString();
        createTimeStr2 = in.readString();
    }

    /**
     * Android calls this static CREATOR to rebuild articles from a parcel, one at a time or as
     * arrays of the requested size that it then fills.
     */
    public static final Creator<SimpleArticle> CREATOR = new Creator<SimpleArticle>() {
        @Override
        public SimpleArticle createFromParcel(Parcel in) {
            return new SimpleArticle(in);
        }

        @Override
        public SimpleArticle[] newArray(int size) {
            return new SimpleArticle[size];
        }
    };

    public Integer getAnimeFileSize() {
        return animeFileSize;
    }

    public String getAnimeKeys() {
        return animeKeys;
    }

    public String getBad() {
        return bad;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColorful() {
        return colorful;
    }

    /**
     * Turns a missing comment count into 0, so callers can show it or add to it without a null
     * check.
     */
    public Integer getCommentCount() {
        if(commentCount == null){
            return Integer.valueOf(0);
        }else{
            return commentCount;
        }
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getCreateTimeStr2() {
        return createTimeStr2;
    }

    /**
     * Same null-to-0 rule as the comment count; after unparceling it always yields 0, because
     * favCount is not parcelled.
     */
    public Integer getFavCount() {
        return favCount == null ? Integer.valueOf(0) : favCount;
    }

    /**
     * Comparing from the literal side means a null favYn gives false instead of throwing. Both "Y"
     * and "y" give true; any other text, including "N" or "", gives false.
     */
    public boolean getFavYn() {
        if("Y".equalsIgnoreCase(favYn)){
            return true;
        }else{
            return false;
        }
    }

    public String getFilterCode() {
        return filterCode;
    }

    public String getGood() {
        return good;
    }

    public String getHeader() {
        return header;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    /**
     * Unlike the count getters, returns the stored value unchanged, so the result may be null.
     */
    public Integer getImageCount() {
        return imageCount;
    }

    public String getImageType() {
        return imageType;
    }

    public String getLasting() {
        return lasting;
    }

    public String getLineName() {
        return lineName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNo() {
        return no;
    }

    public String getPersonalColorName() {
        return personalColorName;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getPreview() {
        return preview;
    }

    public String getProduct() {
        return product;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    /**
     * Substitutes the fixed default image path only for null; an empty string is returned as is.
     */
    public String getProfile() {
        if(profile == null) return "/resources/img/default_profile_180719.png";
        return profile;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Null becomes 0, which is also the result for any article rebuilt from a parcel.
     */
    public Integer getReadCount() {
        return readCount == null ? Integer.valueOf(0) : readCount;
    }

    public String getShowContents() {
        return showContents;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTexture() {
        return texture;
    }

    public String getTextureName() {
        return textureName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * May return null, including for every article rebuilt from a parcel.
     */
    public Float getUserRating() {
        return userRating;
    }

    public void setAnimeFileSize(Integer animeFileSize) {
        this.animeFileSize = animeFileSize;
    }

    public void setAnimeKeys(String animeKeys) {
        this.animeKeys = animeKeys;
    }

    public void setBad(String bad) {
        this.bad = bad;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setColorful(String colorful) {
        this.colorful = colorful;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setCreateTimeStr2(String createTimeStr2) {
        this.createTimeStr2 = createTimeStr2;
    }

    public void setFavCount(Integer favCount) {
        this.favCount = favCount;
    }

    /**
     * Stores the flag text as given; only getFavYn interprets it, and no setter takes a boolean.
     */
    public void setFavYn(String favYn) {
        this.favYn = favYn;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setLasting(String lasting) {
        this.lasting = lasting;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPersonalColorName(String personalColorName) {
        this.personalColorName = personalColorName;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public void setShowContents(String showContents) {
        this.showContents = showContents;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public void setTextureName(String textureName) {
        this.textureName = textureName;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserRating(Float userRating) {
        this.userRating = userRating;
    }

    /**
     * Returns 0 because the written data holds only strings, one int and a string list, with no
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userNo);
        dest.writeString(filterCode);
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
        dest.writeString(good);
        dest.writeString(bad);
        dest.writeString(product);
        dest.writeString(productCode);
        dest.writeString(brandName);
        dest.writeString(brandCode);
        dest.writeString(lineName);
        dest.writeString(productName);
        dest.writeString(createTimeStr);
        dest.writeString(createDate);
        dest.writeString(animeKeys);
        dest.writeString(playTime);
        dest.writeString(productPrice);
        dest.writeString(thumbImage);
        dest.writeString(showContents);
        dest.writeString(thumbnailUrl);
        // Written with writeInt to match the readInt in the constructor at the same position.
        dest.writeInt(rating);
        dest.writeString(favYn);
        // writeStringList accepts a null list and marks it, so the reader gets null back rather
        // than an empty list.
        dest.writeStringList(tags);
        dest.writeString(header);
        dest.writeString(personalColorName);
        dest.writeString(texture);
        dest.writeString(colorful);
        dest.writeString(lasting);
        dest.writeString(createTime);
        dest.writeString(createTimeStr2);
    }
}
