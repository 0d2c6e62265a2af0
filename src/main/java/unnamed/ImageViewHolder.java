package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * The views of one image cell of the private image screen: the image, the mask shown over a
 * selected image, and its check box.
 */
public final class ImageViewHolder {
    public ImageView image;
    public ImageView mask;
    public CheckBox checkBox;
}
