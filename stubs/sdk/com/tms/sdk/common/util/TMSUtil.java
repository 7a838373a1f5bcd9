// Stand-in for the TMS push SDK (com.tms.sdk): builds the read-receipt entry of one message.
package com.tms.sdk.common.util;

import org.json.JSONException;
import org.json.JSONObject;

public class TMSUtil {
    public static JSONObject getReadParam(String msgId) {
        JSONObject read = new JSONObject();
        try {
            read.put("msgId", msgId);
            read.put("readDate", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return read;
    }
}
