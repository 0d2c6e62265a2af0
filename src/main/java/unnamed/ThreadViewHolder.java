package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one message-thread row of the import picker, kept in the row's tag.
 */
public final class ThreadViewHolder {
    public TextView title;
    public TextView content;
    public ImageView icon;
    public CheckBox checkBox;

    public ThreadViewHolder() {
    }
}
