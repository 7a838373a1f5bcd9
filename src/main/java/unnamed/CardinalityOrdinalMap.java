/*
 * Maps each requery Cardinality constant's ordinal to a fixed case number from 1 to 4, so switches
 * over Cardinality keep working if the enum's order changes.
 */
package unnamed;

import io.requery.meta.Cardinality;

public class CardinalityOrdinalMap {
    public static final int[] $SwitchMap$io$requery$meta$Cardinality = new int[Cardinality.values().length];

    static {
        // If a constant is missing at runtime, the NoSuchFieldError is swallowed, so its slot
        // stays 0 and the class still loads.
        try {
            $SwitchMap$io$requery$meta$Cardinality[Cardinality.ONE_TO_ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$meta$Cardinality[Cardinality.ONE_TO_MANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$meta$Cardinality[Cardinality.MANY_TO_ONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$meta$Cardinality[Cardinality.MANY_TO_MANY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
