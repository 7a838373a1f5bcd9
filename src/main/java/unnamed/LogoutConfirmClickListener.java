/*
 * Confirm handler of the sign-out dialog: it dismisses the dialog, then calls requestSignOut on
 * SettingActivity. The IMQAMpmAgent start and end calls wrap that work as one event, using the
 * same name and method labels.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.setting.SettingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Closes the confirm dialog and signs out.
 */
public class LogoutConfirmClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final AlertDialog dialog;

    public LogoutConfirmClickListener(SettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/setting/SettingActivity$4", "onClick");
        dialog.dismiss();
        activity.requestSignOut();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/setting/SettingActivity$4", "onClick");
    }
}
