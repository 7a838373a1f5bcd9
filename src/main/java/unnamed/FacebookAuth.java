/*
 * Wraps Facebook login for one activity. The activity constructor initializes the SDK, creates a
 * callback manager and starts the access token and profile trackers. logIn starts a
 * read-permission login for profile and email. On success it fetches the user's profile fields
 * with an asynchronous Graph request. One shared instance lives in a static field and is created
 * by whichever getInstance overload runs first; the no-argument form leaves the activity, callback
 * manager and trackers null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;

import java.util.Arrays;
import java.util.List;

public class FacebookAuth {

    public static FacebookAuth instance;
    public String token;
    public Activity activity;
    public CallbackManager callbackManager;
    public AccessTokenTracker accessTokenTracker;
    public ProfileTracker profileTracker;

    public FacebookAuth() {

    }

    public static String getToken(FacebookAuth auth) {
        return auth.token;
    }

    public static FacebookAuth getInstance() {
        if (instance == null)
            instance = new FacebookAuth();
        return instance;
    }

    /**
     * An instance made by an earlier call is returned unchanged, so the activity passed here is
     * ignored after the first creation.
     */
    public static FacebookAuth getInstance(Activity activity) {
        if (instance == null)
            instance = new FacebookAuth(activity);
        return instance;
    }

    public void doLogin() {
        logIn();
    }

    public AccessTokenTracker getAccessTokenTracker() {
        return accessTokenTracker;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public ProfileTracker getProfileTracker() {
        return profileTracker;
    }

    public void refreshToken() {
        // Without a current access token there is nothing to refresh; otherwise the SDK refreshes
        // the token in the background.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            return;
        }
        AccessToken.refreshCurrentAccessTokenAsync();


    }

    public void remove() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            return;
        }
    }

    public FacebookAuth(Activity activity) {
        this.activity = activity;

        FacebookSdk.sdkInitialize(activity);
        // INCLUDE_ACCESS_TOKENS makes the SDK's logging output include access token values.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

        // logIn registers its callback on this manager, so the activity's results must be passed
        // to it for the login outcome to arrive.
        callbackManager = CallbackManager.Factory.create();

        accessTokenTracker = new NoOpListener(this);

        profileTracker = new FacebookProfileNoOpListener(this);

        accessTokenTracker.startTracking();
        profileTracker.startTracking();
    }

    public static String setToken(FacebookAuth auth, String token) {
        auth.token = token;
        return token;
    }

    public final void logIn() {
        List<String> permissionNeeds = Arrays.asList("public_profile", "email");
        // Each call starts a new login and registers a fresh callback on the same callback
        // manager.
        LoginManager.getInstance().logInWithReadPermissions(activity, permissionNeeds);

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The me request uses the token from this login result, not the stored token
                // field.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new MeRequestCallback(this)
                );

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, first_name, last_name ,email, gender, birthday");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
            }
        });
    }


    public void logoutToken(Context context) {
    }
}
