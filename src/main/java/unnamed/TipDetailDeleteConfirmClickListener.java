/*
 * Confirms deletion of a beauty tip. It sends an event labelled with mTalkNo, requests removal and
 * closes the dialog, all inside a pair of monitoring events.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipDetailDeleteConfirmClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;
    public final AlertDialog dialog;
    public TipDetailDeleteConfirmClickListener(BeautyTalkTipDetailActivity beautyTalkTipDetailActivity, AlertDialog alertDialog) {
        activity = beautyTalkTipDetailActivity;
        dialog = alertDialog;
    }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$23", "onClick");
        // The event is sent before the removal call, so it is recorded whatever the outcome.
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_219), activity.getString(R.string.action_180), activity.mTalkNo);

        activity.callBeautyTalkRemove();
        // The dialog closes right after the request is started, without waiting for a result.
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$23", "onClick");
    }
}
