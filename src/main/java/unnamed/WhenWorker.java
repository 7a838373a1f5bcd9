/*
 * Worker that runs nothing itself. Each schedule call wraps the action as a SchedulerWhen
 * immediate or delayed action, emits it through the processor and returns it as the handle.
 * Disposing is done once: it disposes the underlying worker and then completes the processor.
 */
package unnamed;

import io.reactivex.internal.schedulers.SchedulerWhen;
import io.reactivex.processors.FlowableProcessor;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class WhenWorker extends naa.b {
    /**
     * Guards dispose, so the worker and the processor are torn down once, even if dispose is
     * called again or from several threads.
     */
    public final AtomicBoolean disposed = new AtomicBoolean();
    public final FlowableProcessor processor;
    public final naa.b worker;
    public final SchedulerWhen schedulerWhen;

    public WhenWorker(SchedulerWhen schedulerWhen, naa.b actualWorker, FlowableProcessor processor) {
        this.schedulerWhen = schedulerWhen;
        this.worker = actualWorker;
        this.processor = processor;
    }

    @Override
    public void dispose() {
        if (this.disposed.compareAndSet(false, true)) {
            this.worker.dispose();
            this.processor.onComplete();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public saa schedule(Runnable action) {
        SchedulerWhen.ImmediateAction scheduled = new SchedulerWhen.ImmediateAction(action);
        // The action is only emitted through the processor here; this worker never passes it to
        // the underlying worker.
        this.processor.onNext(scheduled);
        return scheduled;
    }

    @Override
    public saa schedule(Runnable action, long delayTime, TimeUnit unit) {
        // The delay and its unit travel inside the emitted action; no timer is started in this
        // class.
        SchedulerWhen.DelayedAction scheduled = new SchedulerWhen.DelayedAction(action, delayTime, unit);
        this.processor.onNext(scheduled);
        return scheduled;
    }
}
