package unnamed;

/**
 * Token carrying a message; storing and reading the message is delegated to internalTok.
 */
public class InternalMessageToken extends Token implements MessageToken {

    public InternalMessageToken() {
    }

    public InternalMessageToken(String name) {
        super(name);
    }

    /**
     * Both accessors go straight to internalTok; this class keeps no message of its own.
     */
    public void setMessage(QosValidator msg) {
        internalTok.setMessage(msg);
    }

    @Override
    public QosValidator getMessage() throws MqttException {
        return internalTok.getMessage();
    }
}
