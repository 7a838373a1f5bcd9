/*
 * Checks the join screen's email field when it loses focus. A trimmed address that passes the
 * ConvertUtils.bCheckEmail format check goes to the server as NetworkHelper's "callCheckEmailV4"
 * request, and a NetworkCallback holding this listener handles the result. An address that fails
 * shows the error state at once and sends no request.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EmailFocusListener implements View.OnFocusChangeListener {
    public final JoinActivity activity;

    public EmailFocusListener(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/JoinActivity$11", "onFocusChange");
        // Only a focus loss (hasFocus is false) triggers the check; gaining focus does nothing.
        if(!hasFocus) {
            if(ConvertUtils.bCheckEmail(activity.emailEdit.getText().toString().trim())) {
                NetworkHelper.getInstance().connect("callCheckEmailV4", new NetworkCallback(this), "ct", activity.emailEdit.getText().toString().trim());
            } else {
                // Error state: the incorrect-email message is made visible, the field is tinted
                // with color_ff336c, and the start button gets the color_cccccc background.
                activity.emailErrorView.setVisibility(View.VISIBLE);
                activity.emailErrorView.setText(R.string.join_email_incorrect);
                activity.emailEdit.setBackgroundTintList(ContextCompat.getColorStateList(GlobalApplication.getInstance(), R.color.color_ff336c));
                activity.startButton.setBackgroundResource(R.color.color_cccccc);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/JoinActivity$11", "onFocusChange");
    }
}
