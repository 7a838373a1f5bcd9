/*
 * Message of type 14 with key "Disc" that carries no payload and needs no message id. toBytes
 * returns an empty array, and the byte-array constructor ignores its arguments.
 */
package unnamed;

import java.io.IOException;

public class DiscMessage extends BaseMessage {
    public static final String KEY = "Disc";

    public DiscMessage() {
        super((byte) 14);
    }

    @Override
    public byte[] toBytes() throws MqttException {
        return new byte[0];
    }

    public DiscMessage(byte type, byte[] bytes) throws IOException {
        super((byte) 14);
    }

    @Override
    public byte getType() {
        return 14;
    }

    @Override
    public String getKey() {
        return "Disc";
    }

    @Override
    public boolean isMessageIdRequired() {
        return false;
    }
}
