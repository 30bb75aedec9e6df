/*
 * Fills a Point with the display's full real size.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

public abstract class DisplayUtils {

    public static void fillRealSize(Display display, Point size) {

        display.getRealSize(size);
    }
}
