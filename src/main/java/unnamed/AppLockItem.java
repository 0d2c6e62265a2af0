package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An app on (or offered for) the app lock list: its row id in the lock table, its name, package
 * and icon, the note of its row (1 protection on), and whether it is ticked in a list. prefKey is
 * the setting that marks the app as locked.
 */
public final class AppLockItem {
    public long id = -1L;
    public final Drawable icon;
    public final String label;
    public final String name;
    public final String packageName;
    public final String prefKey;
    public String note;
    public boolean selected;
    public boolean checked;

    /** An installed app offered for locking. */
    public AppLockItem(String name, String packageName, Drawable icon) {
        this.icon = icon;
        this.label = name;
        this.name = name;
        this.packageName = packageName;
        this.prefKey = packageName;
    }

    /** A locked app read from the lock table. */
    public AppLockItem(long id, Drawable icon, String name, String packageName, String note) {
        this(name, packageName, icon);
        this.id = id;
        this.note = note;
    }

    /** The row of the locked-apps list that shows this app. */
    public final ListEntry toEntry() {
        return new ListEntry(this);
    }

    /** The row of the app picker that shows this app. */
    public final ListEntry toListItem() {
        return new ListEntry(this);
    }
}
