package unnamed;

import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;

/**
 * Drops the loading row and requests the next alarm page.
 */
public class LoadMoreDelayRunnable implements Runnable {
    public final AlarmLoadMoreListener owner;

    public LoadMoreDelayRunnable(AlarmLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AlarmListActivity activity = owner.owner.activity;
        int last = AlarmListActivity.getAlarms(activity).size() - 1;
        AlarmListActivity.getAlarms(activity).remove(last);
        AlarmListActivity.getAdapter(activity).notifyItemRemoved(last);
        // incrementPage returns the page already loaded, so the next one is that plus one.
        activity.alramLoadMore(AlarmListActivity.incrementPage(activity) + 1);
    }
}
