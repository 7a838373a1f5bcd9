/*
 * Validates the new password field on PasswordChangeActivity after every edit, using the
 * activity's checkPassword rule and updating the error text, field tint and save button.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;

/**
 * 새 비밀번호 입력란 감시. 규칙(10자 이상, 영문/숫자/특수문자 중 2가지)에 맞지 않으면 안내 문구를 빨갛게 보인다.
 */
public class NewPasswordTextWatcher implements TextWatcher {
    public final PasswordChangeActivity activity;

    public NewPasswordTextWatcher(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field shows no error and a black tint, but checkInfo is not run, so the save
        // button keeps its previous background.
        if (editable.length() == 0) {
            activity.newPasswordErrorView.setVisibility(View.INVISIBLE);
            activity.newPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
        } else if (activity.checkPassword(editable.toString())) {
            activity.newPasswordErrorView.setVisibility(View.INVISIBLE);
            activity.newPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
            activity.checkInfo(false);
        } else {
            activity.newPasswordErrorView.setVisibility(View.VISIBLE);
            // The red text colour and hint are set on every invalid edit rather than once, so the
            // view looks the same whatever it showed before.
            activity.newPasswordErrorView.setTextColor(Color.parseColor("#ff336c"));
            activity.newPasswordErrorView.setText(R.string.join_password_hint);
            activity.newPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
            // An invalid password greys the save button here, and a later empty edit does not
            // restore it in this method.
            activity.saveButton.setBackgroundResource(R.color.color_cccccc);
        }
    }
}
