/*
 * Requery platform settings for a SQL dialect. It builds its column definitions and query
 * generators once per instance and returns the same objects on every call. It also reports fixed
 * capability flags, with upserts marked supported and built by requery's UpsertMergeGenerator.
 */
package unnamed;

import io.requery.query.Expression;
import io.requery.sql.gen.Generator;
import io.requery.sql.gen.LimitGenerator;
import io.requery.sql.gen.OrderByGenerator;
import io.requery.sql.gen.UpsertMergeGenerator;

import java.util.Map;

public class SqlDialectPlatform implements ModelConfiguration {
    /**
     * These are created when the object is constructed and never replaced, so all callers of one
     * platform share each instance.
     */
    public final GeneratedColumnDefinition generatedColumnDef = new GeneratedColumnDefinitionImpl();
    public final LimitGenerator limitGen = new FetchOffsetLimitGenerator();
    public final Generator<OrderByProvider> orderByGen = new OrderByGenerator();
    public final Generator<Map<Expression<?>, Object>> upsertGen = new UpsertMergeGenerator();
    public final ColumnSpec versionColumnDef = new DefaultColumnDefinition();

    @Override
    public GeneratedColumnDefinition generatedColumnDefinition() {
        return this.generatedColumnDef;
    }

    @Override
    public ColumnSpec versionColumnDefinition() {
        return this.versionColumnDef;
    }

    @Override
    public Generator<LimitExpression> limitGenerator() {
        return this.limitGen;
    }

    @Override
    public Generator<OrderByProvider> orderByGenerator() {
        return this.orderByGen;
    }

    @Override
    public boolean supportsUpsert() {
        return true;
    }

    @Override
    public Generator<Map<Expression<?>, Object>> upsertGenerator() {
        return this.upsertGen;
    }

    /**
     * The capability answers are constants. If-exists, cascade on update, adding constraints and
     * generated columns in prepared statements are reported as supported. Inline foreign key
     * references and generated keys in batch updates are not.
     */
    @Override
    public boolean supportsIfExists() {
        return true;
    }

    @Override
    public boolean supportsOnUpdateCascade() {
        return true;
    }

    @Override
    public boolean supportsInlineForeignKeyReference() {
        return false;
    }

    @Override
    public boolean supportsAddingConstraint() {
        return true;
    }

    @Override
    public boolean supportsGeneratedKeysInBatchUpdate() {
        return false;
    }

    @Override
    public boolean supportsGeneratedColumnsInPrepareStatement() {
        return true;
    }

    @Override
    public void addMappings(MappingBuilder builder) {
    }

    @Override
    public String toString() {
        // Prints only the simple class name, here SqlDialectPlatform.
        return getClass().getSimpleName();
    }
}
