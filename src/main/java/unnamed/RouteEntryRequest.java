/*
 * Ties one pooled-connection request to its pool, route, state and aborter. A caller either waits
 * for a pool entry for the route or aborts the request through the pool's lock.
 */
package unnamed;

import cz.msebera.android.httpclient.conn.ConnectionPoolTimeoutException;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;

import java.util.concurrent.TimeUnit;

public class RouteEntryRequest implements EntryRequest {

    public final RoutedConnectionPool pool;
    public final HttpRoute route;
    public final Object state;
    public final ThreadAborter connection;

    public RouteEntryRequest(RoutedConnectionPool pool, ThreadAborter connection, HttpRoute route, Object state) {
        this.pool = pool;
        this.connection = connection;
        this.route = route;
        this.state = state;
    }

    @Override
    public void abortRequest() {
        // Aborting under the pool's lock serializes it with other pool operations that hold the
        // same lock; the finally block releases the lock even if abort throws.
        RoutedConnectionPool.getLock(this.pool).lock();

        try {
            this.connection.abort();

        } finally {
            RoutedConnectionPool.getLock(this.pool).unlock();
        }

    }

    @Override
    public PooledEntry getPoolEntry(long timeout, TimeUnit tunit) throws InterruptedException, ConnectionPoolTimeoutException {
        // Blocks until an entry for this route and state is available or the timeout passes, and
        // passes along the same aborter that abortRequest acts on.
        return this.pool.getEntryBlocking(this.route, this.state, timeout, tunit, this.connection);
    }
}
