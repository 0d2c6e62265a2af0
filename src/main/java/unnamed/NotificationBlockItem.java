package unnamed;

import android.graphics.drawable.BitmapDrawable;

/**
 * A notification the disturb block held back: its row id, the app that posted it (package,
 * name and icon), its title and text (also kept as address and body), and when it came.
 */
public final class NotificationBlockItem {
    public long id;
    public String packageName;
    public String appName;
    public String title;
    public String content;
    public String address;
    public String body;
    public long time;
    public long timestamp;
    public long lastUpdated;
    public long notifyId;
    public BitmapDrawable icon;
}
