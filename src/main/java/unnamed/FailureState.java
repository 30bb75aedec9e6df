/*
 * Holds the Throwable behind a failed result; ResultUtils recognizes failed results by this type.
 */
package unnamed;

public class FailureState {

    public final Throwable cause;

    public FailureState(Throwable cause) {
        this.cause = cause;
    }
}
