package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

/**
 * The plain reply: a result code ("S" success, "F" failure, or an error code) and a message.
 */
public class ResponseDataV4 {
    @SerializedName("code") public String code;
    @SerializedName("message") public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
