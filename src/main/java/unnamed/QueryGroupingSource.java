package unnamed;

import io.requery.query.Expression;
import io.requery.query.element.HavingConditionElement;

import java.util.Set;

/**
 * Defines information about a query that supports having elements
 */

public interface QueryGroupingSource{

    /**
     * Group-by expressions; as a Set, each appears at most once.
     */
    Set<Expression<?>> getGroupByExpressions();

    Set<HavingConditionElement<?>> getHavingElements();
}
