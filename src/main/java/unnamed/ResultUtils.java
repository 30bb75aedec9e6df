/*
 * Pulls the cause out of a FailureState result and gives null for any ordinary value.
 */
package unnamed;

public abstract class ResultUtils {

    public static Throwable toResult(Object result) {
        return (result instanceof FailureState) ? ((FailureState) result).cause : null;
    }
}
