/*
 * Groups four lists read from JSON by Gson: personal color entries, popular keywords, search tags
 * and weekly lip categories, each bound to its key by @SerializedName. None of the lists has an
 * initializer, so any list whose key is missing stays null. The getters and setters read and write
 * the public fields without copying.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResearchV4Object {
    @SerializedName("personalColors")
    public ArrayList<ResearchV4_PersonalColor> personalColors;

    @SerializedName("popularKeywords")
    public ArrayList<String> popularKeywords;

    @SerializedName("searchTags")
    public ArrayList<String> searchTags;

    @SerializedName("weeklyLipsCategories")
    public ArrayList<ResearchV4_WeeklyLipsCategory> weeklyLipsCategories;

    /**
     * Returns the live list, so changes the caller makes are seen by this object.
     */
    public ArrayList<ResearchV4_PersonalColor> getPersonalColors() {
        return personalColors;
    }

    public ArrayList<String> getPopularKeywords() {
        return popularKeywords;
    }

    public ArrayList<String> getSearchTags() {
        return searchTags;
    }

    public ArrayList<ResearchV4_WeeklyLipsCategory> getWeeklyLipsCategories() {
        return weeklyLipsCategories;
    }

    public void setPersonalColors(ArrayList<ResearchV4_PersonalColor> personalColors) {
        this.personalColors = personalColors;
    }

    public void setPopularKeywords(ArrayList<String> popularKeywords) {
        this.popularKeywords = popularKeywords;
    }

    public void setSearchTags(ArrayList<String> searchTags) {
        this.searchTags = searchTags;
    }

    public void setWeeklyLipsCategories(ArrayList<ResearchV4_WeeklyLipsCategory> weeklyLipsCategories) {
        this.weeklyLipsCategories = weeklyLipsCategories;
    }
}
