/*
 * Holds the section that MainDataV4Object keeps in artistColor, read by Gson from the key named in
 * each @SerializedName. Every value is a String except tags, which is a list of Strings. Nothing
 * is parsed or validated, so color and artistColorNo keep exactly the text received.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainDataV4_ArtistColor
{
    @SerializedName("artistColorNo")
    @Expose
    public String artistColorNo;
    @SerializedName("artistName")
    @Expose
    public String artistName;
    @SerializedName("artistProfileUrl")
    @Expose
    public String artistProfileUrl;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("colorName")
    @Expose
    public String colorName;
    @SerializedName("contents")
    @Expose
    public String contents;
    @SerializedName("imageUrl")
    @Expose
    public String imageUrl;
    /**
     * A missing or null tags key leaves this field null rather than an empty list, so loops over
     * getTags need a null check.
     */
    @SerializedName("tags")
    @Expose
    public List<String> tags = null;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Lets Gson construct the object through a normal constructor before it sets the fields from
     * JSON.
     */
    public MainDataV4_ArtistColor()
    {
    }

    public String getArtistColorNo()
    {
        return this.artistColorNo;
    }

    public String getArtistName()
    {
        return this.artistName;
    }

    public String getArtistProfileUrl()
    {
        return this.artistProfileUrl;
    }

    public String getColor()
    {
        return this.color;
    }

    public String getColorName()
    {
        return this.colorName;
    }

    public String getContents()
    {
        return this.contents;
    }

    public String getImageUrl()
    {
        return this.imageUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every holder of
     * this object.
     */
    public List<String> getTags()
    {
        return this.tags;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setArtistColorNo(String artistColorNo)
    {
        this.artistColorNo = artistColorNo;
    }

    public void setArtistName(String artistName)
    {
        this.artistName = artistName;
    }

    public void setArtistProfileUrl(String artistProfileUrl)
    {
        this.artistProfileUrl = artistProfileUrl;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setColorName(String colorName)
    {
        this.colorName = colorName;
    }

    public void setContents(String contents)
    {
        this.contents = contents;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setTags(List<String> tags)
    {
        this.tags = tags;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
