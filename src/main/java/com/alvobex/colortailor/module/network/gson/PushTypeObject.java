/*
 * Holds push-notification send settings: two flag Strings and a list of PushData entries, with
 * plain getters and setters over the public fields.
 */
package com.alvobex.colortailor.module.network.gson;

import com.alvobex.colortailor.vo.PushData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushTypeObject implements Serializable {
    public String etiquettePushSendYn;

    /**
     * The list starts empty, so it is non-null until setPushRecvTypes stores something else,
     * including null.
     */
    public List<PushData> pushRecvTypes = new ArrayList<PushData>();

    public String pushSendYn;

    public String getEtiquettePushSendYn() {
        return etiquettePushSendYn;
    }

    public List<PushData> getPushRecvTypes() {
        return pushRecvTypes;
    }

    public String getPushSendYn() {
        return pushSendYn;
    }

    public void setEtiquettePushSendYn(String etiquettePushSendYn) {
        this.etiquettePushSendYn = etiquettePushSendYn;
    }

    public void setPushRecvTypes(List<PushData> pushRecvTypes) {
        this.pushRecvTypes = pushRecvTypes;
    }

    public void setPushSendYn(String pushSendYn) {
        this.pushSendYn = pushSendYn;
    }
}
