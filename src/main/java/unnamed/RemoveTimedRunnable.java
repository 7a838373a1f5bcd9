/*
 * Runnable that, when run, removes one timed task from the test scheduler's queue through the
 * worker's reference to its scheduler.
 */
package unnamed;

import io.reactivex.schedulers.TestScheduler;

public class RemoveTimedRunnable implements java.lang.Runnable {

    public final TestScheduler.TestWorker owner;

    public final TestScheduler.TimedRunnable task;

    public RemoveTimedRunnable(TestScheduler.TestWorker owner, TestScheduler.TimedRunnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        // Removing the task from the shared queue means advancing the scheduler's time no longer
        // runs it; a task already gone leaves the queue unchanged.
        owner.this$0.queue.remove(task);
    }
}
