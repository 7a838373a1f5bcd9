package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * The main screen's project banner.
 */
public class MainDataV4_ProjectBanner {
    @SerializedName("imageUrl") public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
