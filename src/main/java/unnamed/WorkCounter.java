/*
 * Adds to CounterBase2 a shared AtomicInteger, wip, starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class WorkCounter extends CounterBase2 {
    public final AtomicInteger wip = new AtomicInteger();
}
