package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * The layout parameters of a list row: its margins, the space its decorations take around it
 * (decorInsets) and the adapter position it shows.
 */
public class InsetsLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public int position = -1;

    public InsetsLayoutParams(int width, int height) {
        super(width, height);
    }
}
