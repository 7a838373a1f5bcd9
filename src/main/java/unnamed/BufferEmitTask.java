/*
 * Runnable that closes one buffer of RxJava's timed, skipping buffer subscriber. It drops the
 * collection from the subscriber's open buffers, then emits it downstream.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableBufferTimed;

import java.util.Collection;

/**
 * 데이터 emit하는 작업
 *
 */
public class BufferEmitTask implements Runnable {

    public final Collection collection;
    public final FlowableBufferTimed.BufferSkipBoundedSubscriber subscriber;

    public BufferEmitTask(FlowableBufferTimed.BufferSkipBoundedSubscriber subscriber, Collection collection) {
        this.subscriber = subscriber;
        this.collection = collection;
    }

    @Override
    public void run() {
        // Only the removal holds the subscriber's monitor, and the emit below runs after the lock
        // is released.
        synchronized (subscriber) {
            subscriber.buffers.remove(collection);
        }

        subscriber.fastPathOrderedEmitMax(collection, false, subscriber.w);
    }
}
