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
        // cancel() or shutdown() is chosen by the flag, and only when a task exists.
        if (Transcoder.getTask(owner) != null) {
            if (cancel)
                Transcoder.getTask(owner).cancel();
            else
                Transcoder.getTask(owner).shutdown();
        }
        // min(0, n) followed by max(0, …) yields 0 for any count. For example, 3 becomes 0 and -2
        // becomes 0.
        Transcoder.setCount(owner, Math.max(0, Math.min(0, Transcoder.getCount(owner))));
        NetworkLog.d("EncFin : setTranscodeEnd");
    }
}
