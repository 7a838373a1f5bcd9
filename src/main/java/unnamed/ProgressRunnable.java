/*
 * Runnable that delivers one captured current and total progress pair to a Graph request progress
 * callback. This lets the callback be posted to run later or on another thread.
 */
package unnamed;

import com.facebook.GraphRequest;

public class ProgressRunnable implements Runnable {

    public final ProgressReporter owner;
    public final GraphRequest.OnProgressCallback callback;
    public final long current;
    public final long total;

    public ProgressRunnable(ProgressReporter owner, GraphRequest.OnProgressCallback callback, long current, long total) {
        this.owner = owner;
        this.callback = callback;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        this.callback.onProgress(this.current, this.total);
    }
}
