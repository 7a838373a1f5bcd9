package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in / sign-up reply: result code, message and the signed-in user.
 */
public class LogInV4 extends ResponseDataV4 {
    @SerializedName("user") public LogInV4_Data user;

    public LogInV4_Data getUser() {
        return user;
    }
}
