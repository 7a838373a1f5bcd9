/*
 * Adapts a message to the persistence interface by exposing its header and payload as byte arrays.
 * Both arrays come from the message's own getHeader and getPayload. Any MqttException they throw
 * is rethrown as a PersistenceInUseException that carries the original cause. Header length is the
 * header array's size, and both offsets are zero.
 */
package unnamed;

public abstract class AbstractWireMessage extends BaseMessage implements MqttPersistable {
   public AbstractWireMessage(byte packetType) {
      super(packetType);
   }

   public byte[] getHeaderBytes() throws PersistenceInUseException {
      byte[] byteArray;
      try {
         byteArray = this.getHeader();
      } catch (MqttException e) {
         // Only the cause is passed on, so the MqttException itself is not kept in the new
         // exception.
         throw new PersistenceInUseException(e.getCause());
      }

      return byteArray;
   }

   public int getHeaderLength() throws PersistenceInUseException {
      // Calls getHeaderBytes each time and so builds the header again, rather than reusing an
      // earlier array.
      return this.getHeaderBytes().length;
   }

   public int getHeaderOffset() throws PersistenceInUseException {
      return 0;
   }

   public byte[] getPayloadBytes() throws PersistenceInUseException {
      byte[] byteArray;
      try {
         byteArray = this.getPayload();
      } catch (MqttException e) {
         throw new PersistenceInUseException(e.getCause());
      }

      return byteArray;
   }

   public int getPayloadLength() throws PersistenceInUseException {
      return 0;
   }

   public int getPayloadOffset() throws PersistenceInUseException {
      return 0;
   }
}
