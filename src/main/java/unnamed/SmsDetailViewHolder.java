package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one message row of the import picker, kept in the row's tag.
 */
public final class SmsDetailViewHolder {
    public TextView header;
    public TextView content;
    public ImageView icon;
    public CheckBox checkBox;

    public SmsDetailViewHolder() {
    }
}
