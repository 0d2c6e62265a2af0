package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one list row, so they are found only once.
 */
public final class ItemViewHolder3 {
    public ImageView icon;
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;
    public TextView time;
    public RelativeLayout container;
    public RelativeLayout selectionArea;
    public CheckedTextView checkBox;
}
