package unnamed;

/**
 * Light-weight {@link Throwable} that skips capturing the stacktrace.
 */
public final class LightweightException extends Throwable{
    public static final long serialVersionUID = -4649703670690200604L;

    /**
     * Constructor with a message.
     * @param message Exception message.
     */
    public LightweightException(final String message) {
        super(message);
    }

    /**
     * Skip capturing the stacktrace.
     */
    @Override
    public Throwable fillInStackTrace() {
        return this;
    }

}
