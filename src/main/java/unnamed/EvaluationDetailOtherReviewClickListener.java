/*
 * Click handler that opens a new detail screen for the current talk's other review, passing that
 * review's article number.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * The body of the "another review" block opens that review's detail.
 */
public class EvaluationDetailOtherReviewClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public EvaluationDetailOtherReviewClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when talk data has not loaded yet or the talk has no other review, so
        // neither getter is dereferenced while null.
        if (activity.talkData == null || activity.talkData.getOtherReview() == null) {
            return;
        }
        Intent intent = new Intent(activity.mContext, BeautyTalkEvaluationDetailActivity.class);
        intent.putExtra("intent_talk_detail_article_no", activity.talkData.getOtherReview().getArticleNo());
        activity.startActivity(intent);
    }
}
