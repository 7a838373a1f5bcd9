/*
 * Dialog handler that stores the push choice. The positive button saves true and the negative
 * button saves false. Any other button, such as neutral, changes nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.setting.PushSettingActivity;

public class PushDialogClickListener implements DialogInterface.OnClickListener {
    public final PushSettingActivity activity;

    public PushDialogClickListener(PushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which==DialogInterface.BUTTON_POSITIVE){
            PushSettingActivity.setPushAgree(activity, true);
        } else if(which == DialogInterface.BUTTON_NEGATIVE) {
            PushSettingActivity.setPushAgree(activity, false);
        }
    }
}
