package unnamed;

/**
 * Exposes a packet as a header and a payload, each given as a byte array with an offset and
 * length. Every getter may throw PersistenceInUseException.
 */
public interface MqttPacketParts {
    /**
     * Returns the bytes making up the header
     */
    public byte[] getHeaderBytes() throws PersistenceInUseException;

    /**
     * Returns the size of the byte array returned by getHeaderBytes()
     */
    public int getHeaderLength() throws PersistenceInUseException;

    /**
     * Returns the offset within the byte array returned by getHeaderBytes()
     * from which the header data starts.
     */
    public int getHeaderOffset() throws PersistenceInUseException;

    /**
     * Returns the bytes making up the payload
     */
    public byte[] getPayloadBytes() throws PersistenceInUseException;

    /**
     * Returns the size of the byte array returned by getPayloadBytes()
     */
    public int getPayloadLength() throws PersistenceInUseException;

    /**
     * Returns the offset within the byte array returned by getPayloadBytes()
     * from which the payload data starts.
     */
    public int getPayloadOffset() throws PersistenceInUseException;
}
