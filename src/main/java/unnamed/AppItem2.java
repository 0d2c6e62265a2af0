package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An app as the privacy lists show it: its package, name (also title), icon and a line about it
 * (description, also content: its traffic or version).
 */
public final class AppItem2 {
    public String packageName;
    public String name;
    public String title;
    public Drawable icon;
    public String description;
    public String content;
}
