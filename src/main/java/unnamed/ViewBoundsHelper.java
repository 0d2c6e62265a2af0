package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the rows of a list view group: the group's size and padding, its rows, and the
 * adapter position each row shows.
 */
public class ViewBoundsHelper {
    public final ViewGroup host;
    public int width;
    public int height;

    public ViewBoundsHelper(ViewGroup host) {
        this.host = host;
        this.width = host.getWidth();
        this.height = host.getHeight();
    }

    public final int getChildCount() {
        return host.getChildCount();
    }

    public final View getChildAt(int index) {
        return host.getChildAt(index);
    }

    public final int getPaddingLeft() {
        return host.getPaddingLeft();
    }

    public final int getPaddingTop() {
        return host.getPaddingTop();
    }

    public final int getPaddingRight() {
        return host.getPaddingRight();
    }

    public final int getPaddingBottom() {
        return host.getPaddingBottom();
    }

    /** The adapter position a row shows. */
    public static int getPosition(View view) {
        return ((InsetsLayoutParams) view.getLayoutParams()).position;
    }
}
