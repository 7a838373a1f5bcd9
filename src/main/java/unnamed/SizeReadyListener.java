package unnamed;

/**
 * Width and height pass through unchanged, with no range check here.
 */
public interface SizeReadyListener {

    /**
     * Called with the known width and height.
     *
     * @param width  int
     * @param height int
     */
    void onSizeReady(int width, int height);
}
