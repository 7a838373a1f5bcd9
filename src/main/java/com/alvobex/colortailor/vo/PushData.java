/*
 * Pairs a pushType string with a pushYn string. Both fields are public with plain accessors, and
 * the class is Serializable.
 */
package com.alvobex.colortailor.vo;

import java.io.Serializable;

public class PushData implements Serializable {
    public String pushType;
    public String pushYn;

    public String getPushType() {
        return pushType;
    }

    public String getPushYn() {
        return pushYn;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setPushYn(String pushYn) {
        this.pushYn = pushYn;
    }


}
