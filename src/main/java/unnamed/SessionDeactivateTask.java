/*
 * Runnable that ends the session when no activity is active by logging the deactivation, deleting
 * the saved session and clearing the current one; it then clears the stored future under its lock
 * in every case.
 */
package unnamed;

public class SessionDeactivateTask implements Runnable
{

    public final SessionTimeTask sessionTime;
    public SessionDeactivateTask(SessionTimeTask sessiontimetask)
    {
        sessionTime = sessiontimetask;
    }

    public void run()
    {
        // If any activity is still active, the session is kept and only the future is cleared.
        if(SessionManager.getActiveActivityCount().get() <= 0)
        {
            AppEventLogger.logDeactivateApp(sessionTime.activityName, SessionManager.getCurrentSession(), SessionManager.getAppId());
            SessionData.clearSavedSessionFromDisk();
            SessionManager.setCurrentSession(null);
        }
        synchronized(SessionManager.getFutureLock())
        {
            SessionManager.setCurrentFuture(null);
        }
    }
}
