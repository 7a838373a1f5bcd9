/*
 * Wraps a list of MainDataV4_Brand entries under the JSON key data. The list has no initializer,
 * so it is null when the key is absent.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyBrandV4Object {
    @SerializedName("data")
    @Expose
    public List<MainDataV4_Brand> data;

    public List<MainDataV4_Brand> getData() {
        return data;
    }

    public void setData(List<MainDataV4_Brand> data) {
        this.data = data;
    }


}
