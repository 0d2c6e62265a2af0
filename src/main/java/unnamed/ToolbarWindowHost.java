/*
 * Contract for an object that can be given a window callback and a window title.
 */
package unnamed;

import android.view.Window;

public interface ToolbarWindowHost {
    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
