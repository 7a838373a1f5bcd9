/*
 * Rechecks the first password field after every edit and sets its error text, its underline tint
 * and, in some cases, the start button; the validity rule itself is JoinActivity.checkPassword.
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
 * 회원가입 비밀번호 입력란 감시. 규칙(10자 이상, 영문/숫자/특수문자 중 2가지)에 맞지 않으면 안내 문구를 빨갛게 보인다.
 */
public class JoinPasswordTextWatcher implements TextWatcher {
    public final JoinActivity activity;

    public JoinPasswordTextWatcher(JoinActivity activity) {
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
        // An empty field is not treated as an error: the message hides and the tint returns to
        // black, but allCheckInfo is not called and the start button is left as it was.
        if (editable.length() == 0) {
            activity.password1ErrorView.setVisibility(View.INVISIBLE);
            activity.password1Edit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
        } else if (activity.checkPassword(editable.toString())) {
            activity.password1ErrorView.setVisibility(View.INVISIBLE);
            activity.password1Edit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
            // Only this branch calls allCheckInfo, so a password becoming valid is the only path
            // here that hands back to the form-wide check.
            activity.allCheckInfo(false);
        } else {
            // An invalid password shows the hint text in #ff336c, tints the underline to match and
            // sets the start button's background to grey.
            activity.password1ErrorView.setVisibility(View.VISIBLE);
            activity.password1ErrorView.setTextColor(Color.parseColor("#ff336c"));
            activity.password1ErrorView.setText(R.string.join_password_hint);
            activity.password1Edit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
            activity.startButton.setBackgroundResource(R.color.color_cccccc);
        }
    }
}
