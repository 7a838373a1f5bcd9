/*
 * Click handler for a dialog shown in TalkMainActivity about saved draft data. It logs an
 * analytics label chosen from the draft's article type and subtype, hands the draft to
 * handleTempData with false, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkTempV4;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkMainDialogClickListener implements View.OnClickListener {
    public final TalkMainActivity activity;
    public final TalkTempV4 tempInfo;
    public final AlertDialog dialog;

    public TalkMainDialogClickListener(TalkMainActivity activity, TalkTempV4 tmp, AlertDialog dig) {
        this.activity = activity;
        this.tempInfo = tmp;
        this.dialog = dig;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$9", "onClick");
        String labelText;
        // Type "R" with subtype "R" gives action_179, type "R" with any other subtype gives
        // action_180, and any other type, null included, gives action_181.
        if ("R".equals(this.tempInfo.getArticleType())) {
            if ("R".equals(this.tempInfo.getArticleSubType())) {
                labelText = this.activity.getString(R.string.action_179);
            } else {
                labelText = this.activity.getString(R.string.action_180);
            }

        } else {
            labelText = this.activity.getString(R.string.action_181);
        }
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.action_205), labelText);

        // The dialog is dismissed only after handleTempData returns.
        this.activity.handleTempData(this.tempInfo, false);
        this.dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$9", "onClick");
    }
}
