/*
 * Closes the BpLoginActivity it was built with by calling finish on it when the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;

/**
 * 뷰티포인트 로그인 화면을 닫는다.
 */
public class LoginBackClickListener implements View.OnClickListener {
    public final BpLoginActivity activity;

    public LoginBackClickListener(BpLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
