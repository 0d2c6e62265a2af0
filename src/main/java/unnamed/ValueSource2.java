package unnamed;

import android.view.View;

/** Takes the window insets a view is given and returns the insets that are left after it. */
public interface ValueSource2 {
    WindowInsets dispatchApplyInsets(View view, WindowInsets insets);
}
