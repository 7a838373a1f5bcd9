package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Listener that only opens the image source dialog, wrapped in the agent start and end event for
 * this handler.
 */
public class PhotoAddClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;

    public PhotoAddClickListener(final BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$17",
                "onClick");
        // Remaining slots out of 10, and the type the gallery and camera results are read with
        // (as the video button sets BASIC_VIDEO).
        activity.maxMediaCount = 10 - activity.thumbnailAdapter.getItemCount();
        activity.mediaType = AppConstants.BASIC_IMAGE;
        activity.showImageSourceDialog();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$17",
                "onClick");
    }
}
