/*
 * Accepts a connection request and a release trigger, either of which may throw IOException, and
 * supports abort.
 */
package unnamed;

import java.io.IOException;

@Deprecated
public interface ConnectionHandle {

    void setConnectionRequest(final ConnectionRequest connRequest) throws IOException;

    void setReleaseTrigger(final ReleaseTrigger releaseTrigger) throws IOException;

    void abort();

}
