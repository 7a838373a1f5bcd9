/*
 * Builds and parses MQTT SUBSCRIBE packets, message type 8. The outbound constructor takes
 * parallel arrays of topic filters and QoS values, and getVariableHeader and getPayload write the
 * message id and then each filter followed by its QoS byte. The inbound constructor reads the
 * message id and then filter and QoS pairs from raw data into ten-slot arrays, with nameCount
 * tracking how many pairs were read.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An on-the-wire representation of an MQTT SUBSCRIBE.
 */
public class SubscribePacket extends BaseMessage {
    /**
     * Parallel arrays: names[i] pairs with qosLevels[i]. nameCount equals the array length for
     * outbound packets but may be smaller for inbound ones.
     */
    public String[] names;
    public int[] qosLevels;
    public int nameCount;

    @Override
    public byte getFlags() {
        // The fixed flag bits are 0x02; a duplicate resend also sets 0x08, giving 0x0A.
        return (byte) ((duplicate ? 0x08 : 0) | 0x02);
    }

    @Override
    public byte[] getVariableHeader() throws MqttException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // The variable header is only the message id as two big-endian bytes, e.g. id 300
            // becomes 0x01 0x2C.
            dos.writeShort(messageId);
            dos.flush();
            return baos.toByteArray();
        } catch (IOException ex) {
            throw new MqttException(ex);
        }
    }

    @Override
    public byte[] getPayload() throws MqttException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            for (int i = 0; i < names.length; i++) {
                // Each filter goes through writeString, then its QoS follows as a single byte.
                writeString(dos, names[i]);
                dos.writeByte(qosLevels[i]);
            }
            dos.flush();
            return baos.toByteArray();
        } catch (IOException ex) {
            throw new MqttException(ex);
        }
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public String toString() {
        // Only the first nameCount entries of each array are printed.
        StringBuffer result = new StringBuffer();
        result.append(super.toString());
        result.append(" names:[");
        for (int i = 0; i < nameCount; i++) {
            if (i > 0) {
                result.append(", ");
            }
            result.append("\"");
            result.append(names[i]);
            result.append("\"");
        }
        result.append("] qos:[");
        for (int i = 0; i < nameCount; i++) {
            if (i > 0) {
                result.append(", ");
            }
            result.append(qosLevels[i]);
        }
        result.append("]");
        return result.toString();
    }

    /**
     * Constructor used to create an outbound subscribe.
     *
     * @param names An array of names, one for each topic filter
     * @param qosLevels An array of QOS, one for each topic filter
     */
    public SubscribePacket(String[] names, int[] qosLevels) {
        super((byte) 8);
        this.names = names;
        this.qosLevels = qosLevels;
        // Mismatched array lengths throw IllegalArgumentException before any QoS is checked.
        if (names.length != qosLevels.length) {
            throw new IllegalArgumentException();
        }
        this.nameCount = names.length;
        // Each QoS goes through QosValidator; an invalid value makes the constructor throw.
        for (int i = 0; i < qosLevels.length; i++) {
            QosValidator.validateQos(qosLevels[i]);
        }
    }

    /**
     * Constructor used to create an inbound subscribe.
     */
    public SubscribePacket(byte info, byte[] data) throws IOException {
        super((byte) 8);

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(bais);
        this.messageId = dis.readUnsignedShort();
        this.nameCount = 0;
        // There is room for ten pairs; an eleventh store throws ArrayIndexOutOfBoundsException,
        // which the catch treats as the end, so any further filters are not kept.
        this.names = new String[10];
        this.qosLevels = new int[10];
        boolean end = false;
        // reads topic names until a read fails
        while (!end) {
            try {
                names[nameCount] = readString(dis);
                // nameCount grows only after the QoS byte is read, so a pair cut off after its
                // name leaves that name stored but not counted.
                qosLevels[nameCount++] = dis.readByte();
            } catch (Exception e) {
                // Any exception, including running out of data, ends the loop; the info byte is
                // not used.
                end = true;
            }
        }
        dis.close();
    }

}
