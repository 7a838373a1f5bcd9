/*
 * Holds one brand's data as thirteen string fields, with a getter and setter per field, and
 * implements Parcelable so the object can go into an Intent or Bundle. writeToParcel and the
 * Parcel constructor carry the same fields in the same sequence, and CREATOR connects that
 * constructor to Android's unparcelling. Nothing is validated: setters store whatever they get,
 * including null.
 */
package com.alvobex.colortailor.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandItem implements Parcelable {

	/**
	 * Fields are public, so callers may bypass the getters and setters; both routes reach the same
	 * storage.
	 */
	public String brandId;
	public String brandCode;
	public String brandName;	
	public String affiliatedYn;
	public String storeYn;
	public String brandLogo;
	public String brandLogoCircle;
	public String productCnt;
	public String orderType;
	public String nmGroup;
    public String newYn;
    public String brandUrl;//브랜드 바로가기 url
    public String brandNew;//new 플레그
	
	public String getAffiliatedYn() {
		return affiliatedYn;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public String getBrandId() {
		return brandId;
	}
	public String getBrandLogo() {
		return brandLogo;
	}
	public String getBrandLogoCircle() {
		return brandLogoCircle;
	}
	public String getBrandName() {
		return brandName;
	}
    public String getBrandNew() {
        return brandNew;
    }
    public String getBrandUrl() {
        return brandUrl;
    }
    public String getNewYn() {
        return newYn;
    }
    public String getNmGroup() {
		return nmGroup;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getProductCnt() {
		return productCnt;
	}
	public String getStoreYn() {
		return storeYn;
	}
	public void setAffiliatedYn(String affiliatedYn) {
		this.affiliatedYn = affiliatedYn;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}
	public void setBrandLogoCircle(String brandLogoCircle) {
		this.brandLogoCircle = brandLogoCircle;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
    public void setBrandNew(String brandNew) {
        this.brandNew = brandNew;
    }
    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }
    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }
    public void setNmGroup(String nmGroup) {
		this.nmGroup = nmGroup;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setProductCnt(String productCnt) {
		this.productCnt = productCnt;
	}
	public void setStoreYn(String storeYn) {
		this.storeYn = storeYn;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor, so the parcel needs no
		// special-content flag.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(brandId);
		dest.writeString(brandCode);
		dest.writeString(brandName);
		dest.writeString(affiliatedYn);
		dest.writeString(storeYn);		
		dest.writeString(brandLogo);
		dest.writeString(brandLogoCircle);
		dest.writeString(productCnt);
		dest.writeString(orderType);
		dest.writeString(nmGroup);
        dest.writeString(newYn);
        dest.writeString(brandUrl);
        dest.writeString(brandNew);
	}
	
	/**
	 * Android finds this static field by its exact name, CREATOR, when rebuilding a BrandItem from
	 * a Parcel; it hands the work to the Parcel constructor.
	 */
	public static final Creator<BrandItem> CREATOR = new Creator<BrandItem>() {
		
		@Override
		public BrandItem[] newArray(int size) {
			return new BrandItem[size];
		}
		
		@Override
		public BrandItem createFromParcel(Parcel source) {
				
			return new BrandItem(source);
		}
	};
	
	/**
	 * Leaves every field null; values are filled in later through the setters or by direct
	 * assignment.
	 */
	public BrandItem() {

		
	}
	
	/**
	 * Reads in the same sequence as writeToParcel. Every field is a string, so a mismatched
	 * sequence would throw nothing and would quietly move values into the wrong fields.
	 */
	public BrandItem(Parcel source) {
		
		brandId  = source.readString();
		brandCode = source.readString();
		brandName = source.readString();
		affiliatedYn  = source.readString();
		storeYn = source.readString();
		brandLogo = source.readString();
		brandLogoCircle = source.readString();
		productCnt  = source.readString();
		orderType = source.readString();
		nmGroup  = source.readString();
        newYn  = source.readString();
        brandUrl  = source.readString();
        brandNew = source.readString();
	}
}
