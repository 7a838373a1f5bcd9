/*
 * Subclass of ErrorReportException with no added state. Each constructor forwards its message and
 * cause unchanged to the matching superclass constructor.
 */
package unnamed;

public class GeneralException extends ErrorReportException {
    public static final long serialVersionUID = 1L;

    public GeneralException() {
    }

    public GeneralException(String message) {
        super(message);
    }

    public GeneralException(Throwable throwable) {
        super(throwable);
    }

    public GeneralException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
