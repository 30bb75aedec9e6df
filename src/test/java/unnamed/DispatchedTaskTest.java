/*
 * Drives DispatchedTask through a stub subclass whose state, delegate and cancellation hook are
 * fixed. Each test then checks what reaches the completion, the thread name and the thread's
 * exception handler. Task.run resumes the wrapped Completion, which records the result and the
 * thread name it saw during the resume. The @After step puts back the thread name and handler,
 * because the tests rename the thread and install handlers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import org.junit.After;
import org.junit.Test;

public class DispatchedTaskTest {

    // A caller's completion, which is also its context's job.
    static class Completion implements Continuation, Job, ChildHandle {
        boolean active = true;
        boolean restore = true;
        CancellationException cancellation = new CancellationException();
        Object result;
        String threadName;

        public CoroutineContext getContext() {
            // Returns this completion for JobKey.KEY and null for any other key, so the task finds
            // its job through the context.
            return key -> key == JobKey.KEY ? this : null;
        }

        public void resumeWith(Object result) {
            this.result = result;
            // Captured inside resumeWith, so tests see the renamed thread and not the name after
            // it is restored.
            this.threadName = Thread.currentThread().getName();
        }

        public boolean isActive() {
            return this.active;
        }

        public CancellationException getCancellationException() {
            return this.cancellation;
        }

        public boolean needsRestore() {
            return this.restore;
        }
    }

    static class Task extends DispatchedTask {
        final Object state;
        final Completion completion = new Completion();
        Object cancelled;

        Task(int resumeMode, Object state) {
            super(resumeMode);
            this.state = state;
        }

        public Object takeState() {
            // An Error state is thrown from takeState, which lets tests make the task fail partway
            // through.
            if (this.state instanceof Error) {
                throw (Error) this.state;
            }
            return this.state;
        }

        public Continuation getDelegate() {
            // The wrapper value "w" is the thread-name suffix: a thread named T runs the resume as
            // "T @w".
            return new ContinuationWrapper(this.completion, "w");
        }

        public void cancelResult(Object state, CancellationException cause) {
            this.cancelled = state;
        }
    }

    final String name = Thread.currentThread().getName();

    @After
    public void restoreThread() {
        Thread.currentThread().setName(this.name);
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    @Test
    public void resumesWithTheValueOrTheFailureOnTheRenamedThread() {
        Task task = new Task(1, "v");
        task.run();
        assertEquals("v", task.completion.result);
        // The suffix comes from the delegate's value and is gone again once run returns.
        assertEquals(this.name + " @w", task.completion.threadName);
        assertEquals(this.name, Thread.currentThread().getName());

        Exception cause = new Exception();
        task = new Task(1, new FailureState(cause));
        task.run();
        // A FailureState arrives repackaged as a CompletedFailure that carries the same cause.
        assertSame(cause, ((CompletedFailure) task.completion.result).cause);
    }

    @Test
    public void anInactiveJobCancelsOnlyInModesOneAndTwo() {
        // Mode 0 ignores the inactive job. Modes 1 and 2 pass the state to cancelResult and resume
        // with the job's cancellation exception.
        for (int mode = 0; mode <= 2; mode++) {
            Task task = new Task(mode, "v");
            task.completion.active = false;
            task.run();
            if (mode == 0) {
                assertEquals("v", task.completion.result);
                assertNull(task.cancelled);
            } else {
                assertEquals("v", task.cancelled);
                assertSame(task.completion.cancellation, ((CompletedFailure) task.completion.result).cause);
            }
        }
    }

    @Test
    public void failuresReachTheThreadsHandlerAsFatal() {
        List<Throwable> causes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> causes.add(((FatalException) e).getCause()));
        Error thrown = new Error();
        // The first run throws from takeState, giving the first recorded cause.
        new Task(0, thrown).run();
        for (Object state : new Object[] {"v", thrown}) {
            Task task = new Task(0, state);
            // Without a holder, the "v" run fails with a NullPointerException. The Error run
            // throws the Error and then hits the null holder, and that NullPointerException is
            // attached to the Error as suppressed.
            task.holder = null;
            task.run();
        }
        assertSame(thrown, causes.get(0));
        assertTrue(causes.get(1) instanceof NullPointerException);
        assertSame(thrown, causes.get(2));
        assertTrue(thrown.getSuppressed()[0] instanceof NullPointerException);
    }

    @Test
    public void aChildHandleThatKeepsTheContextLeavesTheNameSet() {
        Task task = new Task(0, "v");
        // A ChildHandle that reports no restore leaves the thread renamed after run returns.
        task.completion.restore = false;
        task.run();
        assertEquals(this.name + " @w", Thread.currentThread().getName());
    }
}
