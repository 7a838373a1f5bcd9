/*
 * Declares a client connection that has an id, can be bound to a socket, and exposes that socket
 * and its SSL session.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSession;

public interface ManagedConnection extends ClientConnection, HttpConnectionInfo {
  String getId();
  void bind(Socket socket) throws IOException;
  Socket getSocket();
  SSLSession getSSLSession();
}
