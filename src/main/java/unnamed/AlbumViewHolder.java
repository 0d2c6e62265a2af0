package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one album row of the private image screen: cover image, name and image count.
 */
public final class AlbumViewHolder {
    public ImageView image;
    public TextView name;
    public TextView count;
}
