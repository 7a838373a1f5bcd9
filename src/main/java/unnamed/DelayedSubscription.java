/*
 * Subscription that passes cancellation through to the upstream subscription, while calls to
 * request are not forwarded anywhere.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableDelaySubscriptionOther$1;

public class DelayedSubscription implements Subscription {
    public final FlowableDelaySubscriptionOther$1 delayedSubscriber;
    public final Subscription upstream;
    
    public DelayedSubscription(FlowableDelaySubscriptionOther$1 delayedSubscriber, Subscription upstream) {
        super();
        this.delayedSubscriber = delayedSubscriber;
        this.upstream = upstream;
    }
    
    @Override
    public void cancel() {
        this.upstream.cancel();
    }
    
    @Override
    public void request(long n) {
    }
}
