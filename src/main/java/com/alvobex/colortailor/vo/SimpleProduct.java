/*
 * Holds one product's catalogue, rating and user-state data, and flattens it to an Android Parcel
 * and back so it can be passed between components. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a Parcel stores only values and not field
 * names. CREATOR is the entry point the platform uses to rebuild instances from that stream.
 * myReviewNo, filterCode, horizontalScroll and productPrice are never written, so a copy rebuilt
 * from a Parcel has them null. The other constructors fill small subsets of fields and leave the
 * rest at their defaults.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimpleProduct implements Parcelable {

    public String productCode;
    public String productName;
    public String brandName;
    public String brandCode;
    public String lineName;
    public String price;
    public String productImageUrl;
    public String colorImageUrl;
    public String color;
    public String mainColor;
    public String perl;
    public String glossy;
    /**
     * A boxed Float, so callers and setRating can store null. The 0f initializer covers every
     * constructor except the seven-argument one, which copies whatever rating it is given, null
     * included.
     */
    public Float rating = 0f;
    public String myReviewYn;
    public String myPouchYn;
    /**
     * isMy, isPouch and isCheck cross the Parcel as one byte each: 1 for true and 0 for false.
     */
    public boolean isMy;
    public boolean isPouch;
    public boolean isCheck;

    /**
     * Not written by writeToParcel, so after a Parcel round trip this is null whatever it held
     * before.
     */
    public String myReviewNo;
    public String favYn;
    public String uidx;
    public String fileId;
    public int reviewCount;
    public int ratingCount;
    public String pear;
    /**
     * The empty-string defaults apply only to instances built by the plain constructors. The
     * Parcel constructor overwrites hotYn, newYn and surpYn with whatever was written, which may
     * be null.
     */
    public String hotYn = "" ;
    public String newYn = "" ;
    public String surpYn = "" ;
    public String productReviewCount;
    /**
     * filterCode, horizontalScroll and productPrice, like myReviewNo, are left out of the Parcel
     * format.
     */
    public String filterCode;
    public List<String> productPersonalColors;
    public Integer horizontalScroll;
    public String productPrice;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getMyPouchYn() {
        return myPouchYn;
    }

    public void setMyPouchYn(String myPouchYn) {
        this.myPouchYn = myPouchYn;
    }

    public String getMyReviewNo() {
        return myReviewNo;
    }

    public void setMyReviewNo(String myReviewNo) {
        this.myReviewNo = myReviewNo;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one of the two methods shifts every later read onto the wrong value.
     */
    public SimpleProduct(Parcel in) {
        productCode = in.readString();
        productName = in.readString();
        brandName = in.readString();
        brandCode = in.readString();
        lineName = in.readString();
        price = in.readString();
        productImageUrl = in.readString();
        colorImageUrl = in.readString();
        color = in.readString();
        mainColor = in.readString();
        perl = in.readString();
        glossy = in.readString();
        // A rating that was null when written arrives here as the 0f that writeToParcel put in its
        // place.
        rating = in.readFloat();
        if (rating == null) {
            rating = 0f;
        }
        myReviewYn = in.readString();
        myPouchYn = in.readString();

        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        isMy = in.readByte() != 0;
        isPouch = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        uidx = in.readString();
        fileId = in.readString();
        reviewCount = in.readInt();
        ratingCount = in.readInt();
        pear = in.readString();
        hotYn = in.readString();
        newYn = in.readString();
        surpYn = in.readString();
        productReviewCount = in.readString();

        favYn = in.readString();
        // Parcel writes a null list as a -1 length, and createStringArrayList turns that back into
        // null, so a missing list stays missing rather than becoming empty.
        productPersonalColors = in.createStringArrayList();
    }

    /**
     * Used by the platform to rebuild SimpleProduct objects and arrays from a Parcel. It delegates
     * to the Parcel constructor.
     */
    public static final Creator<SimpleProduct> CREATOR = new Creator<SimpleProduct>() {
        @Override
        public SimpleProduct createFromParcel(Parcel in) {
            return new SimpleProduct(in);
        }

        @Override
        public SimpleProduct[] newArray(int size) {
            return new SimpleProduct[size];
        }
    };

    public SimpleProduct() {
    }
    /**
     * Sets only reviewCount from the argument. For example, new SimpleProduct(3) has reviewCount
     * 3, rating 0f and every String field null except the flags that default to "".
     */
    public SimpleProduct(int size) {
        this.reviewCount = size;
    }
    /**
     * rating is stored as given, so passing null leaves rating null until writeToParcel writes it
     * as 0f.
     */
    public SimpleProduct(String productCode, String productName, String brandName, String lineName, String price, Float rating, String productImageUrl) {
        this.productCode = productCode;
        this.productName = productName;
        this.brandName = brandName;
        this.lineName = lineName;
        this.price = price;
        this.rating = rating;
        this.productImageUrl = productImageUrl;
    }

    /**
     * Puts the same title into both productName and brandName, so code that reads either field
     * sees the title.
     */
    public SimpleProduct(String title){
        this.productName = title;
        this.brandName = title;
    }

    /**
     * Sets only the name and the two flags. isCheck stays false and brandName stays null.
     */
    public SimpleProduct(String title, boolean isMy, boolean isPouch){
        this.productName = title;
        this.isPouch = isPouch;
        this.isMy = isMy;
    }

    public String getUidx() {
        return uidx;
    }

    public void setFavYn(String favYn) {
        this.favYn = favYn;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<String> getProductPersonalColors() {
        return productPersonalColors;
    }

    public void setProductPersonalColors(List<String> productPersonalColors) {
        this.productPersonalColors = productPersonalColors;
    }

    public String getFavYn() {
        return favYn;
    }

    public void setUidx(String uidx) {
        this.uidx = uidx;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getMyReviewYn() {
        return myReviewYn;
    }

    public void setMyReviewYn(String myReviewYn) {
        this.myReviewYn = myReviewYn;
    }


    public boolean isMy() {
        return isMy;
    }

    public void setMy(boolean my) {
        isMy = my;
    }

    public boolean isPouch() {
        return isPouch;
    }

    public void setPouch(boolean pouch) {
        isPouch = pouch;
    }


    @Override
    public int describeContents() {
        return 0;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getColorImageUrl() {
        return colorImageUrl;
    }

    public void setColorImageUrl(String colorImageUrl) {
        this.colorImageUrl = colorImageUrl;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getPerl() {
        return perl;
    }

    public void setPerl(String perl) {
        this.perl = perl;
    }

    public String getGlossy() {
        return glossy;
    }

    public void setGlossy(String glossy) {
        this.glossy = glossy;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getPear() {return pear;}

    public void setPear(String pear) {this.pear = pear;}

    public String getHotYn() {return hotYn;}

    public void setHotYn(String hotYn) {this.hotYn = hotYn;}

    public String getNewYn() {return newYn;}

    public void setNewYn(String newYn) {this.newYn = newYn;}

    public String getSurpYn() {return surpYn	;}

    public void setSurpYn(String surpYn) {this.surpYn = surpYn;}

    public String getFileId() {return fileId;}

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getProductReviewCount() {
        return productReviewCount;
    }

    public void setProductReviewCount(String productReviewCount) {
        this.productReviewCount = productReviewCount;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them. Any change here must be
     * made at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeString(brandName);
        dest.writeString(brandCode);
        dest.writeString(lineName);
        dest.writeString(price);
        dest.writeString(productImageUrl);
        dest.writeString(colorImageUrl);
        dest.writeString(color);
        dest.writeString(mainColor);
        dest.writeString(perl);
        dest.writeString(glossy);
        // Writes 0f when rating is null, because writeFloat takes a primitive and unboxing null
        // would throw.
        dest.writeFloat(rating != null ? rating : 0f);
        dest.writeString(myReviewYn);
        dest.writeString(myPouchYn);

        dest.writeByte((byte) (isMy ? 1 : 0));
        dest.writeByte((byte) (isPouch ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(uidx);
        dest.writeString(fileId);
        dest.writeInt(reviewCount);
        dest.writeInt(ratingCount);
        dest.writeString(pear);
        dest.writeString(hotYn);
        dest.writeString(newYn);
        dest.writeString(surpYn);
        dest.writeString(productReviewCount);

        dest.writeString(favYn);
        // A null list is written as a -1 length marker, which the reader turns back into null.
        dest.writeStringList(productPersonalColors);
    }

    public String getFilterCode() {
        return filterCode;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }

    public Integer getHorizontalScroll() { return horizontalScroll; }

    public void setHorizontalScroll(Integer horizontalScroll) { this.horizontalScroll = horizontalScroll;}

    public String getProductPrice() { return productPrice; }

    public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
}
