package unnamed;

public class ProgressRunnable2 implements Runnable {

    public final ShortClipEncodeCallback owner;

    public ProgressRunnable2(ShortClipEncodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Tells the encoder's controller that a thumbnail was updated.
        owner.encoder.controller.thumbUpdated();
    }
}
