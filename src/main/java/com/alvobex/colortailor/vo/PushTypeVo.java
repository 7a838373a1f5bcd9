/*
 * Wraps a list of PushData under the Gson name pushRecvTypes. The constructor replaces the default
 * empty ArrayList with the list it receives, including null.
 */
package com.alvobex.colortailor.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushTypeVo implements Serializable {

    @SerializedName("pushRecvTypes")
    public List<PushData> pushRecvTypes = new ArrayList<>();

    public PushTypeVo(List<PushData> pushTypeDatas) {pushRecvTypes = pushTypeDatas;}

    public List<PushData> getPushRecvTypes() {
        return pushRecvTypes;
    }

    public void setPushRecvTypes(List<PushData> pushRecvTypes) {
        this.pushRecvTypes = pushRecvTypes;
    }
}
