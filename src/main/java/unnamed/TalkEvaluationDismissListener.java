/*
 * Click listener that dismisses a dialog given by the evaluation detail activity. The dismiss is
 * wrapped between start and end events on the IMQAMpmAgent singleton, using a fixed key string and
 * the method name onClick.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkEvaluationDismissListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public TalkEvaluationDismissListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog pMsgActiDialog) {
        this.activity = activity;
        this.dialog = pMsgActiDialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$31",
                "onClick");
        // The dialog is dismissed whichever view was clicked; the view argument is not read.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$31",
                "onClick");
    }
}
