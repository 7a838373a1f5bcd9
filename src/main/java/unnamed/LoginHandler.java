/*
 * Receives the Naver OAuth result. On success it reads the access and refresh tokens through the
 * shared OAuth login object for the service's activity, stores both on the service, then starts
 * the service's RequestApiTask. On failure it only logs.
 */
package unnamed;

import com.alvobex.colortailor.module.service.NaverLoginService;
import com.nhn.android.naverlogin.OAuthLoginHandler;

/**
 * 네이버 로그인 결과 핸들러. 성공하면 토큰을 저장하고 프로필을 요청한다.
 */
public class LoginHandler extends OAuthLoginHandler {
    public final NaverLoginService service;

    public LoginHandler(NaverLoginService service) {
        this.service = service;
    }

    @Override
    public void run(boolean success) {
        if (success) {
            NaverLoginService.setAccessToken(service, NaverLoginService.getOAuthLogin().getAccessToken(NaverLoginService.getActivity(service)));
            NaverLoginService.setRefreshToken(service, NaverLoginService.getOAuthLogin().getRefreshToken(NaverLoginService.getActivity(service)));
            // The task is started only after both tokens have been stored on the service.
            service.new RequestApiTask().execute();
        } else {
            NetworkLog.e("@@@", "네이버 로그인 실패");
        }
    }
}
