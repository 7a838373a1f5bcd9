/*
 * Registry that keeps no listeners: adding one calls its onStart at once, and removing one does
 * nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StartNotifyingListenerRegistry implements ListenerRegistry {

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        // Do nothing.
    }
}
