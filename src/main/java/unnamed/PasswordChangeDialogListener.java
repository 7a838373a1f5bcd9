/*
 * Handles both buttons of the password change prompt. The positive button opens the password
 * change screen with the user token, and every button closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;
import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;

/**
 * 비밀번호 변경 안내 팝업. 변경하기는 비밀번호 변경 화면을 열고, 다음에 변경은 팝업만 닫는다.
 */
public class PasswordChangeDialogListener implements DialogInterface.OnClickListener {
    public final BpLoginActivity activity;

    public PasswordChangeDialogListener(BpLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(activity.getApplicationContext(), PasswordChangeActivity.class);
            // The token is passed under the key "user_token", so the change screen must read that
            // same key.
            intent.putExtra("user_token", BpLoginActivity.getUserToken(activity));
            activity.startActivity(intent);
        }
        // Dismiss runs for every button, including after the change screen starts. The login
        // activity itself is not finished here.
        dialog.dismiss();
    }
}
