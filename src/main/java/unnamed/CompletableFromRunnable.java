/*
 * Completable that runs the given action once per subscriber, synchronously in the subscribing
 * thread, then reports completion or the thrown error unless the subscriber has disposed
 * meanwhile.
 */
package unnamed;

public final class CompletableFromRunnable extends Completable {
    public final Runnable action;

    public CompletableFromRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            this.action.run();
        } catch (Throwable th) {
            // Fatal errors are rethrown; other errors reach onError only while undisposed,
            // otherwise they are dropped.
            Exceptions.throwIfFatal(th);
            if (!d.isDisposed()) {
                observer.onError(th);
                return;
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
