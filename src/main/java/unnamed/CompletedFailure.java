/*
 * Failure state for a finished result; its cause is read back through the inherited cause field.
 */
package unnamed;

public class CompletedFailure extends FailureState {

    public CompletedFailure(Throwable cause) {
        super(cause);
    }
}
