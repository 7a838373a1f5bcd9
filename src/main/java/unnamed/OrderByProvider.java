/*
 * Supplies the set of expressions a query should be ordered by.
 */
package unnamed;

import io.requery.query.Expression;

import java.util.Set;

public interface OrderByProvider {
    Set<Expression<?>> getOrderByExpressions();
}
