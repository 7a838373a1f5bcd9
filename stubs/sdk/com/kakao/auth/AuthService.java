// Stand-in for the Kakao SDK v1 auth service: answers the token info from the open session.
package com.kakao.auth;

import com.kakao.auth.network.response.AccessTokenInfoResponse;
import com.kakao.network.ErrorResult;

public class AuthService {
    private static final AuthService instance = new AuthService();

    public static AuthService getInstance() {
        return instance;
    }

    public void requestAccessTokenInfo(ApiResponseCallback<AccessTokenInfoResponse> callback) {
        Session session = Session.getCurrentSession();
        if (!session.isOpened()) {
            callback.onSessionClosed(new ErrorResult(-401, "session closed"));
            return;
        }
        callback.onSuccess(new AccessTokenInfoResponse(session.getUserId(), 12L * 60 * 60 * 1000));
    }
}
