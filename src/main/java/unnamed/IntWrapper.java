/*
 * Holds one int that callers can change in place and serialize; toString prints just the number.
 */
package unnamed;

import java.io.Serializable;

/**
 * Mutable int holder.
 */
public final class IntWrapper implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
