package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one list row's views so a recycled row skips repeated findViewById.
 */
public final class ViewHolder {
    public CheckBox checkBox;
    public ImageView icon;
    public TextView subtitle;
    public TextView time;
    public TextView title;
    public TextView name;
    public TextView duration;
    public TextView size;

    public ViewHolder() {
    }

}
