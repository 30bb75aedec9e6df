/*
 * Runnable posted to a CollectionHolder's Handler that carries one callback and a kind code.
 * Running it changes the owner's list on that handler's thread, not on the thread that posted it.
 */
package unnamed;

public final class Notifier implements Runnable {

    public final CollectionHolder owner;
    public final Callback target;
    public final int kind;

    public Notifier(CollectionHolder owner, Callback target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    // Kind 0, the only one posted, drops the target from the owner's callbacks.
    @Override
    public final void run() {
        this.owner.callbacks.remove(this.target);
    }
}
