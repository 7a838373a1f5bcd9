/*
 * Runnable that smoothly scrolls the media detail screen's recycler view horizontally by the
 * stored distance, always with zero vertical offset.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class SmoothScrollRunnable implements Runnable {
    public final TalkMediaDetailActivity activity;
    public final int distance;
    public SmoothScrollRunnable(TalkMediaDetailActivity talkMediaDetailActivity, int dx) {
        activity = talkMediaDetailActivity;
        distance = dx;
    }

    @Override public void run() {
        activity.getRecyclerView().smoothScrollBy(distance, 0);
    }
}
