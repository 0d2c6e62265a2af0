package unnamed;

import android.graphics.drawable.BitmapDrawable;

/**
 * A notification of a locked app that the app lock kept: the app's package and icon, the
 * notification's title and text, and when it came.
 */
public class BlockedNotificationItem {
    public String packageName;
    public String title;
    public String content;
    public long time;
    public BitmapDrawable icon;
}
