/*
 * Checks under Robolectric that DisplayUtils.fillRealSize writes the display's real pixel size
 * into a Point supplied by the caller. The shadow display is set to 1080 by 2400.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.view.Display;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

    @Test
    public void fillsTheRealSize() {
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setRealWidth(1080);
        shadowOf(display).setRealHeight(2400);
        // The Point starts at 0,0, so both fields have to be written for the assertion to pass.
        Point size = new Point();
        DisplayUtils.fillRealSize(display, size);
        assertEquals(new Point(1080, 2400), size);
    }
}
