/*
 * Holds an icon, a label and a container view for one row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowHolder {
    public ImageView icon;

    public TextView label;

    public LinearLayout container;
}
