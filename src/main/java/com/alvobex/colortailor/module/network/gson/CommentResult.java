/*
 * Holds the reply to a comment action: code and message, plus commentCount and favCount, each
 * mapped by @SerializedName to the JSON key of the same name. All four are text, so the counts
 * need parsing before any arithmetic, and a missing key reads back as null.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class CommentResult {
    @SerializedName("code")
    public String code;
    @SerializedName("commentCount")
    public String commentCount;
    @SerializedName("favCount")
    public String favCount;
    @SerializedName("message")
    public String message;

    public String getCode() {
        return this.code;
    }

    public String getCommentCount() {
        return this.commentCount;
    }

    public String getFavCount() {
        return this.favCount;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
