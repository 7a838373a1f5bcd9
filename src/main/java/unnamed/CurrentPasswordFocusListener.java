/*
 * Checks the current-password field when it loses focus. The typed characters are hashed with
 * SHA-512, Base64-encoded and compared with the activity's userPassword. The error text, the
 * field's tint and the save button are then set from the result. Gaining focus only restores the
 * black tint.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;

/**
 * 현재 비밀번호 입력란이 포커스를 잃으면 받아 둔 비밀번호(SHA-512 후 Base64)와 맞는지 확인한다.
 */
public class CurrentPasswordFocusListener implements View.OnFocusChangeListener {
    public final PasswordChangeActivity activity;

    public CurrentPasswordFocusListener(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            activity.currentPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
            return;
        }
        // An empty field clears the error and restores the gray tint without hashing, so a blank
        // field is never flagged as wrong.
        int length = activity.currentPasswordEdit.length();
        if (length == 0) {
            activity.currentPasswordErrorView.setVisibility(View.INVISIBLE);
            activity.currentPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_cccccc));
            return;
        }
        // The text is copied into a char array and hashed from there, without building a String
        // first.
        char[] chars = new char[length];
        activity.currentPasswordEdit.getText().getChars(0, length, chars, 0);
        String typed = ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(chars));
        // When userPassword is null no comparison is made, and the field is treated as correct.
        if (activity.userPassword != null && !activity.userPassword.equals(typed)) {
            activity.currentPasswordErrorView.setVisibility(View.VISIBLE);
            activity.currentPasswordErrorView.setTextColor(Color.parseColor("#ff336c"));
            activity.currentPasswordErrorView.setText(R.string.password_change_current_wrong);
            activity.currentPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
            // Only a mismatch grays the save button here; on a match the button state is left to
            // checkInfo(false).
            activity.saveButton.setBackgroundResource(R.color.color_cccccc);
        } else {
            activity.currentPasswordErrorView.setVisibility(View.INVISIBLE);
            activity.currentPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_cccccc));
            activity.checkInfo(false);
        }
    }
}
