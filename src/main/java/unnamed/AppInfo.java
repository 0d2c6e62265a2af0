package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one app's package, class, label and icon; every field may be null.
 */
public final class AppInfo {
    public String packageName;
    public String className;
    public String label;
    public Drawable icon;
}
