package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one list row.
 */
public final class ZipFileRowHolder {
    /**
     * These stay null until the row's views are assigned to them.
     */
    public CheckBox checkBox;
    public ImageView icon;
    public TextView label;
}
