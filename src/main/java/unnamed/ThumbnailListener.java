/*
 * Sends an event for a tapped thumbnail on the evaluation detail screen, then opens the media
 * detail at that position.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * BeautyTalkEvaluationDetailActivity 썸네일 선택 리스너.
 */
public class ThumbnailListener implements ThumbnailSelectListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public ThumbnailListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        // The event uses activity.no as its label and is sent before navigation.
        GlobalApplication.getmGaUtils().sendEventName(
                activity.getString(R.string.category_207),
                activity.getString(R.string.action_179),
                activity.no);

        // talkData must already be loaded, because its article number is read here.
        activity.openMediaDetail(position, activity.talkData.getArticleNo());
    }
}
