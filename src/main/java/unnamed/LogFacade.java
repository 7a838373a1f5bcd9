/*
 * Static logging facade that forwards each call to one replaceable Logger2, which starts as a
 * DefaultLogger.
 */
package unnamed;

public class LogFacade {

    public static Logger2 instance = new DefaultLogger();

    public static void debug(String message, Throwable t) {
        instance.debug(message, t);
    }

    public static void debug(String message) {
        instance.debug(message);
    }

    public static void error(String message, Throwable t) {
        instance.error(message, t);
    }

    /**
     * Replaces the logger used by every later call through this facade.
     */
    public static void setInstance(Logger2 instance) {
        LogFacade.instance = instance;
    }

    public static void warning(String message, Throwable t) {
        instance.warning(message, t);
    }

    public static void warning(String message) {
        instance.warning(message);
    }
}
