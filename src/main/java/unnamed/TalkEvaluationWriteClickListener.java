/*
 * Click listener that calls cancelUpload on the evaluation write activity, with the call wrapped
 * between start and end events on the IMQAMpmAgent singleton.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkEvaluationWriteClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public TalkEvaluationWriteClickListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$21",
                "onClick");
        // All the cancelling work is in the activity's cancelUpload; this listener keeps no state
        // besides the activity.
        activity.cancelUpload();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$21",
                "onClick");
    }
}
