/*
 * Handles a watchdog interrupt by logging a warning with the exception's message under the
 * ANRWatchdog tag.
 */
package unnamed;

import android.util.Log;

public final class AnrInterruptLogger implements AnrWatchdog.InterruptListener {
    @Override
    public void onInterrupted(final InterruptedException exception) {
        Log.w("ANRWatchdog", "Interrupted: " + exception.getMessage());
    }
}
