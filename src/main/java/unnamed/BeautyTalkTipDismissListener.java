/*
 * Click handler for a dialog button on the tip detail screen: it logs an analytics event for the
 * talk, asks the activity to send its report, then closes the dialog. All of this sits between
 * IMQA startEvent and endEvent calls that carry the same class path and method name.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkTipDismissListener implements View.OnClickListener {

    public final BeautyTalkTipDetailActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkTipDismissListener(BeautyTalkTipDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$19",
                "onClick");
        // The event carries the two string resources and activity.mTalkNo. It is sent before
        // callBeautyTalkReport, so it goes out even if the report call throws.
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_221), activity.getString(R.string.action_180), activity.mTalkNo);
        activity.callBeautyTalkReport();
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$19",
                "onClick");
    }
}
