/*
 * Checks the login email field when it loses focus by passing the trimmed text to the activity's
 * bCheckEmail; the hint below the field is hidden on a pass and shown on a fail.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;

/**
 * 로그인 화면 이메일 입력란이 포커스를 잃으면 형식을 검사해 안내 문구를 보이거나 숨긴다.
 */
public class LoginEmailFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public LoginEmailFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus changes nothing, so the hint keeps its last state while the user types.
        if (!hasFocus) {
            if (activity.bCheckEmail(activity.emailEdit.getText().toString().trim())) {
                activity.emailSubText.setVisibility(View.INVISIBLE);
            } else {
                activity.emailSubText.setVisibility(View.VISIBLE);
            }
        }
    }
}
