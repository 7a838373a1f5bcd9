/*
 * Refreshes the trim view and the preview position through the edit fragment's controller when
 * posted.
 */
package unnamed;

public class ShortClipThumbUpdateRunnable implements Runnable {

    public final ShortClipEncodeCallback owner;

    public ShortClipThumbUpdateRunnable(ShortClipEncodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.encoder.controller.thumbUpdated();
    }
}
