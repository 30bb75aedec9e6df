/*
 * Liveness check, plus the exception to report once the job is no longer active.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job {

    boolean isActive();

    CancellationException getCancellationException();
}
