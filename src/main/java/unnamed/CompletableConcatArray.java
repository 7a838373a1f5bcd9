/*
 * Completes once every source in the array has completed, subscribing to them one at a time in
 * array order, and passes the first error straight downstream. A single ConcatObserver is reused
 * for every source: each onComplete re-enters drain, which subscribes the next source. The shared
 * SequentialDisposable swaps in each source's Disposable, so disposing the downstream handle
 * reaches the current source and stops further draining.
 */
package unnamed;

import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableConcatArray extends Completable {
    public final CompletableSource[] sources;

    public CompletableConcatArray(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        CompletableConcatArray.ConcatObserver parent = new CompletableConcatArray.ConcatObserver(s, this.sources);
        // Downstream gets the disposable before drain runs, so it can cancel even if a source
        // signals synchronously.
        s.onSubscribe(parent.disposable);
        parent.drain();
    }

    static final class ConcatObserver extends AtomicInteger
            implements CompletableObserver {
        public static final long serialVersionUID = -7965400327305809232L;
        public final CompletableObserver downstream;
        public final SequentialDisposable disposable;
        public final CompletableSource[] sources;

        public int index;

        public ConcatObserver(CompletableObserver actual, CompletableSource[] sources) {
            this.downstream = actual;
            this.sources = sources;
            this.disposable = new SequentialDisposable();
        }

        @Override
        public void onComplete() {
            drain();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable.update(d);
        }

        public void drain() {
            if (disposable.isDisposed()) {
                return;
            }

            // The counter records pending drain requests, and only the caller that moves it from
            // zero runs the loop. A source that completes inside subscribe just raises the count,
            // and the loop picks that up instead of recursing.
            if (getAndIncrement() != 0) {
                return;
            }

            CompletableSource[] sources = this.sources;

            do {
                if (disposable.isDisposed()) {
                    return;
                }

                int idx = index++;
                // An index equal to sources.length means every source has completed. An empty
                // array completes downstream at once.
                if (idx == sources.length) {
                    downstream.onComplete();
                    return;
                }

                sources[idx].subscribe(this);
            } while (decrementAndGet() != 0);
        }
    }
}
