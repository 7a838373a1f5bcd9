/*
 * Stores one app event in the shared flush queue and then either flushes at once or makes sure a
 * delayed flush is pending.
 */
package unnamed;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;

import java.util.concurrent.TimeUnit;

public final class AppEventTask implements Runnable {
    public final AppEvent event;
    public final AppEventKey eventKey;


    public AppEventTask(AppEventKey eventKey, AppEvent event) {
        this.eventKey = eventKey;
        this.event = event;
    }

    @Override
    public void run() {
        EventFlushQueue.getEventStore().addEvent(eventKey, event);
        // More than 100 stored events (the 101st add) triggers an immediate flush unless flushing
        // is explicit-only.
        if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                EventFlushQueue.getEventStore().getEventCount() > 100) {
            EventFlushQueue.flush(FlushReason.EVENT_THRESHOLD);
        } else if (EventFlushQueue.getScheduledFlush() == null) {
            EventFlushQueue.setScheduledFlush(EventFlushQueue.getExecutor().schedule(
                    EventFlushQueue.getFlushRunnable(),
                    15L,
                    TimeUnit.SECONDS
            ));
        }
    }
}
