/*
 * Confirm button of the dialog that deletes a saved draft on the talk main screen. It logs an
 * analytics event whose label depends on the draft's article type and subtype. It then asks the
 * activity to handle the draft with the flag true and closes the dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.TalkTempV4;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkDeleteConfirmClickListener implements View.OnClickListener {
    public final TalkMainActivity activity;
    public final TalkTempV4 talk;
    public final AlertDialog dialog;

    public TalkDeleteConfirmClickListener(
            TalkMainActivity activity, TalkTempV4 talk, AlertDialog dialog) {
        this.activity = activity;
        this.talk = talk;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$8", "onClick");
        String targetName;
        // Type "R" with subtype "R" gives action_179; type "R" with any other subtype gives
        // action_180; any other type gives action_181. The constant comes first in each equals
        // call, so a null type or subtype does not throw and falls to the else branch.
        if ("R".equals(talk.getArticleType())) {
            if ("R".equals(talk.getArticleSubType())) {
                targetName = activity.getString(R.string.action_179);
            } else {
                targetName = activity.getString(R.string.action_180);
            }
        } else {
            targetName = activity.getString(R.string.action_181);
        }
        // The event is sent before handleTempData, so it is logged even if the handling fails
        // later.
        GlobalApplication.getmGaUtils()
                .sendEventName(activity.getString(R.string.category_204), targetName);

        activity.handleTempData(talk, true);
        // The dialog is dismissed last, after the draft has been handled.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$8", "onClick");
    }
}
