/*
 * Returns the completion itself as a ChildHandle when it implements that interface, and null
 * otherwise.
 */
package unnamed;

public abstract class ThreadContextUtils {

    public static ChildHandle startUndispatched(Continuation completion, CoroutineContext context, Object oldState) {
        return (completion instanceof ChildHandle) ? (ChildHandle) completion : null;
    }
}
