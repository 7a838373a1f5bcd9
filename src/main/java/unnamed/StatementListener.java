/*
 * Before hooks receive the statement and SQL text, plus parameters for single updates and queries;
 * after hooks receive the statement and, for updates, the affected row counts.
 */
package unnamed;

import java.sql.Statement;

/**
 * Callbacks invoked before and after statements are executed.
 */
public interface StatementListener {
    void beforeExecuteBatchUpdate(Statement stmt, String query);

    void afterExecuteBatchUpdate(Statement stmt, int[] updateCounts);

    void beforeExecuteUpdate(Statement stmt, String query, Parameters parameters);

    void afterExecuteUpdate(Statement stmt, int updateCount);

    void beforeExecuteQuery(Statement stmt, String query, Parameters parameters);

    void afterExecuteQuery(Statement stmt);
}
