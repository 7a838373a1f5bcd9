/*
 * Carries the three values sent when uploading a comment, each bound by @SerializedName to the
 * JSON key that Gson writes for it.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class CommentUploadObjectV4 {
    @SerializedName("comments")
    public String comments;
    @SerializedName("parentNo")
    public String parentNo;
    @SerializedName("rootParentNo")
    public String rootParentNo;

    /**
     * Parameter order is comments, rootParentNo, parentNo, unlike the field order; all three are
     * Strings, so swapping the last two compiles and sends each id under the other key. By default
     * Gson leaves null fields out of the JSON it writes, so a null argument drops that key from
     * the request.
     */
    public CommentUploadObjectV4(String comments, String rootParentNo, String parentNo) {
        this.comments = comments;
        this.rootParentNo = rootParentNo;
        this.parentNo = parentNo;
    }

    public String getComments() {
        return this.comments;
    }

    public String getParentNo() {
        return this.parentNo;
    }

    public String getRootParentNo() {
        return this.rootParentNo;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public void setRootParentNo(String rootParentNo) {
        this.rootParentNo = rootParentNo;
    }
}
