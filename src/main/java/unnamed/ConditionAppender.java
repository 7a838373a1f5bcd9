/*
 * Adapts a condition expression to requery's Appender callback: when the builder asks for a value,
 * it passes the expression and that value to the owning QueryOutputWriter.
 */
package unnamed;

import io.requery.query.Expression;
import io.requery.sql.QueryBuilder;

public class ConditionAppender implements QueryBuilder.Appender {
    public final Expression expression;
    public final QueryOutputWriter owner;

    public ConditionAppender(QueryOutputWriter owner, Expression expression) {
        this.owner = owner;
        this.expression = expression;
    }

    @Override
    public void append(QueryBuilder builder, Object value) {
        this.owner.appendConditionValue(this.expression, value);
    }
}
