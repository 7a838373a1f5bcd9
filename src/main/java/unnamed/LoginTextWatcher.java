/*
 * Watches one login input. It enables the login button and gives it the color_000000 background
 * only when both the watched text and the id field are non-empty; otherwise the button is disabled
 * with color_cccccc.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.res.ResourcesCompat;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;

public class LoginTextWatcher implements TextWatcher {
    public final BpLoginActivity activity;

    public LoginTextWatcher(BpLoginActivity bpLoginActivity) {
        this.activity = bpLoginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the watched field's new text, and the id field is read from the activity at this
        // moment; s = "a" with an empty id field leaves the button disabled.
        BpLoginActivity.getLoginButton(this.activity).setEnabled(s.length() > 0 && BpLoginActivity.getIdEditText(this.activity).getText().length() > 0);
        // The same condition, negated, picks the background color, so the color always matches the
        // enabled state.
        if (s.length() <= 0 || BpLoginActivity.getIdEditText(this.activity).getText().length() <= 0) {
            BpLoginActivity.getLoginButton(this.activity).setBackgroundColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.color_cccccc, null));
        } else {
            BpLoginActivity.getLoginButton(this.activity).setBackgroundColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.color_000000, null));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
