package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

/** The views of one private note row, kept in the row's tag. */
public final class NoteRowHolder {
    public TextView title;
    public TextView content;
    public CheckBox checkBox;
}
