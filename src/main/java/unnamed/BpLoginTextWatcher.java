package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.res.ResourcesCompat;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;

/**
 * Keeps the login button's enabled state and colour in step with the typed text.
 */
public class BpLoginTextWatcher implements TextWatcher {
    public final BpLoginActivity activity;
    public BpLoginTextWatcher(BpLoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled only when s and the password field are both non-empty.
        BpLoginActivity.getLoginButton(activity).setEnabled(s.length() > 0 && BpLoginActivity.getPasswordEditText(activity).getText().length() > 0);
        // The colour follows the same check: black when s and the password field are both
        // non-empty, grey otherwise.
        if (s.length() > 0 && BpLoginActivity.getPasswordEditText(activity).getText().length() > 0) {
            BpLoginActivity.getLoginButton(activity).setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_000000, null));
        } else {
            BpLoginActivity.getLoginButton(activity).setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_cccccc, null));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
