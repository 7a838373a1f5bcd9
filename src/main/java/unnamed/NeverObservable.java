/*
 * A Completable that, on subscribe, gives the observer a no-op disposable and then never completes
 * or fails.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class NeverObservable extends Completable {

    public static final Completable INSTANCE = new NeverObservable();

    @Override
    public void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
