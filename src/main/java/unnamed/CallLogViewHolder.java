package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one private call-log row, kept in the row's tag.
 */
public final class CallLogViewHolder {
    public TextView number;
    public TextView time;
    public ImageView icon;
    public ImageView typeIcon;
    public ImageView smsCall;
    public CheckBox checkBoxShowHide;

    public CallLogViewHolder() {
    }
}
