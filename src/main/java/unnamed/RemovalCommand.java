/*
 * Marks its owner's entry as removed and posts a Notifier for the target to the owner's notifier
 * when remove is called.
 */
package unnamed;

public final class RemovalCommand implements Removable {

    public final CollectionHolder owner;
    public final RemovalFlag holder;
    public final int kind;


    public final Callback target;

    public RemovalCommand(
            RemovalFlag holder,
            CollectionHolder owner, Callback target, int kind
    ) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void remove() {

        // Every kind value takes the same steps: set the removed flag, then post a Notifier with
        // code 0.
        switch (this.kind) {

            case 0: {

                this.holder.removed = true;

                this.owner.notifier.post(new Notifier(this.owner, this.target, 0));

            }

            break;


            default: {

                this.holder.removed = true;

                this.owner.notifier.post(new Notifier(this.owner, this.target, 0));

            }

            break;

        }

    }

}
