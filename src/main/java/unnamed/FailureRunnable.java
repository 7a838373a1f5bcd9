package unnamed;

/**
 * Holds its owner callback. run() executes no code.
 */
public class FailureRunnable implements Runnable {

    public final ActivityResponseCallback owner;

    public FailureRunnable(ActivityResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
