/*
 * Groups two text views and one image view, each null until a caller assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class SpamViewHolder {

	public TextView titleView = null;
	public TextView subtitleView = null;
	public ImageView iconView = null;

}
