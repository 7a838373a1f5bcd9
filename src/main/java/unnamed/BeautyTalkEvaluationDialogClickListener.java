/*
 * Handles a click in a dialog on the evaluation detail screen. It logs an analytics event for the
 * article, asks the activity to report the user and then dismisses the dialog, all inside a
 * monitoring start/end pair.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkEvaluationDialogClickListener implements View.OnClickListener {

    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkEvaluationDialogClickListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$24", "onClick");
        String ga = this.activity.getString(R.string.category_221);
        String ga1 = this.activity.getString(R.string.action_179);
        // The activity's no field is sent as the event value, so each report click logs one
        // category and action pair for that item.
        GlobalApplication.getmGaUtils().sendEventName(ga,ga1,this.activity.no);

        // The dialog is dismissed only after reportUser returns, so the report starts while the
        // dialog is still showing.
        this.activity.reportUser();
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$24", "onClick");
    }
}
