/*
 * Subscribes to every non-null source in the array at once and signals the observer one time,
 * after all of them have finished. A shared counter starts at the number of sources plus one for
 * the subscribing loop. Each inner observer decrements it on completion or error. The decrement
 * that reaches zero sends completion, or the collected errors if any were added.
 */
package unnamed;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;


public final class CompletableMergeArray extends Completable {
    public final CompletableSource[] sources;

    public CompletableMergeArray(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        int i;
        boolean done = true;
        CompositeDisposable set = new CompositeDisposable();
        // one extra count held by this loop, released after all sources are subscribed
        AtomicInteger wip = new AtomicInteger(this.sources.length + 1);
        AtomicThrowable errors = new AtomicThrowable();
        // The set goes downstream before any source is subscribed, so disposing it during the loop
        // stops the remaining subscriptions through the isDisposed check.
        observer.onSubscribe(set);
        CompletableSource[] array = this.sources;
        int length = array.length;
        for(i = 0; i < length; ++i) {
            if(set.isDisposed()) {
                return;
            }

            CompletableSource source = array[i];
            // A null entry is recorded as an error and its count is released here, because no
            // inner observer exists to decrement for it.
            if(source == null) {
                errors.addThrowable(new NullPointerException("A completable source is null"));
                wip.decrementAndGet();
                continue;
            }

            source.subscribe(new MergeInnerObserver(observer, set, errors, wip));
        }

        // Releases the loop's extra count. Two sources that both finish during subscribe take wip
        // from 3 to 1, and this step makes it 0, so the loop emits. If one source is still
        // running, wip stays at 1 and that source's observer emits instead.
        if(wip.decrementAndGet() != 0) {
            done = false;
        }

        if(done) {
            Throwable error = errors.terminate();
            if(error == null) {
                observer.onComplete();
                return;
            }

            observer.onError(error);
        }
    }

    static final class MergeInnerObserver implements Observer2 {
        public final Observer2 downstream;
        public final CompositeDisposable set;
        public final AtomicInteger wip;
        public final AtomicThrowable errors;

        public MergeInnerObserver(Observer2 downstream, CompositeDisposable set, AtomicThrowable errors, AtomicInteger wip) {
            super();
            this.downstream = downstream;
            this.set = set;
            this.errors = errors;
            this.wip = wip;
        }

        public void tryTerminate() {
            if(this.wip.decrementAndGet() == 0) {
                Throwable error = this.errors.terminate();
                if(error == null) {
                    this.downstream.onComplete();
                    return;
                }

                this.downstream.onError(error);
            }
        }

        @Override
        public void onComplete() {
            this.tryTerminate();
        }

        @Override
        public void onError(Throwable e) {
            // addThrowable returns false once the errors have been terminated; such an error goes
            // to the global handler and does not count down.
            if(this.errors.addThrowable(e)) {
                this.tryTerminate();
                return;
            }

            RxErrorHandler.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.set.add(d);
        }
    }

}
