/*
 * Runnable base that carries a task's submission time and the ReferenceHolder it runs under.
 */
package unnamed;

public abstract class AbstractCoroutine implements Runnable {

    public long submissionTime;
    public ReferenceHolder holder;

    public AbstractCoroutine(long submissionTime, ReferenceHolder holder) {
        this.submissionTime = submissionTime;
        this.holder = holder;
    }
}
