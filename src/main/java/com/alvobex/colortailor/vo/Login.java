/*
 * Holds a user's login and account data in public string fields, filled by one of several
 * constructors or by setters. Three methods turn it into JSON text: toJSON for a login request,
 * toAccountJSON for account details, and toAccountJSON_agree for the same details plus agreement
 * flags and personal colour. Each returns an empty string if building the JSON throws a
 * JSONException. The two account methods also rewrite the email and birthday fields in place, so
 * calling them changes the object.
 */
package com.alvobex.colortailor.vo;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;

public class Login {
    public String loginType;
    public String userId;
    public String username;
    public String password;
    /**
     * None of the JSON methods read this field or model. They put AppConstants.OS and Build.MODEL
     * directly.
     */
    public String os;
    public String email;
    public String nickname;
    public String gender;
    public String birthday;
    public String favTexture;
    public String favColor;
    public String push;
    public String loginId;
    public String userNo;
    public String loginToken;
    public String profileFileId;
    public String model;

    // agreement
    public String agreementYn;
    /**
     * The four numbered flags and personalColor are sent only by toAccountJSON_agree. agreementYn
     * is not put into any JSON here.
     */
    public String agreement1Yn;
    public String agreement2Yn;
    public String agreement3Yn;
    public String agreement4Yn;
    public String personalColor;

    public String statusMessage;
    public String instagramUrl;
    public String youtubeUrl;
    public String facebookUrl;
    public String nblogUrl;

    /**
     * timeStamp is sent only when loginToken is non-null, as the pair at the loginToken check
     * shows.
     */
    public String timeStamp;
    public String pushSendYn;
    public String profile;
    public String profileUrl;

    public String getPersonalColor() {
        return personalColor;
    }

    public void setPersonalColor(String personalColor) {
        this.personalColor = personalColor;
    }

    public void setAgreementYn(String agreementYn) {
        this.agreementYn = agreementYn;
    }

    public String getAgreementYn() {
        return agreementYn;
    }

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

    public String getAgreement1Yn() {
        return agreement1Yn;
    }

    public String getAgreement2Yn() {
        return agreement2Yn;
    }

    public String getAgreement3Yn() {
        return agreement3Yn;
    }

