/*
 * Adapts a pending Future from PoolingHttpClientConnectionManager to the ConnectionRequest
 * contract. cancel cancels that future, interrupting it if running. get passes the future and the
 * caller's timeout to leaseConnection, which returns the pooled connection or, as its declared
 * exceptions show, ends in interruption, an execution failure or a pool timeout.
 */
package unnamed;

import cz.msebera.android.httpclient.conn.ConnectionPoolTimeoutException;
import cz.msebera.android.httpclient.impl.conn.PoolingHttpClientConnectionManager;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PoolingConnectionFuture implements ConnectionRequest {

    public final PoolingHttpClientConnectionManager connectionManager;
    public final Future future;

    public PoolingConnectionFuture(PoolingHttpClientConnectionManager connectionManager, Future future) {
        this.connectionManager = connectionManager;
        this.future = future;
    }

    @Override
    public boolean cancel() {
        return future.cancel(true);
    }

    @Override
    public PooledConnection get(long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, ConnectionPoolTimeoutException {

        return connectionManager.leaseConnection(future, timeout, timeUnit);
    }
}
