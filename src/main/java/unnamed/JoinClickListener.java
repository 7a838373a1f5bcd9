/*
 * Starts the email sign-up screen for a result, tagging the request with a fixed sign-up type and
 * request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.login.JoinActivity;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;

/**
 * 이메일 회원가입 화면을 연다. 가입이 끝나면 LoginActivity.onActivityResult(1000) 로 돌아온다.
 */
public class JoinClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public JoinClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, JoinActivity.class);
        // The sign-up type is always AppConstants.SNS_CT here.
        intent.putExtra("sns_type", AppConstants.SNS_CT);
        // Request code 1000 must stay equal to the value LoginActivity checks in onActivityResult,
        // or the sign-up result is not recognised.
        activity.startActivityForResult(intent, 1000);
    }
}
