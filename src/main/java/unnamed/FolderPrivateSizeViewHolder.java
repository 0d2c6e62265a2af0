package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the folder import browser, kept in the row's tag.
 */
public final class FolderPrivateSizeViewHolder {
    public ImageView icon;
    public TextView name;
    public CheckBox checkBox;
    public TextView size;
}
