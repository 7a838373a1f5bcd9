/*
 * Starts Apple login when the button is clicked.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;

/**
 * 애플 로그인을 시작한다.
 */
public class AppleClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public AppleClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.AppleLoginButton();
    }
}
