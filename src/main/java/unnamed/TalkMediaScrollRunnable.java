/*
 * Runnable that scrolls the list returned by getRecyclerView to the activity's current position.
 * The position is read when the runnable runs, not when it is created.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class TalkMediaScrollRunnable implements Runnable {

    public final TalkMediaDetailActivity activity;

    public TalkMediaScrollRunnable(TalkMediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getRecyclerView().scrollToPosition(activity.getCurrentPosition());
    }
}
