/*
 * Pairs a callback list with the Handler whose looper later removes entries from it. The list is
 * copy-on-write, so reads and removals from different threads don't conflict.
 */
package unnamed;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CollectionHolder {

    public final Handler notifier;
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public CollectionHolder(Handler notifier) {
        this.notifier = notifier;
    }
}
