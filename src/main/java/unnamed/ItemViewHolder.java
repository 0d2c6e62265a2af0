/*
 * Groups the icon, title, subtitle and check box of one item row in public fields that callers
 * fill and read.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public CheckBox checkBox;
}
