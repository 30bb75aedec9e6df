/*
 * Completion-side hook that is checked after a resume; the test completion implements it alongside
 * Continuation and Job.
 */
package unnamed;

public interface ChildHandle {

    // False when the completion keeps the thread context itself.
    boolean needsRestore();
}
