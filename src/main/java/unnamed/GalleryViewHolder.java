/*
 * Groups the checkbox, mask overlay and image views that belong to one gallery item.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

public final class GalleryViewHolder {
    public CheckBox checkBox;
    public ImageView mask;
    public ImageView image;
}
