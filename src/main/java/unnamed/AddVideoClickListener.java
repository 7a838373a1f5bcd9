/*
 * Handles a tap on the add-video control of the tip-writing screen. It closes the keyboard and tip
 * focus, works out how many of ten media slots are left, and then either shows an alert or opens
 * the video source picker. The handler's work sits between a start and an end timing event that
 * share one class path and method name.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AddVideoClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;

    public AddVideoClickListener(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$14",
                "onClick");
        activity.hideAllSoftKeyboard();
        activity.clearTipFocus();
        int currentItem = activity.thumbnailAdapter.getItemCount();
        // Stores the remaining slot count on the activity. With 7 thumbnails it becomes 3; with 10
        // or more it is zero or negative.
        activity.maxMediaCount = 10 - currentItem;
        
        // Looks for any attached medium whose type matches the video type, ignoring case. Because
        // this is checked first, an existing video is reported even when the slots are also full.
        boolean isExistVideo = activity.getTalkWrite().getMedias()
                .stream()
                .anyMatch(media -> media.getMediaType().equalsIgnoreCase(AppConstants.BASIC_VIDEO));
        
        if (isExistVideo) {
            GlobalApplication.getInstance().showAlert(activity.mContext,
                    activity.getString(R.string.media_already_attached_video_title),
                    activity.getString(R.string.media_already_attached_video_desc));
        } else {
            if (activity.maxMediaCount <= 0 && !isExistVideo) {
                GlobalApplication.getInstance().showAlert(activity.mContext,
                    activity.getString(R.string.talk_media_add_maximum_title),
                    activity.getString(R.string.talk_media_add_maximum_desc));
            } else {
                // Marks the pending media as video before the source dialog is shown.
                activity.mediaType = AppConstants.BASIC_VIDEO;
                activity.showVideoSourceDialog();
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$14",
                "onClick");
    }
}
