/*
 * Subscription base that adds an atomic count of requested items.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 처리할 데이터 개수
 *
 */
public class DemandTracker extends BaseSubscription {

    public final AtomicLong requested = new AtomicLong();

}
