package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one video row, kept in the row's tag. */
public final class SendVideoRowHolder {
    public ImageView icon;
    public CheckBox checkBox;
    public TextView name;
    public TextView duration;
    public TextView size;
}
