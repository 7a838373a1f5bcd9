/*
 * Carries a list of MainDataV4_EventBanner entries under the JSON key data.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventBannerV3Object {

    @SerializedName("data")
    public List<MainDataV4_EventBanner> data = new ArrayList<>();

    /**
     * Replaces the empty list from the initializer with the argument, so passing null leaves data
     * null.
     */
    public EventBannerV3Object(List<MainDataV4_EventBanner> data) {
        this.data = data;
    }

    public List<MainDataV4_EventBanner> getData() {
        return data;
    }

    public void setData(List<MainDataV4_EventBanner> data) {
        this.data = data;
    }
}
