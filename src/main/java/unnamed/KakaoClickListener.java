package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.kakao.auth.AuthType;
import com.kakao.auth.Session;

/**
 * 카카오 로그인 세션을 연다. 세션이 열리면 LoginActivity 의 세션 콜백이 프로필을 요청한다.
 */
public class KakaoClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public KakaoClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sessionReady = true;
        Session.getCurrentSession().open(AuthType.KAKAO_LOGIN_ALL, activity);
    }
}
