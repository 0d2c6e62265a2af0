package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Decodes image files for display: scaled down by a power of two to about the size of the view,
 * and turned upright by the file's EXIF orientation when the display options ask for it.
 */
public final class UnlimitedCache {
    /**
     * Options to decode with when the display options give none; null for the platform defaults.
     */
    public final BitmapFactory.Options defaults;

    public UnlimitedCache(BitmapFactory.Options defaults) {
        this.defaults = defaults;
    }

    /**
     * The image of the file at path, or null when it cannot be decoded.
     */
    public Bitmap decode(String path, BorderSpec options, int targetWidth, int targetHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options decoding = new BitmapFactory.Options();
        BitmapFactory.Options preferred = options.decodingOptions != null ? options.decodingOptions : this.defaults;
        if (preferred != null) {
            decoding.inPreferredConfig = preferred.inPreferredConfig;
        }
        int sampleSize = 1;
        if (targetWidth > 0 && targetHeight > 0) {
            while (bounds.outWidth / (sampleSize * 2) >= targetWidth
                    && bounds.outHeight / (sampleSize * 2) >= targetHeight) {
                sampleSize *= 2;
            }
        }
        decoding.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decoding);
        if (bitmap == null || !options.considerExifParams) {
            return bitmap;
        }
        int rotation = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (IOException e) {
            // an unreadable EXIF block leaves the image as decoded
        }
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
