/*
 * Runnable that runs the owner handler's pending action through its static helper.
 */
package unnamed;

public class PendingActionTask implements Runnable {
    public final PendingActionHandler owner;

    public PendingActionTask(PendingActionHandler owner){
        this.owner = owner;
    }

    @Override
    public void run(){
        PendingActionHandler.runPendingAction(owner);
    }
}
