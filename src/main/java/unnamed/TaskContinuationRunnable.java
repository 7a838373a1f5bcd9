/*
 * Runs a bolts continuation that returns a Task, then forwards that Task's outcome into
 * completionSource, so the caller's task ends only when the returned task does. Cancellation is
 * checked before the continuation runs and again when the returned task completes. A null return
 * finishes with a null result.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public final class TaskContinuationRunnable implements Runnable {
    public final P cancellationToken;
    public final TaskCompletionSource completionSource;
    public final Continuation continuation;
    public final Task task;

    public TaskContinuationRunnable(P cancellationToken, TaskCompletionSource completionSource, Continuation continuation, Task task) {
        this.cancellationToken = cancellationToken;
        this.completionSource = completionSource;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        // A null token means cancellation can never be requested.
        if (this.cancellationToken == null || !this.cancellationToken.isCancellationRequested()) {
            // If then throws, a CancellationException becomes cancellation and any other Exception
            // becomes an error.
            try {
                Task nextTask = (Task)this.continuation.then(this.task);
                if (nextTask == null) {
                    this.completionSource.setResult(null);
                } else {
                    nextTask.continueWith(new Continuation() {
                        @Override
                        public Void then(Task nextTask) {
                            // The token is checked again because it may be cancelled while
                            // nextTask runs; cancellation wins over nextTask's own result or
                            // error.
                            if (TaskContinuationRunnable.this.cancellationToken != null && TaskContinuationRunnable.this.cancellationToken.isCancellationRequested()) {
                                TaskContinuationRunnable.this.completionSource.setCancelled();
                            } else if (nextTask.isCancelled()) {
                                TaskContinuationRunnable.this.completionSource.setCancelled();
                            } else if (nextTask.isFaulted()) {
                                TaskContinuationRunnable.this.completionSource.setError(nextTask.getError());
                            } else {
                                TaskContinuationRunnable.this.completionSource.setResult(nextTask.getResult());
                            }

                            return null;
                        }
                    });
                }
            } catch (CancellationException e) {
                this.completionSource.setCancelled();
            } catch (Exception e) {
                this.completionSource.setError(e);
            }

        } else {
            // The continuation is never called once cancellation was requested beforehand.
            this.completionSource.setCancelled();
        }
    }
}
