/*
 * Wraps a CancellationException in a CompletedFailure, so a cancellation travels as an ordinary
 * failure result.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CancellationUtils {

    public static CompletedFailure toFailure(CancellationException cause) {
        return new CompletedFailure(cause);
    }
}
