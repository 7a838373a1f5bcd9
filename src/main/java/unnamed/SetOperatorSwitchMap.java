/*
 * A static block fills the table once at class load. UNION, UNION_ALL, INTERSECT and EXCEPT get
 * the case numbers 1 to 4 in that order.
 */
package unnamed;

import io.requery.query.element.SetOperator;

public class SetOperatorSwitchMap {
    // Maps SetOperator ordinals to the case indices used by switch statements.
    public static final int[] $SwitchMap$io$requery$query$element$SetOperator = new int[SetOperator.values().length];

    static {
        // Each entry has its own try, so a constant missing from the loaded SetOperator only
        // leaves that slot at 0.
        try {
            $SwitchMap$io$requery$query$element$SetOperator[SetOperator.UNION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$SetOperator[SetOperator.UNION_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$SetOperator[SetOperator.INTERSECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$SetOperator[SetOperator.EXCEPT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
