package unnamed;

/**
 * A no-op implementation for places that need an observer but have nothing to react to.
 */
public class EmptyLifecycleListener implements ConnectivityObserver {

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // do nothing
    }
}
