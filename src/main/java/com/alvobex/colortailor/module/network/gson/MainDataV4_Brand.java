/*
 * Describes one element of MainDataV4Object.suggestBrands, with nested product lines held as
 * ItemV4_BrandLines objects. Gson reads each field from the key in its @SerializedName, and the Yn
 * fields, URLs and videoId all stay raw Strings. The class declares no constructor, so Java
 * supplies the default no-argument one that Gson uses.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainDataV4_Brand
{
    @SerializedName("brandCircleImageUrl")
    @Expose
    public String brandCircleImageUrl;
    @SerializedName("brandCode")
    @Expose
    public String brandCode;
    @SerializedName("brandDesc")
    @Expose
    public String brandDesc;
    @SerializedName("brandFileType")
    @Expose
    public String brandFileType;
    @SerializedName("brandFileUrl")
    @Expose
    public String brandFileUrl;
    @SerializedName("brandName")
    @Expose
    public String brandName;
    @SerializedName("eventYn")
    @Expose
    public String eventYn;
    /**
     * The generic type on the field lets Gson decode each element as an ItemV4_BrandLines. An
     * absent key leaves the field null instead of empty.
     */
    @SerializedName("lines")
    @Expose
    public List<ItemV4_BrandLines> lines = null;
    @SerializedName("newBrandYn")
    @Expose
    public String newBrandYn;
    @SerializedName("newProductYn")
    @Expose
    public String newProductYn;
    @SerializedName("thumbnailFileUrl")
    @Expose
    public String thumbnailFileUrl;
    @SerializedName("videoEncodedYn")
    @Expose
    public String videoEncodedYn;
    /**
     * The file, thumbnail and video fields are independent Strings; the class enforces no relation
     * among them, so any of them may be null on its own.
     */
    @SerializedName("videoId")
    @Expose
    public String videoId;

    public String getBrandCircleImageUrl()
    {
        return this.brandCircleImageUrl;
    }

    public String getBrandCode()
    {
        return this.brandCode;
    }

    public String getBrandDesc()
    {
        return this.brandDesc;
    }

    public String getBrandFileType()
    {
        return this.brandFileType;
    }

    public String getBrandFileUrl()
    {
        return this.brandFileUrl;
    }

    public String getBrandName()
    {
        return this.brandName;
    }

    public String getEventYn()
    {
        return this.eventYn;
    }

    /**
     * Returns the list reference held by the object, or null when the key was absent.
     */
    public List<ItemV4_BrandLines> getLines()
    {
        return this.lines;
    }

    public String getNewBrandYn()
    {
        return this.newBrandYn;
    }

    public String getNewProductYn()
    {
        return this.newProductYn;
    }

    public String getThumbnailFileUrl()
    {
        return this.thumbnailFileUrl;
    }

    public String getVideoEncodedYn()
    {
        return this.videoEncodedYn;
    }

    public String getVideoId()
    {
        return this.videoId;
    }

    public void setBrandCircleImageUrl(String brandCircleImageUrl)
    {
        this.brandCircleImageUrl = brandCircleImageUrl;
    }

    public void setBrandCode(String brandCode)
    {
        this.brandCode = brandCode;
    }

    public void setBrandDesc(String brandDesc)
    {
        this.brandDesc = brandDesc;
    }

    public void setBrandFileType(String brandFileType)
    {
        this.brandFileType = brandFileType;
    }

    public void setBrandFileUrl(String brandFileUrl)
    {
        this.brandFileUrl = brandFileUrl;
    }

    public void setBrandName(String brandName)
    {
        this.brandName = brandName;
    }

    public void setEventYn(String eventYn)
    {
        this.eventYn = eventYn;
    }

    public void setLines(List<ItemV4_BrandLines> lines)
    {
        this.lines = lines;
    }

    public void setNewBrandYn(String newBrandYn)
    {
        this.newBrandYn = newBrandYn;
    }

    public void setNewProductYn(String newProductYn)
    {
        this.newProductYn = newProductYn;
    }

    public void setThumbnailFileUrl(String thumbnailFileUrl)
    {
        this.thumbnailFileUrl = thumbnailFileUrl;
    }

    public void setVideoEncodedYn(String videoEncodedYn)
    {
        this.videoEncodedYn = videoEncodedYn;
    }

    public void setVideoId(String videoId)
    {
        this.videoId = videoId;
    }
}
