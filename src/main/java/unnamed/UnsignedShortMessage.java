package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * A message of type 11 whose raw data holds only an unsigned short message id.
 */
public class UnsignedShortMessage extends AbstractMessageWithId
{

	@Override
	public byte[] getPayload() throws ReasonCodeException {
		// Empty, because the message id is the whole content.
		return new byte[0];
	}


	/**
	 * @param type ignored; the type is always 11.
	 * @param info the raw data of the message.
	 * @throws java.io.IOException
	 */
	public UnsignedShortMessage(byte type, byte[] info) throws IOException {
		super((byte) 0x0B);
		ByteArrayInputStream bais = new ByteArrayInputStream(info);
		DataInputStream dis = new DataInputStream(bais);
		// Reads the first two bytes big-endian as 0..65535; fewer than two bytes throws
		// EOFException, and any extra bytes are ignored.
		messageId = dis.readUnsignedShort();
		dis.close();
	}

}
