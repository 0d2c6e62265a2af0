package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one app usage statistic row, kept in the row's tag. */
public final class StatisticViewHolder {
    public ImageView icon;
    public TextView appName;
    public TextView startTime;
    public TextView endTime;
    public ImageView lockIcon;
    public TextView timeUse;
    public ImageView lockView;
}
