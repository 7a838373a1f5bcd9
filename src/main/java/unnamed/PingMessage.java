/*
 * A message subtype named "Ping" with type byte 12, version 0, no message id and an empty body.
 * Both constructors build the same message.
 */
package unnamed;

import java.io.IOException;

public class PingMessage extends BaseMessage {
    public static final String KEY = "Ping";

    public PingMessage() {
        super((byte) 12);
    }

    /**
     * info and data are ignored, so a decoded ping equals one built with the no-argument
     * constructor.
     */
    public PingMessage(byte info, byte[] data) throws IOException {
        super((byte) 12);
    }

    @Override
    public byte getVersion() {
        return 0;
    }

    @Override
    public boolean isMessageIdRequired() {
        return false;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public byte[] getBody() throws Jja {
        // A new zero-length array is returned on each call.
        return new byte[0];
    }
}
