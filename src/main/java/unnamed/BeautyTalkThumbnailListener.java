package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * BeautyTalkEvaluationDetailActivity 썸네일 선택 리스너.
 */
public class BeautyTalkThumbnailListener implements ThumbnailSelectListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public BeautyTalkThumbnailListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        // The analytics event is sent before the media detail opens.
        GlobalApplication.getmGaUtils().sendEventName(
                activity.getString(R.string.category_207),
                activity.getString(R.string.action_179),
                BeautyTalkEvaluationDetailActivity.getArticleNo2(activity));

        // The position is passed through as is, with the article number taken from the talk data,
        // not the one used for analytics.
        BeautyTalkEvaluationDetailActivity.openMediaDetailForActivity(activity, position,
                BeautyTalkEvaluationDetailActivity.getTalkData(activity).getArticleNo());
    }
}
