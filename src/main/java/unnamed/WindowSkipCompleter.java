/*
 * Runnable that keeps one window and the observer that created it, so that running it later hands
 * that window to observer.complete on whichever thread runs it.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableWindowTimed;
import io.reactivex.subjects.UnicastSubject;

public class WindowSkipCompleter implements Runnable {
    public final ObservableWindowTimed.WindowSkipObserver observer;
    public final UnicastSubject w;

    public WindowSkipCompleter(ObservableWindowTimed.WindowSkipObserver observer, UnicastSubject w) {
        this.observer = observer;
        this.w = w;
    }

    @Override
    public void run() {
        this.observer.complete(this.w);
    }
}
