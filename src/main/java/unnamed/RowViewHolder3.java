package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

// view holder for a row with an icon, a label and a check box
public final class RowViewHolder3 {
    /**
     * Fields are assigned by the adapter that inflates the row.
     */
    public ImageView icon;
    public TextView label;
    public CheckBox checkBox;
}
