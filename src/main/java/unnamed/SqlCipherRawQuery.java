/*
 * Runs raw SQL through SQLCipher for requery. Each call opens a database at ":memory:" and runs
 * the SQL with no bind arguments. It wraps the cursor together with this executor and that
 * database, then hands it to the mapper. SQLCipher's SQLiteException becomes
 * java.sql.SQLException.
 */
package unnamed;

import android.database.Cursor;

import io.requery.util.function.Function;

import java.sql.SQLException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

public class SqlCipherRawQuery extends BaseQueryExecutor {
    public SqlCipherRawQuery(ConnectionProvider connectionProvider) {
        super(connectionProvider);
    }

    @Override
    public <R> R query(Function<Cursor, R> mapper, String sql) throws SQLException {
        try {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(":memory:", "", null);
            net.sqlcipher.Cursor sqlCursor = db.rawQuery(sql, null);
            return mapper.apply(wrapCursor(new DatabaseWrapper(this, db), sqlCursor));
        } catch (SQLiteException e) {
            // Only SQLiteException is converted, and other runtime exceptions from the mapper pass
            // through unchanged.
            throw new SQLException(e);
        }
    }
}
