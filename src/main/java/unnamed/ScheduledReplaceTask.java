/*
 * A Runnable that, when run, schedules the wrapped runnable on the worker and puts the resulting
 * disposable into the shared SequentialDisposable. Disposing that container then reaches whichever
 * scheduled step is current.
 */
package unnamed;

import io.reactivex.internal.disposables.SequentialDisposable;

public class ScheduledReplaceTask implements Runnable {

    public final ExecutorScheduler.ExecutorWorker worker;

    public final SequentialDisposable disposable;

    public final Runnable runnable;

    public ScheduledReplaceTask(ExecutorScheduler.ExecutorWorker worker, SequentialDisposable disposable, Runnable runnable) {
        this.worker = worker;
        this.disposable = disposable;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        disposable.replace(worker.schedule(runnable));
    }
}
