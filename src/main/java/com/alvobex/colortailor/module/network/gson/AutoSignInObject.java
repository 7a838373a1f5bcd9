/*
 * Holds the response of an automatic sign-in as seventeen fields: sixteen strings bound by
 * @SerializedName to same-named JSON keys, plus an account key that Gson decodes into a nested
 * AccountObject. Several keys, such as email, nickname, token, userNo and version, appear both
 * here and inside account, and nothing here keeps the two copies in agreement. All string values
 * are kept as raw text with no parsing or validation.
 */
package com.alvobex.colortailor.module.network.gson;

import com.google.gson.annotations.SerializedName;

public class AutoSignInObject {
    /**
     * account is null when the JSON omits the key or sends null, so code reading through
     * getAccount() needs a null check before touching its fields.
     */
    @SerializedName("account") public AccountObject account;
    /**
     * accountNonExpired and accountNonLocked are strings, not booleans, so any test on them must
     * compare their text.
     */
    @SerializedName("accountNonExpired") public String accountNonExpired;
    @SerializedName("accountNonLocked") public String accountNonLocked;
    @SerializedName("agreementYn") public String agreementYn;
    @SerializedName("birthday") public String birthday;
    @SerializedName("email") public String email;
    @SerializedName("enabled") public String enabled;
    @SerializedName("favTexture") public String favTexture;
    @SerializedName("gender") public String gender;
    @SerializedName("nickname") public String nickname;
    @SerializedName("profileUrl") public String profileUrl;
    @SerializedName("pushSendYn") public String pushSendYn;
    @SerializedName("timeStamp") public String timeStamp;
    @SerializedName("token") public String token;
    @SerializedName("userNo") public String userNo;
    @SerializedName("username") public String username;
    @SerializedName("version") public String version;

    /**
     * Parameters come in an order unlike the field list, with the nested account fourth, after the
     * two account-status strings; the sixteen String parameters can be swapped without a compile
     * error. Nothing is copied out of account into the duplicate top-level fields, and nulls are
     * stored as passed. With no no-argument constructor present, Gson creates instances without
     * calling this one.
     */
    public AutoSignInObject(String username, String accountNonExpired, String accountNonLocked, AccountObject account, String enabled, String version, String userNo, String token, String email, String profileUrl, String nickname, String birthday, String gender, String favTexture, String agreementYn, String pushSendYn, String timeStamp) {
        this.username = username;
        this.accountNonExpired = accountNonExpired;
        this.accountNonLocked = accountNonLocked;
        this.account = account;
        this.enabled = enabled;
        this.version = version;
        this.userNo = userNo;
        this.token = token;
        this.email = email;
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
     * Returns the nested object itself, so changes made through it are seen by every holder of
     * this AutoSignInObject.
     */
    public AccountObject getAccount() {
        return this.account;
    }

    public String getAccountNonExpired() {
        return this.accountNonExpired;
    }

    public String getAccountNonLocked() {
        return this.accountNonLocked;
    }

    public String getAgreementYn() {
        return this.agreementYn;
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
     * Replaces the nested account wholesale; top-level duplicates such as email or token keep
     * their old values.
     */
    public void setAccount(AccountObject accountObject) {
        this.account = accountObject;
    }

    public void setAccountNonExpired(String accountNonExpired) {
        this.accountNonExpired = accountNonExpired;
    }

    public void setAccountNonLocked(String accountNonLocked) {
        this.accountNonLocked = accountNonLocked;
    }

    public void setAgreementYn(String agreementYn) {
        this.agreementYn = agreementYn;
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
