/*
 * Holds a lookup from NullOrder ordinal to switch case number, where FIRST maps to 1, LAST to 2
 * and any other constant stays 0. Each assignment catches NoSuchFieldError, so a missing constant
 * only leaves its slot at 0 and does not stop the class from loading.
 */
package unnamed;

import io.requery.query.OrderingExpression;

// Maps each NullOrder constant to its case index in a switch.
public class NullOrderSwitchMap {
    public static final int[] $SwitchMap$io$requery$query$OrderingExpression$NullOrder = new int[OrderingExpression.NullOrder.values().length];

    static {
        try {
            $SwitchMap$io$requery$query$OrderingExpression$NullOrder[OrderingExpression.NullOrder.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$OrderingExpression$NullOrder[OrderingExpression.NullOrder.LAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
