/*
 * Holds one item of MainDataV4Object.casts: four String fields that Gson reads from the keys in
 * their @SerializedName annotations, with plain getters and setters over them. magazineNo stays
 * text, so callers convert it when they need a number.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataV4_Cast
{
    @SerializedName("magazineNo")
    @Expose
    public String magazineNo;
    @SerializedName("seriesName")
    @Expose
    public String seriesName;
    @SerializedName("thumbnailImageUrl")
    @Expose
    public String thumbnailImageUrl;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Gson uses this no-argument constructor, and any field missing from the JSON stays null.
     */
    public MainDataV4_Cast()
    {
    }

    public String getMagazineNo()
    {
        return this.magazineNo;
    }

    public String getSeriesName()
    {
        return this.seriesName;
    }

    public String getThumbnailImageUrl()
    {
        return this.thumbnailImageUrl;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setMagazineNo(String magazineNo)
    {
        this.magazineNo = magazineNo;
    }

    public void setSeriesName(String seriesName)
    {
        this.seriesName = seriesName;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl)
    {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
