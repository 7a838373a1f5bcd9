/*
 * Runnable that saves a set of session events under an access token by handing both to EventStore.
 */
package unnamed;

public final class PersistEventsRunnable implements Runnable {
    public final AccessToken encodeTask;

    public final SessionEvents events;

    public PersistEventsRunnable(AccessToken accessToken, SessionEvents events) {
        this.encodeTask = accessToken;
        this.events = events;
    }

    @Override
    public final void run() {
        EventStore.persistEvents(this.encodeTask, this.events);
    }
}
