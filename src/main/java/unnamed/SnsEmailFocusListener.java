/*
 * Focus listener that checks the trimmed SNS sign-up email when its field loses focus. The format
 * test and the server duplicate request are both left to the activity.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

/**
 * SNS 가입 이메일 입력란이 포커스를 잃으면 형식을 검사하고, 맞으면 서버에 중복 확인을 요청한다.
 */
public class SnsEmailFocusListener implements View.OnFocusChangeListener {
    public final SnsLoginActivity activity;

    public SnsEmailFocusListener(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; the checks run only when the field is left.
        if (!hasFocus) {
            String email = activity.emailEdit.getText().toString().trim();
            // An empty or badly formed address shows the incorrect-email message, tints the field
            // with the error color and greys the start button.
            if (email.length() > 0 && activity.bCheckEmail(email)) {
                activity.requestCheckEmail();
            } else {
                activity.emailSubText.setVisibility(View.VISIBLE);
                activity.emailSubText.setText(R.string.join_email_incorrect);
                activity.emailEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
                activity.startButton.setBackgroundResource(R.color.color_cccccc);
            }
        }
    }
}
