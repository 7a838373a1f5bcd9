/*
 * Holds one block-list entry as seven string fields, each mapped to a JSON key by @SerializedName
 * and marked @Expose so it stays included when Gson is built to handle only exposed fields. Values
 * are kept as raw text.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockUser {
    @Expose
    @SerializedName("blockReason")
    public String blockReason;
    @Expose
    @SerializedName("blockUserId")
    public String blockUserId;
    /**
     * The JSON key and field are nickname, but the accessors are getNickName and setNickName with
     * a capital N, so bean-style reflection sees a property named nickName, not nickname.
     */
    @Expose
    @SerializedName("nickname")
    public String nickname;
    @Expose
    @SerializedName("no")
    public String no;
    @Expose
    @SerializedName("personalColor")
    public String personalColor;
    @Expose
    @SerializedName("profile")
    public String profile;
    /**
     * userId and blockUserId are separate keys; nothing here relates or compares them.
     */
    @Expose
    @SerializedName("userId")
    public String userId;

    public String getBlockReason() {
        return this.blockReason;
    }

    public String getBlockUserId() {
        return this.blockUserId;
    }

    public String getNickName() {
        return this.nickname;
    }

    public String getNo() {
        return this.no;
    }

    public String getPersonalColor() {
        return this.personalColor;
    }

    public String getProfile() {
        return this.profile;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public void setBlockUserId(String blockUserId) {
        this.blockUserId = blockUserId;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPersonalColor(String personalColor) {
        this.personalColor = personalColor;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
