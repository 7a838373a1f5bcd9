/*
 * Click handler for adding a video to a beauty talk evaluation post. It hides the keyboard, clears
 * focus and works out how many of 10 media slots remain. It then refuses with an alert if a video
 * is already attached or no slots are left; otherwise it sets the camera type to video and opens
 * the video source dialog.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.Media;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkAttachClickListener implements View.OnClickListener {
  public final BeautyTalkEvaluationWriteActivity activity;

  public TalkAttachClickListener(BeautyTalkEvaluationWriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$18", "onClick");
    activity.hideAllSoftKeyboard();
    activity.clearEditFocus();
    int addedMediaCount = activity.mediaAdapter.getItemCount();
    // The remaining slot count is written to maxHashtags. With 7 items, 3 slots remain and the
    // dialog opens; with 10 or more, the value is 0 or less and the maximum alert shows.
    activity.maxHashtags = 10 - addedMediaCount;
    boolean videoIsAdded = false;
    for (Media media : activity.getTalkWrite().getMedias()) {
      // The type match ignores case, and the loop stops at the first video.
      if (media.getMediaType().equalsIgnoreCase(AppConstants.BASIC_VIDEO)) {
        videoIsAdded = true;
        break;
      }
    }
    if (videoIsAdded) {
      GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.media_already_attached_video_title), activity.getString(R.string.media_already_attached_video_desc));
    } else {
      if (activity.maxHashtags <= 0 && !videoIsAdded) {
        GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.talk_media_add_maximum_title), activity.getString(R.string.talk_media_add_maximum_desc));
      } else {
        activity.cameraType = AppConstants.BASIC_VIDEO;
        activity.showVideoSourceDialog();
      }
    } IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$18", "onClick");
  }
}
