/*
 * Handles the confirm button of a dialog on the evaluation detail screen. It logs an analytics
 * event with the activity's no value as the third argument, asks the activity to delete the talk,
 * then dismisses the dialog. All of this runs between one start and end performance event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationDetailDialogClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public EvaluationDetailDialogClickListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$28",
                "onClick");
        // The event is sent before deleteTalk is called, so it is logged even if the deletion
        // itself later fails.
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_219),
                activity.getString(R.string.action_179),
                activity.no);

        activity.deleteTalk();
        // Dismissal happens only after deleteTalk returns. If deleteTalk throws, the dialog stays
        // open and the end event is not reached.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$28",
                "onClick");
    }
}
