/*
 * Runnable tied to a pouch view holder whose run does nothing.
 */
package unnamed;

public class FailureRunnable implements Runnable {

    public final PouchViewHolder owner;

    public FailureRunnable(PouchViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
