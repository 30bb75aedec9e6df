/*
 * Singleton key for fetching a Job from a CoroutineContext; lookups compare it by identity.
 */
package unnamed;

public final class JobKey {

    public static final JobKey KEY = new JobKey();
}
