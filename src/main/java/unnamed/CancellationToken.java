package unnamed;

import java.util.Locale;
import java.util.concurrent.CancellationException;

/**
 * Token that operates over a CancellationSource
 */
public class CancellationToken {

    /**
     * A token holds no cancellation state of its own, and every method reads the shared source.
     */
    public final CancellationSource source;

    public CancellationToken(CancellationSource source) {
        this.source = source;
    }

    /**
     * Returns true if cancellation for this token has been requested
     */
    public boolean isCancellationRequested() {
        return source.isCancellationRequested();
    }

    /**
     * Registers a listener with the source.
     *
     * @param listener listener to dispatch
     * @return CancellationRegistration returned by the source
     */
    public CancellationRegistration register(final Runnable listener) {
        // Registration goes straight to the source, so one source's listeners cover all its
        // tokens.
        return source.register(listener);
    }

    /**
     * Throws exception if cancellation was requested
     */
    public void throwIfCancellationRequested() throws CancellationException {
        source.throwIfCancellationRequested();
    }

    @Override
    public String toString() {
        // The cancellation flag is read at call time, so the string reflects the current state.
        return String.format(Locale.US, "%s@%s[cancellationRequested=%s]",
                CancellationToken.class.getName(), Integer.toHexString(hashCode()),
                Boolean.toString(source.isCancellationRequested()));
    }
}
