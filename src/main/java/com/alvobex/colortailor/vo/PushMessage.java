/*
 * Carries the fields of one push message and can turn the object into a JSON string. Only useYn is
 * set at construction. toJSON writes a single key, receive, holding getUseYn(); no other field is
 * included. On a JSONException it prints the stack trace and returns an empty string instead of
 * throwing.
 */
package com.alvobex.colortailor.vo;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
    public String pushId;
    public String pushType;
    public String message;
    public String senderId;
    public Date sendTime;
    public String sendYn;
    public String osType;
    public String useYn;
    public Date createTime;
    public String createId;

    /**
     * This is the only constructor, so every instance is created with useYn. All other fields stay
     * null until their setters run.
     */
    public PushMessage(String useYn) {
        this.useYn = useYn;
    }

    public String getCreateId() {
        return createId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }

    public String getOsType() {
        return osType;
    }

    public String getPushId() {
        return pushId;
    }

    public String getPushType() {
        return pushType;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public String getSendYn() {
        return sendYn;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getUseYn() {
        return useYn;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendYn(String sendYn) {
        this.sendYn = sendYn;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }
    /**
     * For example, new PushMessage("Y").toJSON() yields {"receive":"Y"}. If useYn is null,
     * JSONObject.put removes the key, and the result is {}.
     */
    public String toJSON(){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("receive", getUseYn());
            return jsonObject.toString();
        }catch (JSONException e){
            e.getMessage();
            e.printStackTrace();
            // Because an empty string is returned rather than an exception, a failure shows only
            // in the log. Callers must treat "" as "no payload".
            return "";
        }
    }


}
