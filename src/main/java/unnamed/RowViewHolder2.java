/*
 * Holds references to one list row's icon, title and subtitle views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder2 {
    public ImageView icon;
    public TextView subtitle;
    public TextView title;

    public RowViewHolder2() {
    }
}
