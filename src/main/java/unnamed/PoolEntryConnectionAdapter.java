/*
 * Client connection adapter that forwards route, state, open, tunnelling and protocol-layering
 * calls to an attached PoolEntry. getRoute, open, layerProtocol, tunnelProxy, tunnelTarget,
 * getState and setState first check that the adapter is not released and still holds an entry, and
 * throw ConnectionShutdownException if it is released or holds none. detach clears the entry,
 * after which those methods throw. close and shutdown instead skip whatever part is absent.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.impl.conn.AbstractClientConnAdapter;
import cz.msebera.android.httpclient.impl.conn.ConnectionShutdownException;

import java.io.IOException;

@Deprecated
public abstract class PoolEntryConnectionAdapter extends AbstractClientConnAdapter {

    /**
     * Volatile, so a detach on one thread is seen on others. Each method reads it once into a
     * local, so a concurrent detach cannot null it between the check and the call.
     */
    public volatile PoolEntry poolEntry;

    public PoolEntryConnectionAdapter(ConnectionManager connectionManager, PoolEntry poolEntry) {
        // poolEntry must be non-null here, and its connection becomes the adapter's wrapped
        // connection.
        super(connectionManager, poolEntry.connection);
        this.poolEntry = poolEntry;
    }

    @Deprecated
    public PoolEntry getPoolEntry() {
        return this.poolEntry;
    }

    @Override
    public void close() throws IOException {
        // Shuts down the pool entry first and then closes the wrapped connection; each is
        // null-checked and skipped when absent.
        final PoolEntry poolEntry = getPoolEntry();
        if (poolEntry != null) {
            poolEntry.shutdownEntry();
        }
        final HttpConnection connection = getWrappedConnection();
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public synchronized void detach() {
        this.poolEntry = null;
        super.detach();
    }

    @Override
    public HttpRoute getRoute() {
        final PoolEntry poolEntry = getPoolEntry();
        assertNotReleased(poolEntry);
        // Returns null when the entry has no tracker; otherwise it returns the tracker's current
        // route.
        return poolEntry.tracker == null ? null : poolEntry.tracker.toRoute();
    }
    
    /**
     * Callers pass their local copy of the entry, so the reference that is checked is the same one
     * they then use.
     */
    public void assertNotReleased(PoolEntry poolEntry) {
        if (isReleased() || (poolEntry == null)) {
            throw new ConnectionShutdownException();
        }
    }

    @Override
    public void layerProtocol(final HttpContext context, final HttpParams httpParams) throws IOException {
        final PoolEntry poolEntry = getPoolEntry();
        assertNotReleased(poolEntry);
        poolEntry.layerProtocol(context, httpParams);
    }

    @Override
    public void open(final HttpRoute route, final HttpContext context, final HttpParams hcParams) throws IOException {
        final PoolEntry poolEntry = getPoolEntry();
        assertNotReleased(poolEntry);
        poolEntry.open(route, context, hcParams);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public Object getState() {
        final PoolEntry poolEntry = getPoolEntry();
        assertNotReleased(poolEntry);
        return poolEntry.getState();
    }

    @Override
    public void setState(final Object state) {
        final PoolEntry poolEntry = getPoolEntry();
        assertNotReleased(poolEntry);
        poolEntry.setState(state);
    }

    @Override
    public void shutdown() throws IOException {
        // Same order as close, but calls shutdown on the wrapped connection instead of close.
        final PoolEntry poolEntry = getPoolEntry();
        if (poolEntry != null) {
            poolEntry.shutdownEntry();
        }
        final HttpConnection connection = getWrappedConnection();
        if (connection != null) {
            connection.shutdown();
        }
    }

    @Override
    public void tunnelProxy(final HttpHost next, final boolean secure, final HttpParams httpParams)
            throws IOException {
        final PoolEntry poolEntry = getPoolEntry();
        assertNotReleased(poolEntry);
        poolEntry.tunnelProxy(next, secure, httpParams);
    }

    @Override
    public void tunnelTarget(final boolean secure, final HttpParams httpParams) throws IOException {
        final PoolEntry poolEntry = getPoolEntry();
        assertNotReleased(poolEntry);
        poolEntry.tunnelTarget(secure, httpParams);
    }

}
