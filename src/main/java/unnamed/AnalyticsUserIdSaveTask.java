/*
 * Saves a user id under the write side of the lock that CacheFlusher exposes. It first sets
 * CacheFlusher's in-memory id, then writes that value to the default shared preferences with
 * apply. Holding the write lock keeps both updates apart from other holders of the same lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AnalyticsUserIdSaveTask implements Runnable {
    public final String userId;

    public AnalyticsUserIdSaveTask(String userId) {
        this.userId = userId;
    }

    @Override
    public void run() {
        CacheFlusher.getLock().writeLock().lock();

        try {
            CacheFlusher.setUserId(userId);
            final SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(SdkInitializer.getApplicationContext());
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            // The id is read back through CacheFlusher rather than taken from the field, so the
            // saved string is whatever setUserId kept.
            editor.putString("com.facebook.appevents.AnalyticsUserIDStore.userID", CacheFlusher.getUserId());
            editor.apply();
        } finally {
            // Releasing in finally means a failure in the preference write cannot leave the write
            // lock held.
            CacheFlusher.getLock().writeLock().unlock();
        }
    }
}
