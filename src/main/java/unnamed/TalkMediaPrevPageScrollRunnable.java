/*
 * Scrolls the media detail RecyclerView by a fixed offset when run, usually after being posted.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class TalkMediaPrevPageScrollRunnable implements Runnable {
    public final TalkMediaDetailActivity activity;
    public final int offset;

    public TalkMediaPrevPageScrollRunnable(TalkMediaDetailActivity talkMediaDetailActivity, int offset) {
        this.activity = talkMediaDetailActivity;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Only the horizontal axis moves; the sign of offset picks the direction.
        this.activity.getRecyclerView().smoothScrollBy(this.offset, 0);
    }
}
