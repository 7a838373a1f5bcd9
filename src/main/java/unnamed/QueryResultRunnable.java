/*
 * Hands a requery query result to the adapter's outer instance, setting its iterator, cast to
 * ResultSetIterator, as that instance's result.
 */
package unnamed;

import io.requery.android.QueryAdapter$1;
import io.requery.query.Result;
import io.requery.sql.ResultSetIterator;

public class QueryResultRunnable implements Runnable {
    public final Result      result;
    public final QueryAdapter$1 adapter;

    public QueryResultRunnable(QueryAdapter$1 adapter, Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void run() {
        this.adapter.this$0.setResult((ResultSetIterator) this.result.iterator());
    }
}
