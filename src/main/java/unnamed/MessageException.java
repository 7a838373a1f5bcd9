package unnamed;




/**
 * Carries only a message; no cause is attached.
 */
public class MessageException extends BaseMessageException {
    public MessageException(String msg) {
        super(msg);
    }
}
