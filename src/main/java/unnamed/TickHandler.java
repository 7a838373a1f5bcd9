/*
 * Ticks only after a first message is sent to it; each handled message schedules the next, so it
 * never stops on its own.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TickHandler extends Handler {
    public TickHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Re-posts itself once per second.
        sendMessageDelayed(obtainMessage(), 1000);
    }
}
