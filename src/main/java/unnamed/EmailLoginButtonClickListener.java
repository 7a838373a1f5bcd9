/*
 * Checks the email login form before signing in. An empty email, an email that
 * activity.bCheckEmail rejects, and an empty password each stop the attempt with feedback. Only a
 * filled, accepted pair reaches signInWithEmail. Every branch ends the performance event it
 * started, under the same key.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EmailLoginButtonClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public EmailLoginButtonClickListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent instanceSP = IMQAMpmAgent.getInstance();
        instanceSP.startEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$6", "onClick");
        if (TextUtils.isEmpty(this.activity.emailEdit.getText())) {
            Toast.makeText(BaseCompatActivity.mContext, R.string.login_email_not_empty, Toast.LENGTH_SHORT).show();
            // Focus must be allowed in touch mode, or requestFocus fails while the screen is in
            // touch mode and the keyboard has no field to attach to.
            this.activity.emailEdit.setFocusableInTouchMode(true);
            this.activity.emailEdit.requestFocus();
            ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.emailEdit, 0);
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$6", "onClick");
        } else if (this.activity.bCheckEmail(this.activity.emailEdit.getText().toString())) {
            // Password emptiness is checked only after the email passes, so the user fixes one
            // field at a time.
            if (TextUtils.isEmpty(this.activity.passwordEdit.getText())) {
                Toast.makeText(BaseCompatActivity.mContext, R.string.login_pw_not_empty, Toast.LENGTH_SHORT).show();
                this.activity.passwordEdit.setFocusableInTouchMode(true);
                this.activity.passwordEdit.requestFocus();
                ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.passwordEdit, 0);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$6", "onClick");
                return;
            }
            this.activity.hideKeyPad();
            this.activity.signInWithEmail();
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$6", "onClick");
        } else {
            // A rejected email only reveals the hint text below the field and drops focus. The
            // password is not checked in this case.
            this.activity.emailSubText.setVisibility(View.VISIBLE);
            this.activity.emailEdit.clearFocus();
            this.activity.hideKeyPad();
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$6", "onClick");
        }
    }
}
