/*
 * Block-list item of a menu dialog on another user's profile screen. A click starts the block user
 * settings screen, sends an analytics event named by the category_setting_18 string, then closes
 * the dialog, all between paired agent events.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.setting.BlockUserSettingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BlockSettingClickListener implements View.OnClickListener {
    public final OtherProfileActivity activity;
    public final AlertDialog dialog;

    public BlockSettingClickListener(OtherProfileActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/my/OtherProfileActivity$5", "onClick");
        // The profile activity is not finished here, so it stays under the settings screen that
        // this intent opens.
        Intent intent = new Intent(this.activity, BlockUserSettingActivity.class);
        this.activity.startActivity(intent);
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_setting_18));
        this.dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/my/OtherProfileActivity$5", "onClick");
    }
}
