/*
 * Key-based lookup; for example, JobKey.KEY finds the Job, and the test context returns null for
 * any other key.
 */
package unnamed;

public interface CoroutineContext {

    Object get(Object key);
}
