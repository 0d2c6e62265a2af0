/*
 * Holds the thumbnail and two text views of one list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 {
    public ImageView thumbnail;
    public TextView titleView;
    public TextView subtitleView;
}
