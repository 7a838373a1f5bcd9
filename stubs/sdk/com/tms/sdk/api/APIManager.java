// Stand-in for the TMS push SDK (com.tms.sdk): no push server is reached; every request is kept in
// `requests` and answers its callback (on the main thread) with "000" and what it was given.
package com.tms.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class APIManager {
    public static final List<JSONObject> requests = new ArrayList<>();

    public final Context context;

    public APIManager(Context context) {
        this.context = context;
    }

    protected void answer(String api, JSONObject params, APICallback callback) {
        try {
            params.put("api", api);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        synchronized (requests) {
            requests.add(params);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.response("000", params));
        }
    }

    public interface APICallback {
        void response(String code, JSONObject json);
    }
}
