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

        // Every kind does the same thing. It marks the holder removed, then posts a kind-0
        // Notifier to the owner's notifier.
        switch (this.kind) {

            case 0: {

                RemovalFlag h = this.holder;
                CollectionHolder o = this.owner;
                Callback t = this.target;

                // Set on the calling thread before the notifier is posted.
                h.removed = true;

                Notifier n = new Notifier(o, t, 0);

                o.notifier.post(n);

            }

            break;


            default: {

                RemovalFlag h = this.holder;
                CollectionHolder o = this.owner;
                Callback t = this.target;

                h.removed = true;

                Notifier n = new Notifier(o, t, 0);

                o.notifier.post(n);

            }

            break;

        }

    }

}
