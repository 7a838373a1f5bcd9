// Stand-in for the TMS push SDK (com.tms.sdk): the Login request (see APIManager).
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends APIManager {
    public Login(Context context) {
        super(context);
    }

    public void request(String custId, JSONObject userData, APICallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("custId", custId);
            params.put("userData", userData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        answer("Login", params, callback);
    }
}
