/*
 * Describes a handle on a client action. Callers can block until it finishes, with or without a
 * timeout, or poll whether it is done. It also exposes any failure, a callback and context object,
 * and data about the result.
 */
package unnamed;

public interface ActionToken {
   void waitForCompletion() throws MqttException;

   void waitForCompletion(long timeout) throws MqttException;

   boolean isComplete();

   MqttException getException();

   ActionListener getActionCallback();

   void setActionCallback(ActionListener listener);

   Object getUserContext();

   void setUserContext(Object userContext);

   ConnectionClient getClient();

   String[] getTopics();

   int getMessageId();

   int[] getGrantedQos();

   boolean getSessionPresent();

   BaseMessage getResponse();
}
