/*
 * Holds a code and a name, each read from the JSON key of the same name.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class ResearchV4_PersonalColor {
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;
}
