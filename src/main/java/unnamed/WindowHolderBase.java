/*
 * Abstract base keeping a Window, constructing its parent with fixed values 1 and 0.
 */
package unnamed;

import android.view.Window;

public abstract class WindowHolderBase extends EmojiInputHelper {
    public final Window window;

    public WindowHolderBase(Window window) {
        super(1, 0);
        this.window = window;
    }
}
