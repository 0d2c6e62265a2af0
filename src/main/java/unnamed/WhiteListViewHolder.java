/*
 * Holds one list row's checkbox, icon and app-name views for reuse.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class WhiteListViewHolder {
    public CheckBox checkBox;
    public ImageView icon;
    public TextView appName;
}
