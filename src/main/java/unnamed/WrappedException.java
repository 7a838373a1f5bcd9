/*
 * Exception carrying another Throwable, passed unchanged to BaseMessageException's constructor.
 */
package unnamed;

public class WrappedException extends BaseMessageException {

    public WrappedException(Throwable ex) {
        super(ex);
    }
}
