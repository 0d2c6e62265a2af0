package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one private-message thread row, kept in the row's tag so a recycled row skips the
 * findViewById calls.
 */
public final class RowHolder2 {
    public TextView numberView;
    public TextView timeView;
    public TextView contentView;
    public CheckBox checkBox;
    public ImageView iconView;

    public RowHolder2() {
    }
}
