/*
 * Ends the transcoder's running task, cancelling it or shutting it down according to the flag,
 * then resets its count and logs the end.
 */
package unnamed;

public class TranscodeEndTask implements Runnable {

    public final Transcoder owner;
    public final boolean cancel;

    public TranscodeEndTask(Transcoder owner, boolean cancel) {
        this.owner = owner;
        this.cancel = cancel;
    }

    @Override
    public void run() {
        if (owner.task != null) {
            if (cancel)
                owner.task.cancel();
            else
                owner.task.shutdown();
        }
        // Clamping between 0 and 0 always sets count to zero.
        owner.count = Math.max(0, Math.min(0, owner.count));
        NetworkLog.d("EncFin : setTranscodeEnd");
    }
}
