/*
 * Checks the repeat-password field against the new-password field after each edit. An empty field
 * hides the error and resets the tint. A match does the same and then calls checkInfo(false). A
 * mismatch shows the not-same message in red, tints the field red and greys the save button.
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

public class PasswordConfirmWatcher implements TextWatcher {
    public final PasswordChangeActivity activity;

    public PasswordConfirmWatcher(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For empty input the error is cleared without calling checkInfo, so the save button keeps
        // whatever state it had.
        if (s.length() == 0) {
            activity.repeatPasswordErrorView.setVisibility(View.INVISIBLE);
            activity.repeatPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
        } else {

            // The comparison uses the current text of both fields rather than s. For example,
            // "abc1" against "abc" mismatches until the last character is typed.
            if (activity.newPasswordEdit.getText().toString().equals(activity.repeatPasswordEdit.getText().toString())) {

                activity.repeatPasswordErrorView.setVisibility(View.INVISIBLE);
                activity.repeatPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));


                activity.checkInfo(false);
            } else {
                activity.repeatPasswordErrorView.setVisibility(View.VISIBLE);
                activity.repeatPasswordErrorView.setTextColor(Color.parseColor("#ff336c"));
                activity.repeatPasswordErrorView.setText(R.string.join_password_not_same);
                activity.repeatPasswordEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
                // On a mismatch the save button is greyed directly here, whatever checkInfo last
                // set.
                activity.saveButton.setBackgroundResource(R.color.color_cccccc);
            }
        }
    }
}
