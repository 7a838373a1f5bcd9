/*
 * Validates the password-repeat field after each edit. It compares both fields and shows or hides
 * a red mismatch hint. On a mismatch it greys the save button; on a match it leaves the decision
 * to checkInfo.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.PasswordTempChangeActivity;

public class TempPasswordRepeatTextWatcher implements TextWatcher {
    public final PasswordTempChangeActivity activity;
    public TempPasswordRepeatTextWatcher(PasswordTempChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field clears the error look but neither calls checkInfo nor greys the save
        // button.
        if(editable.length() == 0) {
            activity.passwordRepeatSubText.setVisibility(View.INVISIBLE);
            activity.passwordRepeatEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
        } else {
            // Both fields are read in full rather than from editable. For example, "abc1" against
            // "abc" counts as a mismatch.
            if(activity.passwordEdit.getText().toString().equals(activity.passwordRepeatEdit.getText().toString())) {
                activity.passwordRepeatSubText.setVisibility(View.INVISIBLE);
                activity.passwordRepeatEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
                // The save button is not re-enabled here; checkInfo(false) decides its state.
                activity.checkInfo(false);
            } else {
                activity.passwordRepeatSubText.setVisibility(View.VISIBLE);
                activity.passwordRepeatSubText.setTextColor(Color.parseColor("#ff336c"));
                activity.passwordRepeatSubText.setText(R.string.join_password_not_same);
                activity.passwordRepeatEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
                // A mismatch greys the save button directly, without going through checkInfo.
                activity.saveButton.setBackgroundResource(R.color.color_cccccc);
            }
        }
    }
}
