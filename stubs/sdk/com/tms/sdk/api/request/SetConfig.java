// Stand-in for the TMS push SDK (com.tms.sdk): the SetConfig request (see APIManager).
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SetConfig extends APIManager {
    public SetConfig(Context context) {
        super(context);
    }

    public void request(String notiFlag, String mktFlag, APICallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("notiFlag", notiFlag);
            params.put("mktFlag", mktFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answer("SetConfig", params, callback);
    }
}
