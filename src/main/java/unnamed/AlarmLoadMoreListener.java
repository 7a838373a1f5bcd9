/*
 * Reacts to the alarm list's load-more signal by adding a placeholder row and scheduling the next
 * page load after a 500 ms delay.
 */
package unnamed;

import android.os.Handler;

import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;

public class AlarmLoadMoreListener implements LoadMoreCallback {
    public final AlarmListCallback owner;

    public AlarmLoadMoreListener(AlarmListCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onLoadMore() {
        // The placeholder is added only when the last requested page divided by 20 reaches the
        // current page and the adapter is not flagged as loaded. For example, 40 / 20 = 2 meets
        // page 2.
        if(AlarmListActivity.getLastRequestedPage(owner.activity)/ 20 >= AlarmListActivity.getPage(owner.activity) && !AlarmListActivity.getAdapter(owner.activity).getLoaded()){
            AlarmListActivity.getAlarms(owner.activity).add(null);
            AlarmListActivity.getAdapter(owner.activity).notifyItemInserted(AlarmListActivity.getAlarms(owner.activity).size() - 1);
            new Handler().postDelayed(new LoadMoreDelayRunnable(this), 500);
        }
    }
}
