// Stand-in for the Facebook SDK's Graph API request. Only the "me" request exists: it answers, on the
// main thread, the profile of the signed-in account as entered at the stand-in login (id, first_name,
// last_name, email); nothing else is known offline.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = new JSONObject();
            try {
                Profile profile = Profile.getCurrentProfile();
                if (accessToken != null && profile != null && accessToken.getUserId().equals(profile.getId())) {
                    me.put("id", profile.getId());
                    me.put("first_name", profile.getFirstName());
                    me.put("last_name", profile.getLastName());
                    if (com.facebook.login.LoginManager.getInstance().getEmail() != null) {
                        me.put("email", com.facebook.login.LoginManager.getInstance().getEmail());
                    }
                }
            } catch (JSONException e) {
                throw new FacebookException(e.toString());
            }
            callback.onCompleted(me, new GraphResponse(me));
        });
    }
}
