package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one private contact row, kept in the row's tag.
 */
public final class ContactViewHolder {
    public TextView name;
    public TextView number;
    public ImageView icon;
    public ImageView call;
    public ImageView sms;
    public LinearLayout callSmsLayout;
    public CheckBox checkBox;

    public ContactViewHolder() {
    }
}
