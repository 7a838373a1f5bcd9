package unnamed;

/**
 * The one shared "main screen is up" flag: Home sets it, push and link handling read it to route
 * directly or through the splash.
 */
public class MainStateManager {
    private static final MainStateManager INSTANCE = new MainStateManager();

    private boolean mainYN;

    public static MainStateManager getInstance() {
        return INSTANCE;
    }

    public void initSingleton() {
        mainYN = false;
    }

    public boolean getMainYN() {
        return mainYN;
    }

    public void setMainYN(boolean mainYN) {
        this.mainYN = mainYN;
    }
}
