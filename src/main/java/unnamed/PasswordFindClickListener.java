/*
 * Click handler on LoginActivity that starts PasswordFindActivity with a plain explicit intent.
 * Unlike the dialog handlers, it sets no SINGLE_TOP flag and adds no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.alvobex.colortailor.ui.activity.login.PasswordFindActivity;

/**
 * 비밀번호 재설정 화면을 연다.
 */
public class PasswordFindClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public PasswordFindClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PasswordFindActivity.class));
    }
}
