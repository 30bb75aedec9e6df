/*
 * Thread-name helpers used around a resume. updateThreadContext appends the value to the current
 * thread's name and returns the state that restoreThreadContext needs to undo it. Exceptions go to
 * the current thread's own handler.
 */
package unnamed;

public abstract class CoroutineUtils {

    public static final Object UNDEFINED = new Object();

    // Renames the running thread to "<name> @<value>" and returns the old name.
    public static Object updateThreadContext(CoroutineContext context, Object value) {
        // A null value leaves the name untouched and returns UNDEFINED, which restoreThreadContext
        // treats as nothing to undo.
        if (value == null) {
            return UNDEFINED;
        }
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(oldName + " @" + value);
        return oldName;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState != UNDEFINED) {
            Thread.currentThread().setName((String) oldState);
        }
    }

    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        // If the thread has no handler of its own, getUncaughtExceptionHandler falls back to the
        // thread's group.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
