/*
 * Models a newer main-data payload as Gson reads it: each annotated field maps one JSON key to
 * either a single section object or a list of section items. All of those sections are MainDataV4_
 * classes in this package. Gson fills the fields through the no-argument constructor and
 * reflection, while the getters and setters just read and replace those references. A section
 * missing from the JSON stays null, so consumers must check each one before use.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainDataV4Object
{
    @SerializedName("artistColor")
    @Expose
    public MainDataV4_ArtistColor artistColor;
    @SerializedName("mainBanners")
    @Expose
    public List<MainDataV4_MainBanner> mainBanners = null;
    @SerializedName("projectBanner")
    @Expose
    public MainDataV4_ProjectBanner projectBanner;
    @SerializedName("weeklyLipsCategories")
    @Expose
    public List<MainDataV4_WeeklyLipsCategory> weeklyLipsCategories = null;
    @SerializedName("weeklyHotProduct")
    @Expose
    public MainDataV4_WeeklyHotProduct weeklyHotProduct;
    @SerializedName("eventBanners")
    @Expose
    public List<MainDataV4_EventBanner> eventBanners = null;
    @SerializedName("weeklyReviews")
    @Expose
    public List<MainDataV4_WeeklyReview> weeklyReviews = null;
    @SerializedName("suggestBrands")
    @Expose
    public List<MainDataV4_Brand> suggestBrands = null;
    @SerializedName("mainLabels")
    @Expose
    public List<MainDataV4_MainLabel> mainLabels = null;
    @SerializedName("casts")
    @Expose
    public List<MainDataV4_Cast> casts = null;
    @SerializedName("events")
    @Expose
    public List<MainDataV4_Event> events = null;
    @SerializedName("notices")
    @Expose
    public List<MainDataV4_Notice> notices = null;
    /**
     * Gson calls this constructor, so the field initializers run before the JSON values are
     * assigned.
     */
    public MainDataV4Object()
    {
    }

    public MainDataV4_ArtistColor getArtistColor()
    {
        return this.artistColor;
    }

    public List<MainDataV4_Cast> getCasts()
    {
        return this.casts;
    }

    public List<MainDataV4_EventBanner> getEventBanners()
    {
        return this.eventBanners;
    }

    public List<MainDataV4_Event> getEvents()
    {
        return this.events;
    }

    public List<MainDataV4_MainBanner> getMainBanners()
    {
        return this.mainBanners;
    }

    public List<MainDataV4_MainLabel> getMainLabels()
    {
        return this.mainLabels;
    }

    public List<MainDataV4_Notice> getNotices()
    {
        return this.notices;
    }

    /**
     * projectBanner, artistColor and weeklyHotProduct are single objects, not lists. A JSON array
     * under one of those keys makes Gson throw instead of filling the field.
     */
    public MainDataV4_ProjectBanner getProjectBanner()
    {
        return this.projectBanner;
    }

    public List<MainDataV4_Brand> getSuggestBrands()
    {
        return this.suggestBrands;
    }

    public MainDataV4_WeeklyHotProduct getWeeklyHotProduct()
    {
        return this.weeklyHotProduct;
    }

    public List<MainDataV4_WeeklyLipsCategory> getWeeklyLipsCategories()
    {
        return this.weeklyLipsCategories;
    }

    public List<MainDataV4_WeeklyReview> getWeeklyReviews()
    {
        return this.weeklyReviews;
    }

    public void setArtistColor(MainDataV4_ArtistColor artistColor)
    {
        this.artistColor = artistColor;
    }

    public void setCasts(List<MainDataV4_Cast> casts)
    {
        this.casts = casts;
    }

    public void setEventBanners(List<MainDataV4_EventBanner> eventBanners)
    {
        this.eventBanners = eventBanners;
    }

    public void setEvents(List<MainDataV4_Event> events)
    {
        this.events = events;
    }

    public void setMainBanners(List<MainDataV4_MainBanner> mainBanners)
    {
        this.mainBanners = mainBanners;
    }

    public void setMainLabels(List<MainDataV4_MainLabel> mainLabels)
    {
        this.mainLabels = mainLabels;
    }

    public void setNotices(List<MainDataV4_Notice> notices)
    {
        this.notices = notices;
    }

    public void setProjectBanner(MainDataV4_ProjectBanner projectBanner)
    {
        this.projectBanner = projectBanner;
    }

    public void setSuggestBrands(List<MainDataV4_Brand> suggestBrands)
    {
        this.suggestBrands = suggestBrands;
    }

    public void setWeeklyHotProduct(MainDataV4_WeeklyHotProduct weeklyHotProduct)
    {
        this.weeklyHotProduct = weeklyHotProduct;
    }

    public void setWeeklyLipsCategories(List<MainDataV4_WeeklyLipsCategory> weeklyLipsCategories)
    {
        this.weeklyLipsCategories = weeklyLipsCategories;
    }

    public void setWeeklyReviews(List<MainDataV4_WeeklyReview> weeklyReviews)
    {
        this.weeklyReviews = weeklyReviews;
    }
}
