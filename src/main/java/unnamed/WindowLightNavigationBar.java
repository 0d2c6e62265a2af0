/*
 * Sets or clears bit 16 of the system UI visibility of the controller window's decor view. When
 * setting the bit, it also clears one window flag and adds another first.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowLightNavigationBar extends SystemBarController {
    @Override
    public final void setLightNavigationBar(boolean light) {
        int i;
        Window window = this.window;
        if (light) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            // OR sets only bit 16: 0x100 | 16 gives 0x110.
            i = decorView.getSystemUiVisibility() | 16;
            decorView.setSystemUiVisibility(i);
        } else {
            View decorView2 = window.getDecorView();
            // -17 is ~16, so the AND clears only that bit: 0x110 & -17 gives 0x100. The window
            // flags changed on the other branch are left as they are.
            i = decorView2.getSystemUiVisibility() & -17;
            decorView2.setSystemUiVisibility(i);
        }
    }

    public WindowLightNavigationBar(Window window) {
        super(window);
    }
}
