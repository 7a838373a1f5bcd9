/*
 * Static helpers that convert requery attributes into query attributes and filter attribute sets.
 * toQueryAttribute and resolveSupplier call each other: a Supplier attribute is unwrapped with
 * get(), and the result is resolved again. Chains of suppliers are followed this way until a
 * non-supplier is reached, and that attribute is cast. resolveReferencedValue uses this to read,
 * from a referenced entity, the value of the attribute it points to.
 */
package unnamed;

import io.requery.meta.Attribute;
import io.requery.meta.QueryAttribute;
import io.requery.proxy.EntityProxy;
import io.requery.util.function.Predicate;
import io.requery.util.function.Supplier;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class AttributeUtils {

    @SuppressWarnings("unchecked")
    public static <E, V> QueryAttribute<E, V> toQueryAttribute(Attribute attribute) {
        if (attribute instanceof Supplier) {
            return resolveSupplier((Supplier) attribute);
        } else {
            // A non-supplier that is not a QueryAttribute fails here with ClassCastException.
            return (QueryAttribute) attribute;
        }
    }

    @SuppressWarnings("unchecked")
    public static <E, V> QueryAttribute<E, V> resolveSupplier(Supplier supplier) {
        return toQueryAttribute((Attribute) supplier.get());
    }

    @SuppressWarnings("unchecked")
    public static <E> Attribute<E, ?>[] createAttributeArray(int length) {
        return new Attribute[length];
    }

    public static <E> Attribute<E, ?>[] filterAttributes(Collection<Attribute<E, ?>> attributes,
                                                         Predicate<Attribute<E, ?>> filter) {
        // The LinkedHashSet drops duplicates and keeps first-seen order, so [a, b, a] becomes [a,
        // b].
        LinkedHashSet<Attribute<E, ?>> set = new LinkedHashSet<>();
        for (Attribute<E, ?> attribute : attributes) {
            // A null filter keeps every attribute.
            if (filter == null || filter.test(attribute)) {
                set.add(attribute);
            }
        }
        return set.toArray(new Attribute[set.size()]);
    }

    @SuppressWarnings("unchecked")
    public static Object resolveReferencedValue(Object value, Attribute attribute) {
        // A null value is returned as is, and the referenced attribute is never resolved.
        if (value != null) {
            QueryAttribute qAttr = resolveSupplier(attribute.getReferencedAttribute());
            EntityProxy<Object> proxy = (EntityProxy<Object>) qAttr.getDeclaringType().getProxyProvider().apply(value);
            value = proxy.get(qAttr, false);
        }
        return value;
    }
}
