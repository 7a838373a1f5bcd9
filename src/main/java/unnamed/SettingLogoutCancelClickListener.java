/*
 * Cancel handler for an AlertDialog owned by the settings screen: it only dismisses the dialog,
 * between start and end events on the monitoring agent.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.setting.SettingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SettingLogoutCancelClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final AlertDialog dialog;

    public SettingLogoutCancelClickListener(SettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The start and end events share one key and the name onClick, and dismiss runs between
        // them.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/setting/SettingActivity$3", "onClick");
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/setting/SettingActivity$3", "onClick");
    }
}
