/*
 * Attaches a secondary failure to a primary one through Throwable's suppressed list.
 */
package unnamed;

public abstract class ExceptionUtils {

    public static void addSuppressedException(Throwable exception, Throwable other) {
        exception.addSuppressed(other);
    }
}
