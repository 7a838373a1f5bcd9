/*
 * Passes a tap on a weekly review's product area to the listener held by WeeklyReviewAdapter, with
 * the row position, the review data and the tapped view. The call sits between IMQA start and end
 * events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyReview;

public class ReviewProductClickListener implements View.OnClickListener {
    public final WeeklyReviewAdapter adapter;
    public final int position;
    public final MainDataV4_WeeklyReview data;


    public ReviewProductClickListener(WeeklyReviewAdapter adapter, int position, MainDataV4_WeeklyReview data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyReviewPagerAdapter$3", "onClick");
        // When no listener is set, the tap is ignored, but the IMQA event is still ended.
        if (WeeklyReviewAdapter.getListener(adapter) != null) {
            WeeklyReviewAdapter.getListener(adapter).onProductItemClick(position, data, v);
        }
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyReviewPagerAdapter$3", "onClick");
    }
}
