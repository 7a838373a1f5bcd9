/*
 * Holds a result read from JSON: a code, a message and an article number, each bound by
 * @SerializedName to the key of the same name. Nothing here interprets the code, so callers decide
 * what each value means.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class TalkRegResult {
    @SerializedName(value = "articleNo")
    public String articleNo;

    @SerializedName(value = "code")
    public String code;

    @SerializedName(value = "message")
    public String message;

    public String getArticleNo() {
        return articleNo;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
