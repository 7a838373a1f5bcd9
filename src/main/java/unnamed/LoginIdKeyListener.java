/*
 * Moves focus from the ID field to the password field when Enter is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;

/**
 * 아이디 입력란에서 엔터를 누르면 비밀번호 입력란으로 넘어간다.
 */
public class LoginIdKeyListener implements View.OnKeyListener {
    public final BpLoginActivity activity;

    public LoginIdKeyListener(BpLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter acts, and it returns true to consume the event. The key-up of
        // Enter and every other key return false and go on to default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            BpLoginActivity.getPasswordEditText(activity).requestFocus();
            return true;
        }
        return false;
    }
}
