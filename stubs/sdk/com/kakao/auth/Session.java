// Stand-in for the Kakao SDK v1 session (sign-in service, not served). open() starts the Kakao login
// screen for a result (REQUEST_CODE, action ACTION_LOGIN); the account comes back in that result as the
// user entered it (extras EXTRA_USER_ID, EXTRA_ACCESS_TOKEN, optional nickname/email/profile image), and
// handleActivityResult() opens the session with it. Nothing is invented: no result, no session.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {
    public static final int REQUEST_CODE = 0x4B41;
    public static final String ACTION_LOGIN = "com.kakao.auth.action.LOGIN";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_NICKNAME = "nickname";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PROFILE_IMAGE = "profile_image";

    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private String accessToken;
    private long userId;
    private String nickname;
    private String email;
    private String profileImage;

    public static Session getCurrentSession() {
        return currentSession;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    public void open(AuthType authType, Activity activity) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putExtra("auth_type", authType.name()), REQUEST_CODE);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_ACCESS_TOKEN) != null) {
            accessToken = data.getStringExtra(EXTRA_ACCESS_TOKEN);
            userId = data.getLongExtra(EXTRA_USER_ID, 0L);
            nickname = data.getStringExtra(EXTRA_NICKNAME);
            email = data.getStringExtra(EXTRA_EMAIL);
            profileImage = data.getStringExtra(EXTRA_PROFILE_IMAGE);
            for (ISessionCallback callback : new ArrayList<>(callbacks)) {
                callback.onSessionOpened();
            }
        } else {
            for (ISessionCallback callback : new ArrayList<>(callbacks)) {
                callback.onSessionOpenFailed(new KakaoException("login canceled"));
            }
        }
        return true;
    }

    /** Opens from a stored token without a screen; true when a session is (still) open. */
    public boolean checkAndImplicitOpen() {
        if (isOpened()) {
            for (ISessionCallback callback : new ArrayList<>(callbacks)) {
                callback.onSessionOpened();
            }
            return true;
        }
        return false;
    }

    public boolean isOpened() {
        return accessToken != null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void close() {
        accessToken = null;
        userId = 0L;
        nickname = null;
        email = null;
        profileImage = null;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