    public String getAgreement4Yn() {
        return agreement4Yn;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setPushSendYn(String pushSendYn) {
        this.pushSendYn = pushSendYn;
    }

    public String getPushSendYn() {
        return pushSendYn;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNblogUrl(String nblogUrl) {
        this.nblogUrl = nblogUrl;
    }

    public String getNblogUrl() {
        return nblogUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOs() {
        return os;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setFavColor(String favColor) {
        this.favColor = favColor;
    }

    public String getFavColor() {
        return favColor;
    }

    public void setFavTexture(String favTexture) {
        this.favTexture = favTexture;
    }

    public String getFavTexture() {
        return favTexture;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setProfileFileId(String profileFileId) {
        this.profileFileId = profileFileId;
    }

    public String getProfileFileId() {
        return profileFileId;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public String getPush() {
        return push;
    }

    /**
     * Leaves all fields null. email and birthday must be set before either account method is
     * called, since both call replaceAll on them and a NullPointerException is not caught by the
     * JSONException handler.
     */
    public Login() {
    }

    /**
     * Sets just the fields toJSON reads: username, password and push.
     */
    public Login(String username, String password, String push) {
        this.username = username;
        this.password = password;
        this.push = push;
    }

    /**
     * Sets the fields toAccountJSON reads. Agreement flags, personalColor, social links and userId
     * stay null.
     */
    public Login(String username, String password, String email, String nickname, String gender, String birthday,
            String favTexture, String favColor, String push, String loginToken, String profileFileId, String timeStamp) {
        this.username = username;
        this.password = password;
        this.email = email;
        this.nickname = nickname;
        this.gender = gender;
        this.birthday = birthday;
        this.favTexture = favTexture;
        this.favColor = favColor;
        this.push = push;
        this.loginToken = loginToken;
        this.profileFileId = profileFileId;
        this.timeStamp = timeStamp;
    }

    /**
     * Adds the status message, four link fields and userId to the account fields. None of the
     * three JSON methods sends these extra values.
     */
    public Login(String username, String password, String email, String nickname, String gender, String birthday,
            String favTexture, String favColor, String push, String loginToken, String profileFileId,
            String statusMessage, String instagramUrl, String youtubeUrl, String facebookUrl, String nblogUrl,
            String timeStamp, String userId) {
        this.username = username;
        this.password = password;
        this.email = email;
        this.nickname = nickname;
        this.gender = gender;
        this.birthday = birthday;
        this.favTexture = favTexture;
        this.favColor = favColor;
        this.push = push;
        this.loginToken = loginToken;
        this.profileFileId = profileFileId;
        this.statusMessage = statusMessage;
        this.instagramUrl = instagramUrl;
        this.youtubeUrl = youtubeUrl;
        this.facebookUrl = facebookUrl;
        this.nblogUrl = nblogUrl;
        this.timeStamp = timeStamp;
        this.userId = userId;
    }

    /**
     * Leaves favTexture and favColor null. When toAccountJSON_agree then puts them, org.json's put
     * with a null value drops the key, so they are absent from the output.
     */
    public Login(String username, String password, String email, String nickname, String gender, String birthday,
            String push, String loginToken, String profileFileId, String timeStamp, String agreement1Yn,
            String agreement2Yn, String agreement3Yn, String agreement4Yn, String personalColor) {
        this.username = username;
        this.password = password;
        this.email = email;
        this.nickname = nickname;
        this.gender = gender;
        this.birthday = birthday;
        this.push = push;
        this.loginToken = loginToken;
        this.profileFileId = profileFileId;
        this.timeStamp = timeStamp;
        this.agreement1Yn = agreement1Yn;
        this.agreement2Yn = agreement2Yn;
        this.agreement3Yn = agreement3Yn;
        this.agreement4Yn = agreement4Yn;
        this.personalColor = personalColor;
    }

    /**
     * Builds the login body. encYn is always "Y", while os and model come from AppConstants.OS and
     * Build.MODEL, not from this object's fields.
     */
    public String toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", getUsername());
            jsonObject.put("password", getPassword());
            jsonObject.put("os", AppConstants.OS);
            jsonObject.put("encYn", "Y");
            jsonObject.put("model", Build.MODEL);
            // push is added only when set. Otherwise the key is absent from the output.
            if (push != null)
                jsonObject.put("push", push);
        } catch (JSONException e) {
            e.getMessage();
            e.printStackTrace();
            // On failure the caller gets "" rather than null, so an empty result should be treated
            // as a failed build.
            return "";
        }
        return jsonObject.toString();
    }

    public String toAccountJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", getUsername());
            email = email.replaceAll("\\n", "");
            jsonObject.put("email", getEmail());
            jsonObject.put("os", AppConstants.OS);
            jsonObject.put("password", getPassword());
            jsonObject.put("nickname", getNickname());
            jsonObject.put("gender", getGender());
            // Removes every dot and writes the result back, so "1990.01.02" is sent and kept as
            // "19900102". Running it again changes nothing.
            birthday = birthday.replaceAll("\\.", "");
            jsonObject.put("birthday", birthday);
            jsonObject.put("favTexture", getFavTexture());
            jsonObject.put("favColor", getFavColor());
            jsonObject.put("profileFileId", getProfileFileId());
            jsonObject.put("model", Build.MODEL);
            if (push != null)
                jsonObject.put("push", push);
            // loginToken and timeStamp go out together only when a token exists. If timeStamp is
            // null, put drops that key and only loginToken appears.
            if (getLoginToken() != null) {
                jsonObject.put("loginToken", getLoginToken());
                jsonObject.put("timeStamp", getTimeStamp());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * Produces the same keys as toAccountJSON, with the same in-place edits to email and birthday,
     * then adds the four agreement flags and personalColor.
     */
    public String toAccountJSON_agree() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", getUsername());
            email = email.replaceAll("\\n", "");
            jsonObject.put("email", getEmail());
            jsonObject.put("os", AppConstants.OS);
            jsonObject.put("password", getPassword());
            jsonObject.put("nickname", getNickname());
            jsonObject.put("gender", getGender());
            birthday = birthday.replaceAll("\\.", "");
            jsonObject.put("birthday", birthday);
            jsonObject.put("favTexture", getFavTexture());
            jsonObject.put("favColor", getFavColor());
            jsonObject.put("profileFileId", getProfileFileId());
            jsonObject.put("model", Build.MODEL);
            if (push != null)
                jsonObject.put("push", push);
            if (getLoginToken() != null) {
                jsonObject.put("loginToken", getLoginToken());
                jsonObject.put("timeStamp", getTimeStamp());
            }
            // These five are put without null checks. A null value simply leaves its key out of
            // the JSON.
            jsonObject.put("agreement1Yn", getAgreement1Yn());
            jsonObject.put("agreement2Yn", getAgreement2Yn());
            jsonObject.put("agreement3Yn", getAgreement3Yn());
            jsonObject.put("agreement4Yn", getAgreement4Yn());
            jsonObject.put("personalColor", getPersonalColor());
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }
}
