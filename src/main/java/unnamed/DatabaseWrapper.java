/*
 * Pairs a SqlCipherRawQuery with an SQLCipher database and, on close, closes only the database;
 * the query object is left as is.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseWrapper implements Closeable
{
  public final SqlCipherRawQuery database;
  public final SQLiteDatabase store;

  public DatabaseWrapper(SqlCipherRawQuery query, SQLiteDatabase sqliteDatabase)
  {
    this.database = query;
    this.store = sqliteDatabase;
  }


  @Override
  public void close() throws IOException
  {
    store.close();
  }
}
