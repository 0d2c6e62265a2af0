package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one blocked-notification row, kept in the row's tag.
 */
public final class NotificationViewHolder {
    public TextView title;
    public TextView content;
    public TextView time;
    public ImageView icon;

    public NotificationViewHolder() {
    }
}
