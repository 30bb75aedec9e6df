/*
 * Verifies that removing a callback happens in two steps. The flag is set at once on the calling
 * thread, while the list change waits for the owner's looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemovalCommandTest {

    @Test
    public void marksAtOnceThenDropsOnTheOwnersLooper() {
        Looper looper = Looper.getMainLooper();
        // Pausing the main looper holds posted work, so the list can be checked before the removal
        // runs.
        shadowOf(looper).pause();
        CollectionHolder owner = new CollectionHolder(new Handler(looper));
        Callback kept = new Callback() {};
        Callback target = new Callback() {};
        owner.callbacks.addAll(List.of(kept, target));
        RemovalFlag flag = new RemovalFlag();

        new RemovalCommand(flag, owner, target, 0).remove();
        assertTrue(flag.removed);
        assertEquals(List.of(kept, target), owner.callbacks);

        // Running the queued work drops only the target and leaves the other callback in place.
        shadowOf(looper).idle();
        assertEquals(List.of(kept), owner.callbacks);
    }
}
