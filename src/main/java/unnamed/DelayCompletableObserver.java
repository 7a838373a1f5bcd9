/*
 * Delays a completable's terminal signal on the parent's scheduler, using the parent's delay and
 * unit. Upstream disposables and each scheduled task go into one shared set, and that set is the
 * handle given downstream.
 */
package unnamed;

public class DelayCompletableObserver implements Observer2 {
    public final DisposableSet disposables;
    public final Observer2 downstream;
    public final DelayedCompletable parent;

    public DelayCompletableObserver(DelayedCompletable parent, DisposableSet set, Observer2 observer) {
        this.parent = parent;
        this.disposables = set;
        this.downstream = observer;
    }

    @Override
    public void onComplete() {
        disposables.add(parent.scheduler.scheduleDirect(new DelayedCompleteTask(this), parent.delay, parent.unit));
    }

    @Override
    public void onError(Throwable e) {
        // An error waits the full delay only when delayError is set; otherwise it is scheduled
        // with zero delay but still runs on the scheduler.
        disposables.add(parent.scheduler.scheduleDirect(new DelayedErrorTask(this, e), parent.delayError ? parent.delay : 0L, parent.unit));
    }

    @Override
    public void onSubscribe(DisposableResource disposable) {
        disposables.add(disposable);
        // Downstream gets the shared set rather than the upstream handle, so disposing it cancels
        // both the source and any pending delayed task.
        downstream.onSubscribe(disposables);
    }
}
