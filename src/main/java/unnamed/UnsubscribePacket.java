/*
 * Builds and parses an unsubscribe message of type byte 10, with a 16-bit message id as variable
 * header and the names, each written by writeString, as payload. One constructor takes a name
 * array; the byte constructor decodes a received body, reading the id and then names until reading
 * fails. nameCount records how many entries of names are filled, since a decoded array may hold
 * spare slots.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Wire representation of an unsubscribe request: a message id and a list of names.
 */
public class UnsubscribePacket extends BaseMessage {
    public int nameCount;
    public String[] names;


    public UnsubscribePacket(String[] names) {
        super((byte) 10);
        this.names = names;
        this.nameCount = names == null ? 0 : names.length;
    }

    @Override
    public byte getFlags() {
        byte flags = 0;
        flags |= 2;
        // Value 2 is always set and 8 is added for a duplicate, so a duplicate gives 10 (binary
        // 1010) and a first send gives 2.
        flags |= (duplicate) ? 8 : 0;
        return flags;
    }

    @Override
    public byte[] getVariableHeader() throws MqttException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            // writeShort writes two big-endian bytes holding the low 16 bits of messageId, e.g. id
            // 1 becomes 0x00 0x01.
            dos.writeShort(messageId);
            dos.flush();
            return bos.toByteArray();
        } catch (IOException ioe) {
            throw new MqttException(ioe);
        }
    }

    @Override
    public byte[] getPayload() throws MqttException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);

            for (int i = 0; i < names.length; i++) {
                writeString(dos, names[i]);
            }
            dos.flush();
            return bos.toByteArray();
        } catch (IOException ioe) {
            throw new MqttException(ioe);
        }
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append(super.toString());

        result.append(" names:[");
        // Looping to nameCount rather than names.length lists only the filled slots of a decoded
        // array.
        for (int i = 0; i < nameCount; i++) {
            if (i > 0) { result.append(", ");}
            result.append("\"" + names[i] + "\"");
        }
        result.append("]");
        return result.toString();
    }

    public UnsubscribePacket(byte info, byte[] data) throws IOException {
        super((byte) 10);
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);
        // Read as unsigned, so ids 0 to 65535 round-trip with getVariableHeader.
        messageId = dis.readUnsignedShort();

        nameCount = 0;
        names = new String[10];
        boolean endOfData = false;
        // Reads names until the data runs out.
        while (!endOfData) {
            try {
                // Capacity doubles when full: 10 at first, 20 on the 11th name, 40 on the 21st.
                if (nameCount == this.names.length) {
                    this.names = Arrays.copyOf(this.names, this.names.length * 2);
                }
                this.names[nameCount] = readString(dis);
                nameCount++;
            } catch (Exception end) {
                endOfData = true;
            }
        }
        dis.close();
    }

    @Override
    public boolean isRetryable() {
        return true;
    }
}
