/*
 * Wraps a MessageRelay as a Runnable, so running it calls handoverMessage on that relay.
 */
package unnamed;

public final class HandoverRunnable implements Runnable {
    public final MessageRelay handler;

    public HandoverRunnable(MessageRelay handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.handoverMessage();
    }
}
