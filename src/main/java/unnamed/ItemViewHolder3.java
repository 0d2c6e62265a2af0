/*
 * A plain holder of view references for one row with a date header, text, time, status icons and a
 * check box; it has no logic.
 */
package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemViewHolder3 {
    public ImageView sendingIcon;
    public ImageView statusIcon;
    public TextView dateHeader;
    public TextView content;
    public TextView time;
    public RelativeLayout dateHeaderLayout;
    public RelativeLayout sendingStatus;
    public CheckedTextView checkBox;
}
