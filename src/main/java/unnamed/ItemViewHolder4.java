package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one private call log row, kept in the row's tag. */
public final class ItemViewHolder4 {
    public ImageView leftIcon;
    public TextView titleText;
    public ImageView thumbnail;
    public TextView subtitleText;
    public CheckBox checkBox;
    public ImageView rightIcon;
}
