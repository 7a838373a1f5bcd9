/*
 * Passes a tap on a weekly review's profile area to the listener held by WeeklyReviewAdapter,
 * through onProfileItemClick with the row position, the review and the tapped view. The call sits
 * between IMQA start and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyReview;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ReviewProfileClickListener implements View.OnClickListener {
    public final WeeklyReviewAdapter outer;
    public final int position;
    public final MainDataV4_WeeklyReview review;

    public ReviewProfileClickListener(WeeklyReviewAdapter outer, int position, MainDataV4_WeeklyReview review) {
        this.outer = outer;
        this.position = position;
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyReviewPagerAdapter$4", "onClick");
        // When no listener is set, the tap is dropped, but the end event below still runs.
        if (WeeklyReviewAdapter.getListener(this.outer) != null) {
            WeeklyReviewAdapter.getListener(this.outer).onProfileItemClick(this.position, this.review, view);
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyReviewPagerAdapter$4", "onClick");
    }
}
