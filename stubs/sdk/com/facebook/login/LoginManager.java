// Stand-in for the Facebook SDK's login manager (sign-in service, not served). logInWithReadPermissions()
// starts the Facebook login screen for a result (REQUEST_CODE, action ACTION_LOGIN); that result carries the
// account the user entered (extra EXTRA_EMAIL, optional EXTRA_FIRST_NAME / EXTRA_LAST_NAME). The user id and
// token are derived from the e-mail; no result or no e-mail = canceled.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_FIRST_NAME = "first_name";
    public static final String EXTRA_LAST_NAME = "last_name";

    private static final LoginManager instance = new LoginManager();

    private String email;

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String entered = data != null ? data.getStringExtra(EXTRA_EMAIL) : null;
            if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(entered)) {
                callback.onCancel();
                return true;
            }
            email = entered;
            String userId = Long.toString(entered.toLowerCase().hashCode() & 0xffffffffL);
            AccessToken token = new AccessToken("fb-token-" + userId, userId);
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(userId,
                    data.getStringExtra(EXTRA_FIRST_NAME), data.getStringExtra(EXTRA_LAST_NAME)));
            callback.onSuccess(new LoginResult(token));
            return true;
        });
    }

    /** The e-mail of the signed-in account (for the "me" request). */
    public String getEmail() {
        return email;
    }

    public void logOut() {
        email = null;
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
