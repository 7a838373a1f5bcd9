/*
 * Scrolls the trend lip list to the stored position, using the layout manager reached through the
 * state listener's activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;

public class TrendLipScrollRunnable implements Runnable {

    public final TrendLipStateListener holder;

    public final int position;

    public TrendLipScrollRunnable(TrendLipStateListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        // An offset of 0 aligns the item's start with the list's start; for example, position 5
        // puts item 5 at the top edge.
        holder.activity.layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
