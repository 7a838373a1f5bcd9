/*
 * Runnable that hands its owner to the cleanup handler's static cleanup routine when run.
 */
package unnamed;

public class PendingCleanupTask implements Runnable {
    public final CleanupHandler owner;

    public PendingCleanupTask(CleanupHandler owner){
        this.owner = owner;
    }

    @Override
    public void run(){
        CleanupHandler.runCleanup(owner);
    }
}
