/*
 * Timer task for a timed RxJava Flowable subscriber. It acts only when the subscriber's index
 * still equals the one captured when the timer was set, so a timer overtaken by a newer index does
 * nothing. Otherwise it marks the subscriber done, cancels its subscription, disposes the timer,
 * calls subscribeNext and disposes the worker.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.flowable.FlowableTimeoutTimed;

public class TimeoutTask implements Runnable {

    public final FlowableTimeoutTimed.TimeoutTimedOtherSubscriber subscriber;
    public final long expectedIndex;

    public TimeoutTask(FlowableTimeoutTimed.TimeoutTimedOtherSubscriber subscriber, long expectedIndex) {
        this.subscriber = subscriber;
        this.expectedIndex = expectedIndex;
    }
    
    @Override
    public void run() {
        if (expectedIndex == subscriber.index) {
            subscriber.done = true;
            subscriber.s.cancel();
            DisposableHelper.dispose(subscriber.timer);
            subscriber.subscribeNext();
            subscriber.worker.dispose();
        }
    }
}
