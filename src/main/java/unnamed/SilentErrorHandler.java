/*
 * Error listener whose handle method discards every error it receives.
 */
package unnamed;

public class SilentErrorHandler implements ErrorDispatcher.ErrorListener {
    public SilentErrorHandler() {
    }

    @Override
    public void handle(Throwable error) {
    }
}
