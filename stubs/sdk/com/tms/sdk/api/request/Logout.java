// Stand-in for the TMS push SDK (com.tms.sdk): the Logout request (see APIManager).
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public class Logout extends APIManager {
    public Logout(Context context) {
        super(context);
    }

    public void request(APICallback callback) {
        JSONObject params = new JSONObject();
        answer("Logout", params, callback);
    }
}
