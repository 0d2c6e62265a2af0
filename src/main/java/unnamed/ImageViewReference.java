/*
 * Holds an ImageView weakly through WeakViewHolder and reads ImageView's private int fields by
 * reflection.
 */
package unnamed;

import android.widget.ImageView;

import java.lang.reflect.Field;

public final class ImageViewReference extends WeakViewHolder {
    public ImageViewReference(ImageView imageView) {
        super(imageView);
    }

    public static int readImageViewField(ImageView imageView, String fieldName) {
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int value = (Integer) field.get(imageView);
            // Only values strictly between 0 and Integer.MAX_VALUE are returned. Zero, negatives,
            // MAX_VALUE and any reflection failure, such as an unknown field name, all give 0.
            if (value > 0 && value < Integer.MAX_VALUE) {
                return value;
            }
            return 0;
        } catch (Exception e) {
            AnimationBase.logThrowable(e);
            return 0;
        }
    }

    @Override
    public final ImageView getView() {
        return (ImageView) viewReference.get();
    }
}
