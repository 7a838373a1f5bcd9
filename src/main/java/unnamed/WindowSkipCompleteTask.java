/*
 * Deferred action that calls complete on the given WindowSkipSubscriber with the captured
 * UnicastProcessor window, so a scheduler can close that window later.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableWindowTimed;
import io.reactivex.processors.UnicastProcessor;

public class WindowSkipCompleteTask implements Runnable {

    public final FlowableWindowTimed.WindowSkipSubscriber parent;
    public final UnicastProcessor s;

    public WindowSkipCompleteTask(FlowableWindowTimed.WindowSkipSubscriber parent, UnicastProcessor s) {
        this.parent = parent;
        this.s = s;
    }

    @Override
    public void run() {
        parent.complete(s);
    }
}
