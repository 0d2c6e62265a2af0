package unnamed;

import android.graphics.drawable.Drawable;

/** The header of a pull-to-refresh list: its texts and the picture shown while loading. */
public interface RefreshLabelView {
    void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);
}
