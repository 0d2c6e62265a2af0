package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the private folder list, kept in the row's tag.
 */
public final class FolderPrivateViewHolder {
    public ImageView icon;
    public TextView name;
    public CheckBox checkBox;
}
