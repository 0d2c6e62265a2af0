package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Stores the intruder photo that ImageSaveListener receives: the picture (JPEG), the locked app's
 * icon and its package name, at the time it was taken, in the table ListImageCaptureActivity lists.
 */
public final class ImageSaver {
    private ImageSaver() {
    }

    /** packageName is the locked app the wrong entries were made for. */
    public static void save(Context context, Image image, String packageName) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] picture = new byte[buffer.remaining()];
        buffer.get(picture);
        image.close();
        CameraHelper.close();
        ContentValues values = new ContentValues();
        values.put("column_time_image_capture", System.currentTimeMillis());
        values.put("column_image_capture", picture);
        // The list reads every column: an app without an icon gets the system's default one.
        Drawable icon = AppUtils2.getAppIcon(context, packageName);
        if (icon == null) {
            icon = context.getPackageManager().getDefaultActivityIcon();
        }
        values.put("column_image_icon_capture", AppUtils2.drawableToBytes(icon));
        values.put("column_app_name", packageName);
        ImageCaptureDbHelper.getInstance(context);
        ImageCaptureDbHelper.openDatabase();
        ImageCaptureDbHelper.database.insert("table_name_image_capture", null, values);
    }
}
