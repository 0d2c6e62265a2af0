package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one diary row, kept in the row's tag. */
public final class ViewHolder2 {
    public TextView titleView;
    public TextView subtitleView;
    public TextView summaryView;
    public ImageView iconView;
    public Button actionButton;
}
