/*
 * Deprecated variant that picks a client alias from private key details for a socket.
 */
package unnamed;

import java.net.Socket;
import java.util.Map;

/**
 * Client alias chooser.
 */
@Deprecated
public interface LegacyAliasChooser {

    String chooseAlias(Map<String, PrivateKeyDetails> aliases, Socket socket);

}
