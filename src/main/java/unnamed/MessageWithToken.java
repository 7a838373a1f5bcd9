/*
 * Holds a message together with a token so the two travel as one object; both fields are public
 * and can be reassigned.
 */
package unnamed;

public class MessageWithToken {
    public BaseMessage message;
    public Token token;

    public MessageWithToken(BaseMessage message, Token token) {
        this.message = message;
        this.token = token;
    }

    public BaseMessage getMessage() {
        return message;
    }

    public Token getToken() {
        return token;
    }
}
