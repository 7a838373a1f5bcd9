/*
 * Holds one account record as twenty string fields, each bound by @SerializedName to a JSON key of
 * the same spelling, so Gson reads and writes it without needing a naming policy. Every value,
 * including enabled, birthday, version and timeStamp, is kept as raw text; nothing here parses,
 * checks or converts it. The fields are public and also reachable through plain getters and
 * setters, and AutoSignInObject nests one of these under its account key.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class AccountObject {
    /**
     * Fields are declared alphabetically, which does not match the constructor's parameter order;
     * Gson matches JSON by key name, so declaration order has no effect on parsing.
     */
    @SerializedName("agreement1Yn") public String agreement1Yn;
    @SerializedName("agreement2Yn") public String agreement2Yn;
    @SerializedName("agreement3Yn") public String agreement3Yn;
    @SerializedName("agreement4Yn") public String agreement4Yn;
    @SerializedName("agreementYn") public String agreementYn;
    @SerializedName("authorities") public String authorities;
    @SerializedName("birthday") public String birthday;
    @SerializedName("email") public String email;
    @SerializedName("enabled") public String enabled;
    @SerializedName("favTexture") public String favTexture;
    @SerializedName("gender") public String gender;
    /**
     * loginToken and token are separate keys; neither the constructor nor the setters copy one
     * into the other.
     */
    @SerializedName("loginToken") public String loginToken;
    @SerializedName("nickname") public String nickname;
    @SerializedName("profileUrl") public String profileUrl;
    @SerializedName("pushSendYn") public String pushSendYn;
    @SerializedName("timeStamp") public String timeStamp;
    @SerializedName("token") public String token;
    @SerializedName("userNo") public String userNo;
    @SerializedName("username") public String username;
    @SerializedName("version") public String version;

    /**
     * Takes all twenty values positionally, in an order unlike the field list: username,
     * authorities, enabled, version, userNo, token, email, the four numbered agreements,
     * loginToken, profileUrl, nickname, birthday, gender, favTexture, agreementYn, pushSendYn,
     * timeStamp. Since every parameter is a String, swapping two arguments still compiles and
     * silently stores values under the wrong keys. No argument is checked, so nulls are stored as
     * given. There is no no-argument constructor, so Gson creates instances without running this
     * one, and keys missing from the JSON stay null.
     */
    public AccountObject(String username, String authorities, String enabled, String version, String userNo, String token, String email, String agreement1Yn, String agreement2Yn, String agreement3Yn, String agreement4Yn, String loginToken, String profileUrl, String nickname, String birthday, String gender, String favTexture, String agreementYn, String pushSendYn, String timeStamp) {
        this.username = username;
        this.authorities = authorities;
        this.enabled = enabled;
        this.version = version;
        this.userNo = userNo;
        this.token = token;
        this.email = email;
        this.agreement1Yn = agreement1Yn;
        this.agreement2Yn = agreement2Yn;
        this.agreement3Yn = agreement3Yn;
        this.agreement4Yn = agreement4Yn;
        this.loginToken = loginToken;
        this.profileUrl = profileUrl;
        this.nickname = nickname;
        this.birthday = birthday;
        this.gender = gender;
        this.favTexture = favTexture;
        this.agreementYn = agreementYn;
        this.pushSendYn = pushSendYn;
        this.timeStamp = timeStamp;
    }

    /**
     * Getters return the stored reference unchanged, so a key absent from the JSON reads back as
     * null.
     */
    public String getAgreement1Yn() {
        return this.agreement1Yn;
    }

    public String getAgreement2Yn() {
        return this.agreement2Yn;
    }

    public String getAgreement3Yn() {
        return this.agreement3Yn;
    }

    public String getAgreement4Yn() {
        return this.agreement4Yn;
    }

    public String getAgreementYn() {
        return this.agreementYn;
    }

    public String getAuthorities() {
        return this.authorities;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEnabled() {
        return this.enabled;
    }

    public String getFavTexture() {
        return this.favTexture;
    }

    public String getGender() {
        return this.gender;
    }

    public String getLoginToken() {
        return this.loginToken;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getProfileUrl() {
        return this.profileUrl;
    }

    public String getPushSendYn() {
        return this.pushSendYn;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserNo() {
        return this.userNo;
    }

    public String getUsername() {
        return this.username;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Setters overwrite one field with no checks; because the fields are public, direct assignment
     * has exactly the same effect.
     */
    public void setAgreement1Yn(String agreement1Yn) {
        this.agreement1Yn = agreement1Yn;
    }

    public void setAgreement2Yn(String agreement2Yn) {
        this.agreement2Yn = agreement2Yn;
    }

    public void setAgreement3Yn(String agreement3Yn) {
        this.agreement3Yn = agreement3Yn;
    }

    public void setAgreement4Yn(String agreement4Yn) {
        this.agreement4Yn = agreement4Yn;
    }

    public void setAgreementYn(String agreementYn) {
        this.agreementYn = agreementYn;
    }

    public void setAuthorities(String authorities) {
        this.authorities = authorities;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setFavTexture(String favTexture) {
        this.favTexture = favTexture;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setPushSendYn(String pushSendYn) {
        this.pushSendYn = pushSendYn;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
