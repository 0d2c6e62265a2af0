package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app or file on the scan ignore list, as the list screen shows it. Type 2 is an installed
 * app, keyed by its package (firstKey); type 1 a file, keyed by its path (secondKey). details is
 * the kind of threat that was ignored.
 */
public final class IgnoreAppItem {
    public final String packageName;
    public final String firstKey;
    public final String secondKey;
    public final int type;
    public final String info;
    public final String label;
    public final String appName;
    public final int details;
    public final Drawable icon;

    public IgnoreAppItem(String packageName, int type, String path, String label, int threatType, Drawable icon) {
        this.packageName = packageName;
        this.firstKey = packageName;
        this.secondKey = path;
        this.type = type;
        this.info = path;
        this.label = label;
        this.appName = label;
        this.details = threatType;
        this.icon = icon;
    }
}
