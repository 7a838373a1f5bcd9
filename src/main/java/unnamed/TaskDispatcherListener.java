/*
 * Callbacks a task dispatcher makes for each QR.b task: start dispatching it, check whether it
 * waits, and report that it finished.
 */
package unnamed;

public interface TaskDispatcherListener {
    boolean dispatchTaskStart(QR.b taskModel);

    boolean isInWaitingList(QR.b taskModel);

    void taskWorkFine(QR.b taskModel);
}
