package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.util.BlockingIgnoringReceiver;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Blocking subscribe helpers.
 */
public final class BlockingSubscribeHelper {

    /**
     * Subscribes to the source and calls the Observer methods on the current thread.
     *
     * @param o        the source publisher
     * @param observer the subscriber to forward events and calls to
     * @param <T>      the value type
     */
    public static <T> void subscribe(ObservableSource<? extends T> o, Observer<? super T> observer) {
        // Unbounded, so the source never blocks while pushing events; this thread drains them in
        // arrival order.
        final BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();

        BlockingObserver<T> bs = new BlockingObserver<T>(queue);

        // The observer gets the disposable before the source is subscribed, so it can cancel
        // before the first event arrives.
        observer.onSubscribe(bs);
        o.subscribe(bs);

        while (!bs.isDisposed()) {
            // Try a non-blocking poll first and block in take only when nothing is queued.
            Object v = queue.poll();

            if (v == null) {
                try {
                    v = queue.take();
                } catch (InterruptedException e) {
                    // On interrupt, cancel upstream and hand the InterruptedException to onError
                    // instead of throwing it.
                    bs.dispose();
                    observer.onError(e);
                    return;
                }
            }

            // Leave once disposed meanwhile, or once acceptFull reports that v was a terminal
            // event.
            if (bs.isDisposed() || o == BlockingObserver.TERMINATED
                    || NotificationLite.acceptFull(v, observer)) {
                return;
            }
        }
    }


    /**
     * Subscribes to the source and calls the given actions on the current thread.
     *
     * @param source     the source publisher
     * @param onNext     the callback action for each source value
     * @param onError    the callback action for an error event
     * @param onComplete the callback action for the completion event.
     * @param <T>        the value type
     */
    public static <T> void subscribe(ObservableSource<? extends T> source, Consumer<? super T> onNext,
                                     Consumer<? super Throwable> onError, CompletionAction onComplete) {
        // Adapts the callbacks to an Observer; its onSubscribe hook does nothing.
        subscribe(source, new LambdaObserver<T>(onNext, onError, onComplete, Functions.<Disposable>emptyConsumer()));
    }

    /**
     * Subscribes to the source and blocks until it terminates, then rethrows any terminal exception.
     *
     * @param source the source to subscribe to
     * @param <T>    the value type
     */
    public static <T> void subscribe(ObservableSource<? extends T> source) {
        BlockingIgnoringReceiver callback = new BlockingIgnoringReceiver();
        LambdaObserver<T> ls = new LambdaObserver<T>(Functions.<T>emptyConsumer(), callback, callback,
                Functions.emptyConsumer());
        source.subscribe(ls);
        // Blocks until the source terminates; a captured error is then rethrown on this thread.
        BlockingHelper.awaitForComplete(callback, ls);
        Throwable e = callback.error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }
}
