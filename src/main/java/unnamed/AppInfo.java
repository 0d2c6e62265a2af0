package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one row about an app or a setting: package, class, title, description and
 * icon; every field may be null.
 */
public final class AppInfo {
    public String packageName;
    public String className;
    public String title;
    public String description;
    public Drawable icon;
}
