package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/**
 * Connection source implementation for a {@link ConnectionPoolDataSource}.
 */
public class PooledConnectionSource implements ConnectionSource {

    public final ConnectionPoolDataSource dataSource;

    public PooledConnectionSource(ConnectionPoolDataSource dataSource) {
        NullChecks.requireNotNull(dataSource);
        this.dataSource = dataSource;
    }

    @Override
    public Connection getConnection() throws SQLException {
        // Each call asks the pool for a new PooledConnection and returns its Connection; the
        // PooledConnection itself is not kept here and is closed when its Connection is closed.
        final PooledConnection pooled = dataSource.getPooledConnection();
        pooled.addConnectionEventListener(new ConnectionEventListener() {
            @Override
            public void connectionClosed(ConnectionEvent event) {
                try {
                    pooled.close();
                } catch (SQLException ignored) {
                    // nothing more can be done here
                }
            }

            @Override
            public void connectionErrorOccurred(ConnectionEvent event) {
            }
        });
        return pooled.getConnection();
    }

}
