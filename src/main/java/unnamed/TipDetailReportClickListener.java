/*
 * Confirms a report on a beauty tip. It sends an event labelled with mTalkNo, requests the report
 * and closes the dialog, inside a pair of monitoring events.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipDetailReportClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BeautyTalkTipDetailActivity activity;

    public TipDetailReportClickListener(final BeautyTalkTipDetailActivity activity, final AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$20",
                "onClick");
        // The action string matches the delete confirmation; only the category differs (221 here,
        // 219 for delete).
        GlobalApplication.getmGaUtils().sendEventName(
                activity.getString(R.string.category_221),
                activity.getString(R.string.action_180),
                activity.mTalkNo);

        activity.callBeautyTalkReport();
        // The dialog is dismissed only after the report call has returned.
        dialog.dismiss();

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$20",
                "onClick");
    }
}
