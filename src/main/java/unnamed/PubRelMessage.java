/*
 * Wire message of type 6 that carries only a message id. The id comes from a MessageIdSource when
 * sending and is read from the received bytes otherwise.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class PubRelMessage extends AbstractWireMessage {

	public PubRelMessage(MessageIdSource msgIdSrc) {
		super((byte) 6);

		setMessageId(msgIdSrc.getMessageId());
	}

	@Override
	public byte getHeaderFlags() {
		byte first = (byte) 0x02;

		// The header flags stay 0x02 unless duplicate is set, which adds 0x08 to give 0x0A.
		if (duplicate) {
			first |= (byte) 0x08;
		}

		return first;
	}

	@Override
	public byte[] getHeaderBytes() throws Jja {
		return encodeMessageId();
	}

	@Override
	public String toString() {
		return super.toString() + " msgId " + msgId;
	}

	public PubRelMessage(byte info, byte[] data) throws IOException {
		super((byte) 6);

		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);

		// Reads the first two bytes as a big-endian unsigned value, so bytes 0x01 0x02 give id
		// 258; fewer than two bytes throws EOFException.
		msgId = dis.readUnsignedShort();

		dis.close();
	}
}
