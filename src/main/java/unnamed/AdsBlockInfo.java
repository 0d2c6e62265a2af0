package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An app found showing advertising: its package, name and icon, the advertising it carries
 * (items, comma-separated names) and when it was installed or blocked. A blocked entry also
 * keeps the class that was blocked.
 */
public final class AdsBlockInfo {
    public final String packageName;
    public final String name;
    public final Drawable icon;
    public final String items;
    public final long time;
    public String className;

    /** An app found by the advertising scan. */
    public AdsBlockInfo(long time, Drawable icon, String packageName, String name, String items) {
        this.time = time;
        this.icon = icon;
        this.packageName = packageName;
        this.name = name;
        this.items = items == null ? "" : items;
    }

    /** An advertising screen that was blocked, as the block diary stored it. */
    public AdsBlockInfo(String packageName, String name, String items, String className, long time, Drawable icon) {
        this(time, icon, packageName, name, items);
        this.className = className;
    }
}
