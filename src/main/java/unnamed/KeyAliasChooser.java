/*
 * Picks one client key alias from named key entries for a socket.
 */
package unnamed;

import java.net.Socket;
import java.util.Map;

/**
 * Client alias chooser.
 *
 */
public interface KeyAliasChooser {

    String chooseAlias(Map<String, KeyEntryHolder> aliases, Socket socket);

}
