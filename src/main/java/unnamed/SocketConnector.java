/*
 * Declares creating a socket from an HttpContext, and connecting a socket to a host's remote
 * address with a timeout and a local address, returning the resulting Socket.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public interface SocketConnector {

    Socket createSocket(HttpContext httpContext) throws IOException;

    Socket connectSocket(
        int connectTimeout,
        final Socket socket,
        final HttpHost httpHost,
        final InetSocketAddress remoteAddress,
        final InetSocketAddress localAddress,
        final HttpContext httpContext) throws IOException;

}
