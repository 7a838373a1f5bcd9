/*
 * Has the same code and name shape as ResearchV4_PersonalColor, read from the JSON keys code and
 * name.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class ResearchV4_WeeklyLipsCategory {
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;
}
