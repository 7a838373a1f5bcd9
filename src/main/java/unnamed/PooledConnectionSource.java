package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionPoolDataSource;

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
        // PooledConnection itself is not kept here.
        return dataSource.getPooledConnection().getConnection();
    }

}
