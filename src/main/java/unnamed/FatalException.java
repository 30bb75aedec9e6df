/*
 * Error subclass that wraps a cause with a message; the test's handler unwraps it through
 * getCause.
 */
package unnamed;

public class FatalException extends Error {

    public FatalException(String message, Throwable cause) {
        super(message, cause);
    }
}
