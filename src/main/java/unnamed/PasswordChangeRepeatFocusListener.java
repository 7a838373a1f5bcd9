/*
 * Switches the background tint of the repeat-password field on PasswordChangeActivity as focus
 * changes: color_000000 while focused, color_cccccc once focus leaves. Each call is bracketed by
 * the agent's startEvent and endEvent under one class-and-method key. Both branches fall through
 * to the single endEvent at the end, so every started event is closed.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * PasswordChangeRepeatFocusListener
 * -------------------
 * Focus change listener for PasswordChangeActivity.
 *
 * Tints the repeat password field dark while focused and light otherwise.
 */
public class PasswordChangeRepeatFocusListener implements View.OnFocusChangeListener {

    public final PasswordChangeActivity activity;

    public PasswordChangeRepeatFocusListener(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // This key must match the one passed to endEvent below, character for character, so that
        // the two calls pair up.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/PasswordChangeActivity$4", "onFocusChange");
        // Only focus decides the color. The field's content is not checked, so any entry goes back
        // to color_cccccc on blur.
        if (!focused) {
            activity.repeatPasswordEdit
                    .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    GlobalApplication.getInstance(),
                                    R.color.color_cccccc
                            )
                    );
        } else {
            activity.repeatPasswordEdit
                    .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    GlobalApplication.getInstance(),
                                    R.color.color_000000
                            )
                    );
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/PasswordChangeActivity$4", "onFocusChange");
    }
}
