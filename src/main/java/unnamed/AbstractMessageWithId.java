/*
 * Base for messages that carry an id: it passes the type byte up to BaseMessage and appends msgId
 * to the inherited toString text.
 */
package unnamed;

public abstract class AbstractMessageWithId extends BaseMessage {

    public AbstractMessageWithId(byte msgType) {
        super(msgType);
    }

    @Override
    public String toString() {
        return super.toString() + " msgId " + msgId;
    }

    @Override
    public byte getMessageType() {
        return 0;
    }
}
