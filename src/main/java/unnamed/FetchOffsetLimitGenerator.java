/*
 * Writes a requery limit as SQL-standard OFFSET/FETCH clauses. Only a limit above zero produces
 * output. With an offset the result is "OFFSET n ROW(S) FETCH NEXT m ROW(S) ONLY", and without one
 * it is "FETCH FIRST m ROW(S) ONLY".
 */
package unnamed;

import io.requery.sql.Keyword;
import io.requery.sql.QueryBuilder;
import io.requery.sql.gen.LimitGenerator;

public class FetchOffsetLimitGenerator extends LimitGenerator {
    @Override
    public void write(QueryAppender appender, LimitExpression limit) {

        QueryBuilder qb = appender.builder();
        Integer limitValue = limit.getLimit();

        // A null, zero or negative limit writes nothing, so the query gets no row bound from this
        // generator.
        if (limitValue != null){
            if(limitValue > 0) {
                write(qb, limitValue, limit.getOffset());
            }
        }
    }

    public void write(QueryBuilder qb, Integer limit, Integer offset) {
        if (offset != null) {
            // Values of 1 or less take the singular ROW. For example, offset 0 gives "OFFSET 0
            // ROW", offset 1 gives "OFFSET 1 ROW", and limit 10 gives "FETCH NEXT 10 ROWS".
            qb.keyword(io.requery.sql.Keyword.OFFSET).value(offset).keyword(offset > 1 ? io.requery.sql.Keyword.ROWS : io.requery.sql.Keyword.ROW)
                    .keyword(io.requery.sql.Keyword.FETCH, Keyword.NEXT).value(limit).keyword(limit > 1 ? io.requery.sql.Keyword.ROWS : io.requery.sql.Keyword.ROW)
                    .keyword(io.requery.sql.Keyword.ONLY);
        } else if (limit != null) {
            qb.keyword(io.requery.sql.Keyword.FETCH, Keyword.FIRST).value(limit).keyword(limit > 1 ? Keyword.ROWS : Keyword.ROW)
                    .keyword(io.requery.sql.Keyword.ONLY);
        }
    }
}
