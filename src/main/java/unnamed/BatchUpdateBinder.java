/*
 * Binds the parameters of an entity update statement. The writer first binds its own values
 * through bindParameters, and this class then appends one parameter for each of the writer's where
 * attributes. Most values are read from the entity proxy, but the version attribute is bound from
 * the version value held here.
 */
package unnamed;

import io.requery.meta.Attribute;
import io.requery.proxy.EntityProxy;
import io.requery.query.Expression;
import io.requery.sql.EntityWriter;
import io.requery.util.function.Predicate;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class BatchUpdateBinder extends uea {
    public final Object entity;
    public final EntityProxy proxy;
    public final Object version;
    public final Predicate whereCondition;
    public final EntityWriter writer;

    public BatchUpdateBinder(EntityWriter writer, Uea operation, Bea generatedKeyReader, Object entity, Predicate where, Object version, EntityProxy proxy) {
        super(operation, generatedKeyReader);
        this.writer = writer;
        this.entity = entity;
        this.whereCondition = where;
        this.version = version;
        this.proxy = proxy;
    }

    @Override
    public int bindParameters(PreparedStatement ps) throws SQLException {
        // index is the count of parameters the writer already filled, and JDBC indexes start at 1,
        // so each where value goes at index + 1; with 3 values already bound, the first where
        // attribute binds at 4.
        int index = this.writer.bindParameters(ps, this.entity, this.whereCondition);
        for (Attribute attribute : this.writer.whereAttributes) {
            // Identity comparison with the writer's version attribute; that slot gets this.version
            // instead of a value read from the proxy.
            if (attribute == this.writer.versionAttribute) {
                this.writer.mapping.write((Expression) attribute, ps, index + 1, this.version);
            } else if (attribute.getPrimitiveKind() != null) {
                this.writer.mapPrimitiveType(this.proxy, attribute, ps, index + 1);
            } else {
                Object value;
                // An attribute that is both a key and an association binds the value from getKey;
                // every other attribute is read with get(attribute, false).
                if (attribute.isKey() && attribute.isAssociation()) {
                    value = this.proxy.getKey(attribute);
                } else {
                    value = this.proxy.get(attribute, false);
                }
                this.writer.mapping.write((Expression) attribute, ps, index + 1, value);
            }
            index++;
        }
        // Returns the last parameter index filled, which is the total count bound by the writer
        // and this loop together.
        return index;
    }
}
