/*
 * Watches the sign-up birth-year field and, after each edit, sets the error label below it, the
 * field's tint and the start button according to how many characters are entered. At four
 * characters it compares the entry with the current calendar year. It then either shows the
 * under-14 message in red or hides the label and asks the activity to recheck the sign-up fields.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

import java.util.Calendar;

/**
 * 회원가입 생년 입력란 감시. 네 자리가 되면 만 14세 미만인지 검사한다.
 */
public class BirthYearTextWatcher implements TextWatcher {
    public final JoinActivity activity;

    public BirthYearTextWatcher(JoinActivity activity) {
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
        if (editable.length() == 4) {
            // The check uses years only, with no month or day. A difference of 13 shows the error
            // and a difference of 14 passes, whatever the birthday.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int inputYear = Integer.parseInt(editable.toString());
            if (year - inputYear < 14) {// 만 14세 미만
                activity.birthYearErrorView.setVisibility(View.VISIBLE);
                activity.birthYearErrorView.setText(R.string.join_birth_14year_below);
                activity.birthYearErrorView.setTextAppearance(R.style.t_12dp_ff336c_3dp);
                activity.birthYearEdit.setBackgroundTintList(
                        ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
            } else {
                activity.birthYearErrorView.setVisibility(View.INVISIBLE);
                activity.birthYearEdit.setBackgroundTintList(
                        ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_000000));
                // allCheckInfo(false) is reached only after an accepted four-character year; the
                // under-14, empty and partial branches do not call it.
                activity.allCheckInfo(false);
            }
        } else if (editable.length() == 0) {
            // An empty field shows the hint text in the grey style instead of an error, and the
            // field's tint is left as it was.
            activity.birthYearErrorView.setVisibility(View.VISIBLE);
            activity.birthYearErrorView.setText(R.string.join_birth_year_hint);
            activity.birthYearErrorView.setTextAppearance(R.style.t_12dp_999999_3dp);
        } else {
            // With one to three characters the label is hidden and the start button background is
            // set to color_cccccc.
            activity.birthYearErrorView.setVisibility(View.INVISIBLE);
            activity.startButton.setBackgroundResource(R.color.color_cccccc);
        }
    }
}
