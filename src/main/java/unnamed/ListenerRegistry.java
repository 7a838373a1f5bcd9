package unnamed;

import androidx.annotation.NonNull;

/**
 * Interface listener registry, it contains method to register and unregister listener
 */
public interface ListenerRegistry {

    /**
     * Method to register listener
     *
     * @param listener to add
     */
    void addListener(@NonNull LifecycleListener listener);

    /**
     * Method to unregister listener
     *
     * @param listener to remove
     */
    void removeListener(@NonNull LifecycleListener listener);
}
