package unnamed;

public class ProgressRunnable2 implements Runnable {

    public final EncodingCallback owner;

    public ProgressRunnable2(EncodingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Tells the encoder's controller that a thumbnail was updated.
        ShortClipEditFragment.getController(owner.encoder).thumbUpdated();
    }
}
