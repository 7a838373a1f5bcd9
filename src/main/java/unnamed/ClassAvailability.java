/*
 * Static helpers: check by name whether a class can be loaded, and pick between Oja and Jja for a
 * failure cause or a numeric reason code.
 */
package unnamed;

public class ClassAvailability {
    public static boolean isClassAvailable(String className) {
        try {
            // Only ClassNotFoundException maps to false; other loading or initialisation errors
            // propagate.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
        }
        return false;
    }

    public static Jja createMqttException(Throwable cause) {
        // Exact class-name match, so subclasses of GeneralSecurityException still become Jja.
        if (cause.getClass().getName().equals("java.security.GeneralSecurityException"))
            return new Oja(cause);
        return new Jja(cause);
    }

    public static Jja createMqttException(int reasonCode) {
        // For example, code 4 or 5 gives Oja, and code 3 gives Jja.
        if ((reasonCode == 4) || (reasonCode == 5))
            return new Oja(reasonCode);
        return new Jja(reasonCode);
    }
}
