/*
 * Checked exception with a message and, from the two-argument constructor, a chained cause.
 */
package unnamed;

public class AppException extends Exception {

    public static final long serialVersionUID = 823573584868632876L;

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable t) {
        super(message);
        initCause(t);
    }
}
