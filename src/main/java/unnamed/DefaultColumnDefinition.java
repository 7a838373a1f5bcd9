/*
 * Column spec that gives no explicit name (null) and asks for the column to be created.
 */
package unnamed;

public class DefaultColumnDefinition implements ColumnSpec {
    public DefaultColumnDefinition() {
    }

    @Override
    public String columnName() {
        return null;
    }

    @Override
    public boolean createColumn() {
        return true;
    }
}
