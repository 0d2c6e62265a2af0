package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one app row of the app lock picker, kept in the row's tag. */
public final class SelectAppViewHolder {
    public ImageView icon;
    public TextView name;
    public CheckBox checkBox;
}
