/*
 * Wraps the Kakao SDK session in a process-wide singleton that holds the current activity, the
 * result listener and the last login result. The activity-taking getInstance builds it once,
 * registering a session callback and trying an implicit open from a stored token. doLogin sets
 * loginRequested and then opens the session, and from then on an opened session triggers
 * fetchUserProfile, which passes the reply to KakaoMeCallback. requestAccessTokenInfo fills
 * userId, accessToken and snsType, and notifyTokenReady forwards them to the listener bound from
 * the latest activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.AuthService;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.auth.network.response.AccessTokenInfoResponse;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.util.exception.KakaoException;
import com.kakao.util.helper.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class KakaoLoginManager {
    public static KakaoLoginManager instance;
    public Activity activity;
    public SnsLoginResultCallback listener;
    public SessionCallback sessionCallback;
    public String accessToken, userId, snsType;
    public boolean loginRequested;

    /**
     * Builds an instance with no activity and no session callback; if this runs first, the
     * activity overload finds a non-null instance and never registers the callback.
     */
    public static KakaoLoginManager getInstance(){
        if (instance == null){
            instance = new KakaoLoginManager();
        }
        return instance;
    }

    /**
     * Only the first call builds the instance and registers the callback; later calls just rebind
     * the activity and listener. The previous listener stays if the new activity is not a
     * SnsLoginResultCallback.
     */
    public static KakaoLoginManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new KakaoLoginManager(activity);
        }
        instance.activity = activity;

        if (activity instanceof SnsLoginResultCallback) {
            instance.listener = (SnsLoginResultCallback) activity;
        }

        return instance;
    }

    public KakaoLoginManager() {

    }

    /**
     * 로그인을 요청한다. 성공하면 SessionCallback, 실패하면 onSessionOpenFailed()을 호출한다.
     */
    public void doLogin() {
        // Must be set before open, because onSessionOpened only fetches the profile while this
        // flag is true, and nothing here resets it.
        loginRequested = true;
        Session.getCurrentSession().open(AuthType.KAKAO_LOGIN_ALL, activity);
    }

    /**
     * 로그아웃을 요청한다.
     */
    public void logoutToken() {
        Session.getCurrentSession().close();
    }

    /**
     * 토큰을 갱신한다.
     */
    public boolean refreshToken() {
        // Returns whatever the SDK's implicit-open check reports; a successful reopen is delivered
        // through the registered SessionCallback like any other open.
        return Session.getCurrentSession().checkAndImplicitOpen();
    }
    public void remove() {
        // Unregisters the callback added by the activity constructor; on an instance from the
        // no-arg constructor sessionCallback is still null.
        Session.getCurrentSession().removeCallback(sessionCallback);
    }

    public KakaoLoginManager(Activity activity) {
        this.activity = activity;

        // 세션 콜백 등록
        sessionCallback = new SessionCallback();
        Session.getCurrentSession().addCallback(sessionCallback);
        // Tries to reopen from a cached token at once; loginRequested is still false here, so that
        // open does not fetch the profile.
        Session.getCurrentSession().checkAndImplicitOpen();
    }

    //로그인 세션을 열려고 시도한 뒤에 Session.ISessionCallback을 이용해서 결과를 받는다.
    private class SessionCallback implements ISessionCallback {

        @Override
        public void onSessionOpened() {
            // Keeps implicit reopens from fetching the profile until the user has asked to log in.
            if (loginRequested) {
                fetchUserProfile();
            }
        }

        @Override
        public void onSessionOpenFailed(KakaoException exception) {
            if (exception != null) {
                Logger.e(exception);
            }
            // 세션 오픈 실패. 실패한 이유를 확인할 수 있다.
        }
    }

    /**
     * Asks for just the nickname, profile image and email fields, and gives KakaoMeCallback this
     * manager so it can carry the flow on.
     */
    public final void fetchUserProfile() {
        List<String> keys = new ArrayList<>();
        keys.add("properties.nickname");
        keys.add("properties.profile_image");
        keys.add("kakao_account.email");

        UserManagement.getInstance()
                .me(keys, new KakaoMeCallback(this));
    }

    public final void requestAccessTokenInfo() {
        AuthService.getInstance().requestAccessTokenInfo(new ApiResponseCallback<AccessTokenInfoResponse>() { //카카오 API 콜백 객체
            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                NetworkLog.d("TAG", "onClickAccessTokenInfo 오류로 카카오로그인 실패 ");
            }

            @Override
            public void onNotSignedUp() {
            }

            @Override
            public void onSuccess(AccessTokenInfoResponse result) {
                long userId = result.getUserId();
                NetworkLog.d("this access token is for userId=" + userId);
                // Turns the numeric id into text by concatenation, so 12345L is stored as "12345".
                KakaoLoginManager.this.userId = userId + "";
                // The token comes from the current session, not from the info response, which only
                // supplies the user id and expiry.
                KakaoLoginManager.this.accessToken = Session.getCurrentSession().getAccessToken();
                KakaoLoginManager.this.snsType = AppConstants.SNS_KAKAO;
                // The listener is told before the expiry is logged, so it already sees the filled
                // userId, accessToken and snsType.
                notifyTokenReady();

                long expiresInMilis = result.getExpiresInMillis();
                NetworkLog.d("this access token expires after " + expiresInMilis + " milliseconds.");
            }

            @Override
            public void onFailure(ErrorResult errorResult) {
                String message = "failed to get access token info. msg=" + errorResult;
                NetworkLog.e(message);

                // The toast uses whichever activity the last getInstance call bound.
                ToastHelper.makeToast(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 리스너가 있는 경우 로그인 결과를 전달한다.
     */
    public final void notifyTokenReady() {
        // Without a listener the result is dropped, though the fields still hold it for later
        // reads.
        if (listener != null) {
            listener.onResponse(userId, accessToken, snsType);
        }
    }

}
