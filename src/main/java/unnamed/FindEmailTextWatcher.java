/*
 * TextWatcher on the password-find email field that recolors the activity's start button after
 * each edit, depending on whether the trimmed text passes ConvertUtils.bCheckEmail; the other two
 * hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.PasswordFindActivity;

/**
 * 비밀번호 재설정 이메일 입력란 감시. 형식이 맞으면 시작 버튼을 강조한다.
 */
public class FindEmailTextWatcher implements TextWatcher {
    public final PasswordFindActivity activity;

    public FindEmailTextWatcher(PasswordFindActivity activity) {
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
        // An empty field goes straight to the grey branch; whitespace-only text is trimmed first,
        // so the result then depends on bCheckEmail.
        if (editable.length() > 0 && ConvertUtils.bCheckEmail(editable.toString().trim())) {
            activity.startButton.setBackgroundResource(R.color.color_ff336c);
        } else {
            // Only the background changes here; nothing in this method disables the button.
            activity.startButton.setBackgroundResource(R.color.color_cccccc);
        }
    }
}
