/*
 * Builds a table that maps each requery QueryType ordinal to a fixed case number from 1 to 7, so a
 * switch can branch on an int. Array slots start at 0, so any QueryType constant not listed here
 * maps to 0.
 */
package unnamed;

import io.requery.query.element.QueryType;

// Maps QueryType ordinals to switch case indexes.
public class QueryTypeSwitchMap {
    public static final int[] $SwitchMap$io$requery$query$element$QueryType = new int[QueryType.values().length];

    static {
        // Each assignment has its own try block. If a constant is missing from the QueryType
        // loaded at runtime, the NoSuchFieldError skips only that one entry, and the remaining
        // entries are still filled.
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.SELECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.INSERT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.UPSERT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.DELETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.TRUNCATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$requery$query$element$QueryType[QueryType.MERGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
