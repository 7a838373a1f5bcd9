/*
 * Runnable that smoothly scrolls the brand media detail activity's recycler view horizontally by a
 * fixed pixel offset; a negative offset scrolls back.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.home.BrandMediaDetailActivity;

public class BrandMediaSmoothScrollRunnable implements Runnable {
    public final BrandMediaDetailActivity activity;
    public final int offset;

    public BrandMediaSmoothScrollRunnable(BrandMediaDetailActivity brandMediaDetailActivity, int offset) {
        this.activity = brandMediaDetailActivity;
        this.offset = offset;
    }

    @Override
    public void run() {
        this.activity.recyclerView.smoothScrollBy(this.offset, 0);
    }
}
