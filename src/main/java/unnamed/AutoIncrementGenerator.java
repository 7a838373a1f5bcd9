/*
 * Writes a configurable keyword, auto_increment by default, into requery queries wherever a
 * generated column's sequence is emitted, and gives fixed answers to the builder's two layout
 * questions.
 */
package unnamed;

import io.requery.meta.Attribute;
import io.requery.sql.QueryBuilder;

public class AutoIncrementGenerator implements Aea {
    public final String sequenceName;

    public AutoIncrementGenerator(String sequenceName) {
        this.sequenceName = sequenceName;
    }

    @Override
    public void appendGeneratedSequence(QueryBuilder builder, Attribute attribute) {
        // The attribute is ignored, so every generated column gets the same text.
        builder.append(this.sequenceName);
    }

    @Override
    public boolean postFixPrimaryKey() {
        return true;
    }

    @Override
    public boolean skipTypeIdentifier() {
        return false;
    }

    public AutoIncrementGenerator() {
        this("auto_increment");
    }
}
