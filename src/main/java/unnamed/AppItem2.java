package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An app as the privacy lists show it: its package, name, icon and a line about it (description:
 * its traffic or version).
 */
public final class AppItem2 {
    public String packageName;
    public String name;
    public Drawable icon;
    public String description;
}
