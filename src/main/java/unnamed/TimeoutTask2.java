/*
 * Runs when a single's timeout expires. It either switches the downstream observer to the
 * timeout's fallback source or fails it with a TimeoutException. compareAndSet on the shared done
 * flag means this task acts only if nothing set the flag before it.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.single.SingleTimeout;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;



public class TimeoutTask2 implements Runnable {
    public final AtomicBoolean done;
    public final CompositeDisposable set;
    public final SingleTimeout timeout;
    public final SingleObserver downstream;
    
    public TimeoutTask2(SingleTimeout parent2, AtomicBoolean doneObj2, CompositeDisposable setObj2, SingleObserver downstreamObj2) {
    	super();
        this.timeout = parent2;
        this.done = doneObj2;
        this.set = setObj2;
        this.downstream = downstreamObj2;
    }

    @Override
    public void run() {
        if(done.compareAndSet(false, true)) {
            // switch to the fallback source if there is one, otherwise fail with a timeout
            if(this.timeout.other != null) {
                // clear disposes the current subscriptions but leaves the set usable, so the
                // fallback's disposable can still be added to it.
                this.set.clear();
                this.timeout.other.subscribe(new SingleObserver() {
                    @Override
                    public void onError(Throwable e) {
                        set.dispose();
                        downstream.onError(e);
                    }

                	@Override  
                    public void onSubscribe(Disposable d) {
                        set.add(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        set.dispose();
                        downstream.onSuccess(value);
                    }
                });
            }else{
                // Without a fallback, the set is disposed, cancelling any remaining work, before
                // the error goes downstream.
                this.set.dispose();
                this.downstream.onError(new TimeoutException());
            }
        }
    }
}
