/*
 * Handles the "add video" button on the free-talk writing screen. It first hides the keyboard and
 * clears focus. It then works out how many more media items fit in the limit and stores that in
 * the activity's maxMediaCount. It checks whether the draft already has a video. The click ends in
 * one of three results: an alert for an existing video, an alert for the limit, or the video
 * picker.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkVideoAddClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;

    public FreeTalkVideoAddClickListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$16", "onClick");
        activity.hideAllSoftKeyboard();
        activity.clearEditFocus();

        int count = activity.thumbnailAdapter.getItemCount();
        // For example, 7 thumbnails give 3 free slots and 10 give 0. The field is written before
        // the checks, so it changes even when an alert is shown.
        activity.maxMediaCount = 10 - count;
        boolean isVideoExist = false;
        for (Media m : activity.getTalkWrite().getMedias()) {
            // The media type is matched without regard to case against AppConstants.BASIC_VIDEO. A
            // single video is enough to block another one.
            if (m.getMediaType().equalsIgnoreCase(AppConstants.BASIC_VIDEO)) {
                isVideoExist = true;
                break;
            }
        }
        if (isVideoExist) {
            GlobalApplication.getInstance().showAlert(activity.mContext,
                    activity.getString(R.string.media_already_attached_video_title),
                    activity.getString(R.string.media_already_attached_video_desc));
        } else if (activity.maxMediaCount <= 0 && !isVideoExist){
            // 이미지, 동영상 합쳐서 10개 넘지 않게 묶음
            GlobalApplication.getInstance().showAlert(activity.mContext,
                    activity.getString(R.string.talk_media_add_maximum_title),
                    activity.getString(R.string.talk_media_add_maximum_desc));
        } else {
            // The pending type is set before the dialog opens, so the pick result can be handled
            // as a video.
            activity.pendingMediaType = AppConstants.BASIC_VIDEO;
            activity.showPickVideoDialog();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$16", "onClick");
    }
}
