/*
 * Click handler for the comment area of a weekly review item. It forwards the position and review
 * captured at construction to the adapter listener's onProductEvaluation, wrapped in start and end
 * monitoring events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyReview;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ReviewCommentClickListener implements View.OnClickListener {
    public final WeeklyReviewAdapter adapter;
    public final int position;
    public final MainDataV4_WeeklyReview review;

    public ReviewCommentClickListener(WeeklyReviewAdapter adapter, int position, MainDataV4_WeeklyReview review) {
        this.adapter = adapter;
        this.position = position;
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        // Start and end use the same event name, and both are sent even when no listener is set,
        // so the click is still recorded.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyReviewPagerAdapter$1", "onClick");
        // 리뷰 코멘트 클릭 -> 제품 평가 상세
        if (WeeklyReviewAdapter.getListener(adapter) != null) {
            WeeklyReviewAdapter.getListener(adapter).onProductEvaluation(position, review, view);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyReviewPagerAdapter$1", "onClick");
    }
}
