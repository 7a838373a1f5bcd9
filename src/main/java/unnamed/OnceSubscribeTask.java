/*
 * One-shot task. The first run that flips subscribed from false to true clears the buffer, then
 * either subscribes to source.e with a uba wrapping this task or, when source.e is null, sends a
 * TimeoutException to the observer.
 */
package unnamed;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public class OnceSubscribeTask implements Runnable {
    public final raa buffer;
    public final gaa observer;
    public final AtomicBoolean subscribed;
    public final xba source;

    public OnceSubscribeTask(xba source, AtomicBoolean subscribed, raa buffer, gaa observer) {
        this.source = source;
        this.subscribed = subscribed;
        this.buffer = buffer;
        this.observer = observer;
    }

    @Override
    public void run() {
        // compareAndSet lets only one call, across all threads, get past this check; every later
        // run does nothing.
        if (this.subscribed.compareAndSet(false, true)) {
            this.buffer.clear();
            jaa completableSource = this.source.e;
            if (completableSource == null) {
                this.observer.onError(new TimeoutException());
            } else {
                completableSource.subscribe(new uba(this));
            }
        }
    }
}
