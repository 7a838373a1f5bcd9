/*
 * Click handler that ignores the clicked view and calls requestPasswordTime on the
 * PasswordChangeActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;

/**
 * 다음에 변경: 비밀번호 변경 시간을 미루도록 요청한다.
 */
public class PasswordNextClickListener implements View.OnClickListener {
    public final PasswordChangeActivity activity;

    public PasswordNextClickListener(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPasswordTime();
    }
}
