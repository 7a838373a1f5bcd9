/*
 * Holds one result row whose values can be read by column position or by lower-cased name. set
 * fills both views at once: the positional array and a map keyed by the expression's alias, or by
 * its name when it has no alias. Equality and hashing use only the positional values. toString
 * prints the map's values in the map's iteration order.
 */
package unnamed;

import io.requery.query.Aliasable;
import io.requery.query.Expression;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ResultTuple implements Tuple, Serializable {

    /**
     * Maps each primitive class to its wrapper, because Class.cast on a primitive class rejects
     * every non-null value.
     */
    public static final Map<Class<?>, Class<?>> boxedTypes;
    public final Map<String, Object> map;
    public final Object[] values;

    static {
        boxedTypes = new HashMap<>();
        boxedTypes.put(boolean.class, Boolean.class);
        boxedTypes.put(int.class, Integer.class);
        boxedTypes.put(long.class, Long.class);
        boxedTypes.put(short.class, Short.class);
        boxedTypes.put(float.class, Float.class);
        boxedTypes.put(double.class, Double.class);
        boxedTypes.put(char.class, Character.class);
        boxedTypes.put(byte.class, Byte.class);
    }

    public ResultTuple(int size) {
        // A tuple must hold at least one column; a zero or negative size is rejected.
        if (size <= 0)
            throw new IllegalStateException();
        map = new HashMap<>(size);
        values = new Object[size];
    }

    @Override
    public int count() {
        return values.length;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ResultTuple) {
            ResultTuple that = (ResultTuple) other;
            return Arrays.equals(values, that.values);
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V get(Expression<V> expression) {
        // A missing key and a stored null both return null. Otherwise the value is cast to the
        // expression's type, so a mismatched value throws ClassCastException.
        Object value = map.get(keyOf(expression));
        if (value == null)
            return null;
        Class<V> classType = expression.getClassType();
        if (classType.isPrimitive()) {
            return (V) boxedTypes.get(classType).cast(value);
        } else {
            return classType.cast(value);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V get(int index) {
        return (V) values[index];
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V get(String name) {
        // Keys are stored lower-cased with Locale.ROOT, so "Name" and "NAME" find the same entry
        // whatever the device locale.
        name = name.toLowerCase(Locale.ROOT);
        return (V) map.get(name);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    public void set(int index, Expression<?> expression, Object value) {
        // Two expressions with the same key overwrite each other in the map, while both values
        // stay in the array at their own indexes.
        map.put(keyOf(expression), value);
        values[index] = value;
    }

    private String keyOf(Expression<?> expression) {
        String key = expression.getName();
        if ((expression instanceof Aliasable)) {
            key = ((Aliasable) expression).getAlias();
            if (key == null) {
                key = expression.getName();
            }
        }
        // With neither alias nor name the key is null, which HashMap accepts as one shared key.
        if (key == null) {
            return null;
        }
        return key.toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(" [ ");
        int i = 0;
        for (Map.Entry<String, Object> aMap : map.entrySet()) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(aMap.getValue() == null ? "null" : aMap.getValue().toString());
            i++;
        }

        builder.append(" ]");
        return builder.toString();
    }
}
