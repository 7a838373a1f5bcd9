/*
 * Handles a tap on the add-media control of the evaluation write screen. It closes the keyboard
 * and edit focus, then works out how many more items fit under a limit of ten. If none fit, it
 * shows a limit alert; otherwise it sets basic-image mode and opens the image source dialog. Each
 * exit path ends the performance event that was started on entry.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AddImageClickListener implements View.OnClickListener {

    public final BeautyTalkEvaluationWriteActivity activity;

    public AddImageClickListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$17",
                "onClick");
        activity.hideAllSoftKeyboard();
        activity.clearEditFocus();

        // at most 10 media items can be attached
        int count = activity.mediaAdapter.getItemCount();
        // The remaining room is stored in the activity's maxHashtags field as it stands. For
        // example, 7 attached items leave 3, and 10 or more leave 0 or less.
        activity.maxHashtags = 10 - count;

        // Both zero and negative room count as full, so an adapter holding more than ten items
        // still gets the alert.
        if (activity.maxHashtags <= 0) {
            GlobalApplication.getInstance().showAlert(activity.mContext,
                    activity.getString(R.string.talk_media_add_maximum_title), activity.getString(R.string.talk_media_add_maximum_desc));
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$17",
                    "onClick");
            // The event is ended before the early return so that each startEvent stays paired with
            // an endEvent.
            return;
        }

        // cameraType is set before showImageSourceDialog runs, so the value is already in place
        // while the dialog is showing.
        activity.cameraType = AppConstants.BASIC_IMAGE;
        activity.showImageSourceDialog();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$17",
                "onClick");
    }
}
