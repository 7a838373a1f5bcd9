package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Transport that provides the streams of a connection to a server.
 */
public interface SocketTransport {
    /**
     * Returns an underlying input stream that reads bytes from the server.
     * @return an underlying input stream that reads bytes from the server
     */
    public InputStream getInputStream() throws IOException;

    /**
     * Returns an underlying output stream that sends bytes to the server.
     * @return an underlying output stream that sends bytes to the server
     */
    public OutputStream getOutputStream() throws IOException;

    /**
     * Starts the connection to the server.
     */
    public void start() throws IOException, Jja;

    /**
     * Stops the connection to the server.
     */
    public void stop() throws IOException;

    /**
     * Returns the URI of the server.
     */
    public String getServerURI();
}
