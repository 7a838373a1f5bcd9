/*
 * Runnable that reschedules the given task on a fresh Timer that it hands to the view indexer.
 */
package unnamed;

import android.util.Log;

import com.facebook.appevents.codeless.ViewIndexer;

import java.util.Timer;
import java.util.TimerTask;

public class ScheduleIndexingRunnable implements Runnable {
    public final ViewIndexer viewIndexer;
    public final TimerTask task;

    public ScheduleIndexingRunnable(ViewIndexer viewIndexer, TimerTask task) {
        this.viewIndexer = viewIndexer;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (ViewIndexer.c(viewIndexer) != null) {
                ViewIndexer.c(viewIndexer).cancel();
            }
            ViewIndexer.b(viewIndexer, null);
            ViewIndexer.a(viewIndexer, new Timer());
            // There is no initial delay, and the task repeats every 1000 ms at a fixed rate.
            ViewIndexer.c(viewIndexer).scheduleAtFixedRate(this.task, 0, 1000);
        } catch (Exception e) {
            // Any failure is logged and swallowed, so run never throws and the job may be left
            // unscheduled.
            Log.e(ViewIndexer.a(), "Error scheduling indexing job", e);
        }
    }
}
