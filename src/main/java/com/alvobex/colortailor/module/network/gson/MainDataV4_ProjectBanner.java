/*
 * Gson fills the banner's image address and link from their JSON keys; the getters return those
 * strings as read, null when absent.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * The main screen's project banner.
 */
public class MainDataV4_ProjectBanner {
    @SerializedName("imageUrl") public String imageUrl;
    @SerializedName("link") public String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
