// Stand-in for the TMS push SDK (com.tms.sdk): the ReadMsg request (see APIManager).
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadMsg extends APIManager {
    public ReadMsg(Context context) {
        super(context);
    }

    public void request(JSONArray reads, APICallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("reads", reads);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answer("ReadMsg", params, callback);
    }
}
