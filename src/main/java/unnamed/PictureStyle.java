package unnamed;

import android.graphics.Bitmap;

/**
 * The expanded form of a notification with a large picture: the picture, the title shown
 * above it and, when summaryEnabled, a summary line.
 */
public final class PictureStyle {
    public Bitmap picture;
    public CharSequence bigTitle;
    public CharSequence summaryText;
    public boolean summaryEnabled;
}
