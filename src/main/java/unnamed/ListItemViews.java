/*
 * Holds the icon, title and subtitle views of one list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemViews {
    public ImageView icon;

    public TextView title,subtitle;
}
