/*
 * Shared focus listener for the good, bad and tip fields of the review writing screen. When a
 * field gains focus, the tag box is closed and the scroll view moves to that field's icon. Losing
 * focus does nothing beyond the paired agent events that wrap every call.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkWriteFieldFocusListener implements View.OnFocusChangeListener {

    public final BeautyTalkEvaluationWriteActivity activity;

    public BeautyTalkWriteFieldFocusListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$6",
                "onFocusChange");
        if (hasFocus) {
            activity.closeTagBox();

            // Only the three known field ids map to an icon; any other view leaves this null and
            // the scroll is skipped.
            ImageView imageView = null;
            switch (v.getId()) {
                case R.id.etGood:
                    imageView = activity.goodIcon;
                    break;
                case R.id.etBad:
                    imageView = activity.badIcon;
                    break;
                case R.id.etTip:
                    imageView = activity.tipIcon;
                    break;
            }
            if (imageView != null) {
                // The scroll target is the field's icon, not the edit text itself, with an extra
                // offset of 0.
                activity.scrollToFocusedView(imageView, activity.scrollView, 0);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$6",
                "onFocusChange");
    }
}
