/*
 * Exception for request failures that adds nothing to ErrorReportException. Its four constructors
 * pass the message and cause straight to the matching super constructors.
 */
package unnamed;

public class RequestException extends ErrorReportException {

    public static final long serialVersionUID = 1L;

    public RequestException() {
        super();
    }

    public RequestException(final String message) {
        super(message);
    }

    public RequestException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public RequestException(final Throwable cause) {
        super(cause);
    }
}
