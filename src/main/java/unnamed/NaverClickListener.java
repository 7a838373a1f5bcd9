/*
 * Click handler on LoginActivity that starts the Naver login flow through the NaverLoginService
 * instance obtained for this activity; the listener keeps no state beyond the activity.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.service.NaverLoginService;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;

/**
 * 네이버 로그인을 시작한다. 결과는 SnsLoginResultCallback.onResponse 로 LoginActivity 에 돌아온다.
 */
public class NaverClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public NaverClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NaverLoginService.getInstance(activity).doLogin();
    }
}
