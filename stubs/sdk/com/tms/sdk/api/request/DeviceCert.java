// Stand-in for the TMS push SDK (com.tms.sdk): the DeviceCert request (see APIManager).
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public class DeviceCert extends APIManager {
    public DeviceCert(Context context) {
        super(context);
    }

    public void request(APICallback callback) {
        JSONObject params = new JSONObject();
        answer("DeviceCert", params, callback);
    }
}
