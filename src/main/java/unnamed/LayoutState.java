/*
 * Plain mutable record of two view groups, two flags, and a width and height.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutState {
    public ViewGroup contentView;
    public ViewGroup parentView;
    public boolean isEnabled;
    public boolean isHidden;
    public int width;
    public int height;
}
