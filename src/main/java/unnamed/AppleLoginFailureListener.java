/*
 * Logs a failed pending Apple login result under the LoginActivity tag and does nothing else.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * 대기 중이던 애플 로그인 결과의 실패는 기록만 한다.
 */
public class AppleLoginFailureListener implements OnFailureListener {
    public final LoginActivity activity;

    public AppleLoginFailureListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        NetworkLog.d("LoginActivity", "checkPending:onFailure" + e.toString());
    }
}
