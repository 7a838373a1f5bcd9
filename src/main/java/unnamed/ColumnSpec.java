/*
 * Contract that exposes a column name and a createColumn flag.
 */
package unnamed;

public interface ColumnSpec {
    String columnName();
    boolean createColumn();
}
