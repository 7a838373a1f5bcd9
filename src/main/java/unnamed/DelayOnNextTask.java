/*
 * Runnable scheduled by a delaying observable operator that, when run, passes one held value to
 * the observer's actual downstream.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableDelay;

public class DelayOnNextTask implements java.lang.Runnable {
    public final ObservableDelay.DelayObserver observer;

    public final Object value;

    public DelayOnNextTask(ObservableDelay.DelayObserver observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        // Runs on whichever thread the scheduler uses, not the thread that produced the value.
        observer.actual.onNext(value);
    }
}
