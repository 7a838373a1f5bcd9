/*
 * Null-aware equality helpers and a multiply-and-add hash combiner. Each combine step multiplies
 * the running hash by 37 and adds the next part's value.
 */
package unnamed;

public final class HashUtils {
    public static final int HASH_SEED = 17;
    public static final int HASH_OFFSET = 37;

    public HashUtils() {
    }

    public static int hashCode(int hash, boolean b) {
        // Booleans count as 1 for true and 0 for false.
        return hashCode(hash, b ? 1 : 0);
    }

    public static int hashCode(int hash, Object obj) {
        // A null object adds 0, so a null part still changes the hash through the multiplication.
        int result = obj != null ? obj.hashCode() : 0;
        return hashCode(hash, result);
    }

    public static int hashCode(int hash, int c) {
        // Example: hashCode(17, 5) gives 17 * 37 + 5 = 634. Large values wrap silently under int
        // overflow.
        return hash * 37 + c;
    }

    public static boolean equals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Two null arrays are equal, a null and a non-null array are not, and arrays of different
     * lengths are never equal. Otherwise elements are compared in order with the null-aware
     * equals.
     */
    public static boolean equals(Object[] arr1, Object[] arr2) {
        if (arr1 == null) {
            return arr2 == null;
        } else if (arr2 != null && arr1.length == arr2.length) {
            for (int i = 0; i < arr1.length; ++i) {
                if (!equals(arr1[i], arr2[i])) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
