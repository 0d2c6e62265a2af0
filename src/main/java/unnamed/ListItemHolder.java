/*
 * Holds the views and an int state for one list row, which are set after construction.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemHolder {
    public ImageView icon;
    public TextView subtitle;
    public int state;
    public CheckBox checkBox;
    public TextView title;

    public ListItemHolder() {
    }
}
