/*
 * Holds one account's login and profile fields as mutable strings and turns a subset of them into
 * JSON request bodies. Callers fill the object through a constructor or the setters, then call
 * toJSON for a username/password body or toJSON_SignUp for a body that also carries email,
 * nickname, birthday and three agreement flags. Both bodies add the OS constant from AppConstants
 * and the device model from Build.MODEL. toJSON_SignUp rewrites the email and birthday fields in
 * place before reading them, so calling it changes the object's state. Both methods return an
 * empty string when JSONObject reports an error.
 */
package com.alvobex.colortailor.module.network.gson;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;

/**
 * Fields are public and also have getters and setters, so both paths read and write the same
 * state. Every value, including times and flags, is held as a String with no parsing or
 * validation.
 */
public class LogInV4_Data
{
    public String agreement1Yn;
    public String agreement2Yn;
    public String agreement3Yn;
    public String agreement4Yn;
    public String agreement5Yn;
    public String birthday;
    public String email;
    public String emailSendYn;
    public String etiquettePushSendYn;
    public String facebookUrl;
    public String instagramUrl;
    public String lastLoginTime;
    public String loginId;
    public String loginToken;
    public String loginType;
    public String modelName;
    public String nblogUrl;
    public String nickname;
    public String osType;
    public String password;
    public String personalColor;
    public String personalColorName;
    public String profileUrl;
    public String pushSendYn;
    public String timeStamp;
    public String updatePasswordTime;
    public String userNo;
    public String username;
    public String youtubeUrl;

    /**
     * Leaves every field null. toJSON then omits the username and password keys, because
     * org.json's put with a null value removes that key instead of storing it.
     */
    public LogInV4_Data()
    {
    }

    /**
     * Sets only the two fields that toJSON reads, which is enough to build a login request body.
     */
    public LogInV4_Data(String username, String password)
    {
        this.username = username;
        this.password = password;
    }

    /**
     * Fills the fields toJSON_SignUp reads except agreement4Yn, which is not a parameter; the
     * sign-up body sends an empty string for that key anyway. The email and birthday passed here
     * must be non-null before toJSON_SignUp runs.
     */
    public LogInV4_Data(String username, String password, String email, String nickname, String birthday, String agreement1Yn, String agreement2Yn,
            String agreement3Yn)
    {
        this.username = username;
        this.password = password;
        this.email = email;
        this.nickname = nickname;
        this.birthday = birthday;
        this.agreement1Yn = agreement1Yn;
        this.agreement2Yn = agreement2Yn;
        this.agreement3Yn = agreement3Yn;
        this.agreement4Yn = agreement4Yn;
    }

    public String getAgreement1Yn()
    {
        return agreement1Yn;
    }

    public String getAgreement2Yn()
    {
        return agreement2Yn;
    }

    public String getAgreement3Yn()
    {
        return agreement3Yn;
    }

    public String getAgreement4Yn()
    {
        return agreement4Yn;
    }

    public String getAgreement5Yn()
    {
        return agreement5Yn;
    }

    public String getBirthday()
    {
        return birthday;
    }

    public String getEmail()
    {
        return email;
    }

    public String getEmailSendYn()
    {
        return emailSendYn;
    }

    public String getEtiquettePushSendYn()
    {
        return etiquettePushSendYn;
    }

    public String getFacebookUrl()
    {
        return facebookUrl;
    }

    public String getInstagramUrl()
    {
        return instagramUrl;
    }

    public String getLastLoginTime()
    {
        return lastLoginTime;
    }

    public String getLoginId()
    {
        return loginId;
    }

    public String getLoginToken()
    {
        return loginToken;
    }

    public String getLoginType()
    {
        return loginType;
    }

    public String getModelName()
    {
        return modelName;
    }

    public String getNblogUrl()
    {
        return nblogUrl;
    }

    public String getNickname()
    {
        return nickname;
    }

    public String getOsType()
    {
        return osType;
    }

    public String getPassword()
    {
        return password;
    }

    public String getPersonalColor()
    {
        return personalColor;
    }

    public String getPersonalColorName()
    {
        return personalColorName;
    }

    public String getProfileUrl()
    {
        return profileUrl;
    }

    public String getPushSendYn()
    {
        return pushSendYn;
    }

    public String getTimeStamp()
    {
        return timeStamp;
    }

    public String getUpdatePasswordTime()
    {
        return updatePasswordTime;
    }

    public String getUserNo()
    {
        return userNo;
    }

    public String getUsername()
    {
        return username;
    }

    public String getYoutubeUrl()
    {
        return youtubeUrl;
    }

    public void setAgreement1Yn(String agreement1Yn)
    {
        this.agreement1Yn = agreement1Yn;
    }

