/*
 * Checks the password confirmation against the first password field after each edit. Empty input
 * clears the error. A match clears it and calls activity.allCheckInfo(false), and a mismatch shows
 * a red message and red underline and grays the start button.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

/**
 * 회원가입 비밀번호 확인 입력란 감시. 첫 비밀번호와 다르면 안내 문구를 빨갛게 보인다.
 */
public class Password2TextWatcher implements TextWatcher {
    public final JoinActivity activity;

    public Password2TextWatcher(JoinActivity activity) {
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
        // An empty field counts as not yet typed, so no error is shown and allCheckInfo is not
        // called.
        if (editable.length() == 0) {
            activity.password2ErrorView.setVisibility(View.INVISIBLE);
            activity.password2Edit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
        } else if (activity.password1Edit.getText().toString().equals(activity.password2Edit.getText().toString())) {
            activity.password2ErrorView.setVisibility(View.INVISIBLE);
            activity.password2Edit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
            activity.allCheckInfo(false);
        } else {
            activity.password2ErrorView.setVisibility(View.VISIBLE);
            // The message color is parsed from a literal, while the underline uses a color
            // resource.
            activity.password2ErrorView.setTextColor(Color.parseColor("#ff336c"));
            activity.password2ErrorView.setText(R.string.join_password_not_same);
            activity.password2Edit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
            // Only the mismatch branch grays the start button. The match branch leaves the button
            // to allCheckInfo.
            activity.startButton.setBackgroundResource(R.color.color_cccccc);
        }
    }
}
