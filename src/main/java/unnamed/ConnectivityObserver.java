/*
 * Declares a lifecycle listener type with a nested callback that reports connectivity changes as a
 * boolean.
 */
package unnamed;

public interface ConnectivityObserver extends LifecycleListener {
    public interface ConnectivityChangeListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
