/*
 * Resumes a wrapped continuation on a dispatcher. run reads the delegate's continuation and stored
 * value and installs that value into the thread context. It then takes the subclass's state and
 * resumes the continuation with a value, a failure or a cancellation. Subclasses supply takeState,
 * getDelegate and cancelResult, and may override unwrapValue. Throwables escaping the resume path
 * are passed to handleFatalException.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public abstract class DispatchedTask extends AbstractCoroutine {

    /**
     * Values 1 and 2 make run check the context's Job for cancellation before resuming; other
     * values skip that check.
     */
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        super(0L, DispatcherDefaults.dispatcher);
        this.resumeMode = resumeMode;
    }

    /**
     * Returns the cause only when the state is a FailureState; any other state, null included,
     * yields null.
     */
    public Throwable exceptionOf(Object state) {
        FailureState failureState;
        if (state instanceof FailureState) {
            failureState = (FailureState) state;
        } else {
            failureState = null;
        }

        return (failureState != null) ? failureState.cause : null;
    }

    public abstract Object takeState();

    public abstract Continuation getDelegate();

    @Override
    public final void run() {
        Object result = UnitValue.INSTANCE;
        ReferenceHolder taskContext = this.holder;
        try {
            Continuation delegate = this.getDelegate();
            // The delegate must be a ContinuationWrapper; otherwise this cast throws and the catch
            // below reports it as fatal.
            Continuation completion = ((ContinuationWrapper) delegate).continuation;

            Object takenState = ((ContinuationWrapper) delegate).value;

            CoroutineContext context = completion.getContext();

            // The returned marker goes to restoreThreadContext in the finally block, so the thread
            // context is put back after resuming.
            Object countOrElement = CoroutineUtils.updateThreadContext(context, takenState);

            ChildHandle undispatchedCompletion;

            if (countOrElement != CoroutineUtils.UNDEFINED) {

                undispatchedCompletion = ThreadContextUtils.startUndispatched(completion, context, countOrElement);

            } else {

                undispatchedCompletion = null;

            }


            try {

                final CoroutineContext delegateContext = completion.getContext();

                final Object state = takeState();

                final Throwable exception = exceptionOf(state);

                final Job job;

                // The Job is consulted only for a state that holds no failure, and only in a
                // cancellable mode.
                if (exception == null) {

                    final boolean cancellable = (this.resumeMode == 1) || (this.resumeMode == 2);

                    if (cancellable) {

                        job = (Job) delegateContext.get(JobKey.KEY);

                    } else {

                        job = null;

                    }

                } else {

                    job = null;

                }

                Object value;


                // Example: resumeMode 1 with an inactive Job calls cancelResult and resumes with
                // the Job's CancellationException, even though the state held a value.
                if (job != null && !job.isActive()) {

                    CancellationException cause = job.getCancellationException();

                    cancelResult(state, cause);

                    value = CancellationUtils.toFailure(cause);

                } else if (exception != null) {

                    value = new CompletedFailure(exception);

                } else {

                    value = this.unwrapValue(state);

                }


                completion.resumeWith(value);

            } finally {


                // Restores when there is no undispatched handle, or when the handle asks for it.
                if (undispatchedCompletion == null || undispatchedCompletion.needsRestore()) {

                    CoroutineUtils.restoreThreadContext(context, countOrElement);

                }


            }

        } catch (Throwable throwable) {
            try {
                Objects.requireNonNull(taskContext);
            } catch (Throwable throwable1) {
                result = new CompletedFailure(throwable1);
            }

            this.handleFatalException(throwable, ResultUtils.toResult(result));
            return;
        }

        // Completion phase: only a failure here is reported as fatal
        try {
            Objects.requireNonNull(taskContext);
        } catch (Throwable throwable) {
            result = new CompletedFailure(throwable);
        }

        this.handleFatalException(null, ResultUtils.toResult(result));
    }

    public Object unwrapValue(Object state) {
        return state;
    }

    public abstract void cancelResult(Object state, CancellationException cause);

    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        // Nothing is reported when both are null, which is how a normal run ends.
        if (exception == null && finallyException == null) {
            return;
        }

        // With both present, the finally exception is attached as suppressed, so one
        // FatalException carries both.
        if (exception != null && finallyException != null) {

            ExceptionUtils.addSuppressedException(exception, finallyException);

        }

        Throwable cause = (exception != null) ? exception : finallyException;

        FatalException fe =
                new FatalException(
                        ("Fatal exception in coroutines machinery for "
                                + this
                                + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers"),
                        Objects.requireNonNull(cause));

        CoroutineUtils.handleCoroutineException(
                this.getDelegate().getContext(),
                fe);

    }

}
