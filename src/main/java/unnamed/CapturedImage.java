package unnamed;

import android.graphics.drawable.Drawable;

/** A photo taken on a wrong unlock: the app that was opened, when, and the picture. */
public final class CapturedImage {
    public String packageName;
    public long time;
    public Drawable icon;
    /** The icon of the app, stored with the photo for when the app is gone. */
    public Drawable fallbackIcon;
}
