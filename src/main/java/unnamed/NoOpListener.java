package unnamed;

/**
 * Token tracker whose change callback does nothing.
 */
public class NoOpListener extends tJ {
    public final FacebookAuth listener;

    public NoOpListener(FacebookAuth listener) {
        super();
        this.listener = listener;
    }

    /**
     * Token changes are ignored; this class never reads the listener field.
     */
    @Override
    public void a(AccessToken2 oldToken, AccessToken2 currentToken) {

    }
}
