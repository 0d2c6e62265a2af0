/*
 * Adapts platform WindowInsets for API level 29, turning compat type masks into platform types and
 * wrapping the platform result back into the compat types.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;

public final class InsetsCompatApi29 extends InsetsCompatBase {
    public static final WindowInsets CONSUMED_INSETS;

    static {
        android.view.WindowInsets windowInsets = android.view.WindowInsets.CONSUMED;
        CONSUMED_INSETS = WindowInsets.wrap(windowInsets, null);
    }

    public InsetsCompatApi29(WindowInsets windowInsets, android.view.WindowInsets windowInsets2) {
        super(windowInsets, windowInsets2);
    }

    @Override
    public InsetsCompat getInsets(int i) {
        // The compat mask is converted to the platform type before querying platformInsets, and
        // the platform Insets are then wrapped with InsetsCompat.of.
        int type = InsetsTypeMapper.toPlatformType(i);
        Insets insets = platformInsets.getInsets(type);
        return InsetsCompat.of(insets);
    }

    @Override
    public final void bindView(View view) {
    }
}
