/*
 * Wraps a single string under the JSON key confirmYn; the constructor is the only way to create
 * one here, and it takes that value.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class ConfirmYnObject {

    @SerializedName("confirmYn")
    public String confirmYn;

    public ConfirmYnObject(String confirmYn) {
        this.confirmYn = confirmYn;
    }

    public String getConfirmYn() {
        return confirmYn;
    }

    public void setConfirmYn(String confirmYn) {
        this.confirmYn = confirmYn;
    }
}