    public void setAgreement2Yn(String agreement2Yn)
    {
        this.agreement2Yn = agreement2Yn;
    }

    public void setAgreement3Yn(String agreement3Yn)
    {
        this.agreement3Yn = agreement3Yn;
    }

    public void setAgreement4Yn(String agreement4Yn)
    {
        this.agreement4Yn = agreement4Yn;
    }

    public void setAgreement5Yn(String agreement5Yn)
    {
        this.agreement5Yn = agreement5Yn;
    }

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setEmailSendYn(String emailSendYn)
    {
        this.emailSendYn = emailSendYn;
    }

    public void setEtiquettePushSendYn(String etiquettePushSendYn)
    {
        this.etiquettePushSendYn = etiquettePushSendYn;
    }

    public void setFacebookUrl(String facebookUrl)
    {
        this.facebookUrl = facebookUrl;
    }

    public void setInstagramUrl(String instagramUrl)
    {
        this.instagramUrl = instagramUrl;
    }

    public void setLastLoginTime(String lastLoginTime)
    {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoginId(String loginId)
    {
        this.loginId = loginId;
    }

    public void setLoginToken(String loginToken)
    {
        this.loginToken = loginToken;
    }

    public void setLoginType(String loginType)
    {
        this.loginType = loginType;
    }

    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }

    public void setNblogUrl(String nblogUrl)
    {
        this.nblogUrl = nblogUrl;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setOsType(String osType)
    {
        this.osType = osType;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setPersonalColor(String personalColor)
    {
        this.personalColor = personalColor;
    }

    public void setPersonalColorName(String personalColorName)
    {
        this.personalColorName = personalColorName;
    }

    public void setProfileUrl(String profileUrl)
    {
        this.profileUrl = profileUrl;
    }

    public void setPushSendYn(String pushSendYn)
    {
        this.pushSendYn = pushSendYn;
    }

    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public void setUpdatePasswordTime(String updatePasswordTime)
    {
        this.updatePasswordTime = updatePasswordTime;
    }

    public void setUserNo(String userNo)
    {
        this.userNo = userNo;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setYoutubeUrl(String youtubeUrl)
    {
        this.youtubeUrl = youtubeUrl;
    }

    /**
     * Builds the login body from username and password plus fixed os and model entries. The osType
     * and modelName fields are not consulted.
     */
    public String toJSON()
    {
        JSONObject jsonObject = new JSONObject();
        // Stays empty if a put throws, so on failure callers get an empty string rather than null.
        String ret = "";
        try
        {
            jsonObject.put("username", getUsername());
            jsonObject.put("password", getPassword());
            jsonObject.put("os", AppConstants.OS);
            jsonObject.put("model", Build.MODEL);
            ret = jsonObject.toString();
        }
        catch (JSONException e)
        {
            e.getMessage();
            // The error is printed and swallowed, and the method still returns ret, which is the
            // empty string here.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Builds the sign-up body, but unlike toJSON it first rewrites email and birthday on the
     * object itself. Calling it a second time changes nothing further, because no newlines or dots
     * are left to strip.
     */
    public String toJSON_SignUp()
    {
        JSONObject joinjson = new JSONObject();
        String _joinjson = "";
        try
        {
            joinjson.put("username", getUsername());
            joinjson.put("password", getPassword());

            // Strips every newline from email and writes the result back to the field, so getEmail
            // on the next line and any later caller see the cleaned value. A null email raises
            // NullPointerException, which the JSONException catch does not handle.
            email = email.replaceAll("\\n", "");

            joinjson.put("email", getEmail());
            joinjson.put("nickname", getNickname());

            // Removes every dot, so "12.34.56" becomes "123456". The dot is escaped because a bare
            // dot in the regex matches any character and would empty the string. A null birthday
            // throws the same way email does.
            birthday = birthday.replaceAll("\\.", "");
            // Reads the field directly instead of the getter; both give the value just rewritten.
            joinjson.put("birthday", birthday);
            joinjson.put("os", AppConstants.OS);
            joinjson.put("model", Build.MODEL);
            joinjson.put("agreement1Yn",getAgreement1Yn());
            joinjson.put("agreement2Yn",getAgreement2Yn());
            joinjson.put("agreement3Yn",getAgreement3Yn());
            // agreement4Yn is always sent as an empty string, whatever the field holds.
            joinjson.put("agreement4Yn", "");
            _joinjson = joinjson.toString();

        }
        catch (JSONException e)
        {
            // Failure leaves _joinjson empty, but the email and birthday fields may already have
            // been rewritten by then.
            e.printStackTrace();
        }
        return _joinjson;
    }
}
