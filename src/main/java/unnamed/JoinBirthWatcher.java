/*
 * Checks the birth year typed on the SNS sign-up screen after every edit and updates the message
 * under the field. A full four-character year is compared with the current calendar year, an empty
 * field shows the hint, and any other length hides the message and greys the start button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

import java.util.Calendar;

public class JoinBirthWatcher implements TextWatcher {

    public final SnsLoginActivity activity;

    public JoinBirthWatcher(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        if(editable.length() == 4){
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            // Only a four-character entry reaches parseInt, so partial input is never parsed.
            int inputYear = Integer.parseInt(editable.toString());

            // Age is the plain difference of years, ignoring month and day. If the current year is
            // Y, an entry of Y-13 gives 13 and shows the red warning, while Y-14 gives 14 and
            // passes.
            if(year-inputYear < 14){// 만 14세 미만
                activity.birthDaySubText.setVisibility(View.VISIBLE);
                activity.birthDaySubText.setText(R.string.join_birth_14year_below);
                activity.birthDaySubText.setTextAppearance(R.style.t_12dp_ff336c_3dp);

                activity.birthYearEdit.setBackgroundTintList(
                        ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
            }
            else{
                // A passing year hands the rest of the form check to allCheckInfo with false.
                activity.allCheckInfo(false);
            }
        }else if( editable.length() == 0 ){
            activity.birthDaySubText.setVisibility(View.VISIBLE);
            activity.birthDaySubText.setText(R.string.join_birth_year_hint);
            activity.birthDaySubText.setTextAppearance(R.style.t_12dp_999999_3dp);
        }
        else {
            activity.birthDaySubText.setVisibility(View.INVISIBLE);
            activity.startButton.setBackgroundResource(R.color.color_cccccc);
        }
    }
}
