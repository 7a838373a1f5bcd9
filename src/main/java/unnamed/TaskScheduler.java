/*
 * Scheduler contract: a callback set through init, plus start, schedule by a delta, and stop.
 */
package unnamed;

public interface TaskScheduler {
    void init(SchedulerCallback callback);

    void start();

    void schedule(long delta);

    void stop();
}
