/*
 * Opens the media detail for a tapped thumbnail in the other-review block, pairing the tap
 * position with that review's article number.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * A thumbnail of the "another review" block opens that review's media.
 */
public class OtherThumbnailListener implements ThumbnailSelectListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public OtherThumbnailListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        // The article number is read from talkData at tap time, so it follows whichever review is
        // currently loaded.
        activity.openMediaDetail(position, activity.talkData.getOtherReview().getArticleNo());
    }
}
