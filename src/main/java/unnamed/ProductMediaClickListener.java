/*
 * Click handler bound to one weekly review item. Inside a timed start/end event, it passes the
 * item's position, its data and the clicked view to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyReview;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductMediaClickListener implements View.OnClickListener {
    public final WeeklyReviewAdapter adapter;
    public final int position;
    public final MainDataV4_WeeklyReview lips;

    @Override
    public void onClick(View itemView) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyReviewPagerAdapter$2", "onClick");
        // When no listener is set on the adapter, the click does nothing beyond the timing calls.
        if (WeeklyReviewAdapter.getListener(this.adapter) != null) {
            WeeklyReviewAdapter.getListener(this.adapter).onProductShowMedia(this.position, this.lips, itemView);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyReviewPagerAdapter$2", "onClick");
    }

    public ProductMediaClickListener(WeeklyReviewAdapter adapter, int position, MainDataV4_WeeklyReview lips) {
        this.adapter = adapter;
        this.position = position;
        this.lips = lips;
    }
}
