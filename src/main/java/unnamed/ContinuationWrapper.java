/*
 * Delegating completion: context lookups and resumes go straight to the wrapped completion. The
 * extra value is read separately, to suffix the thread name for the length of the resume.
 */
package unnamed;

/**
 * A completion and the value (or null) that the thread runs under while it resumes.
 */
public final class ContinuationWrapper implements Continuation {

    public final Continuation continuation;
    public final Object value;

    public ContinuationWrapper(Continuation continuation, Object value) {
        this.continuation = continuation;
        this.value = value;
    }

    @Override
    public CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }
}
