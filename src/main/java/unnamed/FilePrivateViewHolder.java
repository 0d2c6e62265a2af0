package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the private file list, kept in the row's tag.
 */
public final class FilePrivateViewHolder {
    public ImageView icon;
    public TextView fileName;
    public CheckBox checkBox;
}
