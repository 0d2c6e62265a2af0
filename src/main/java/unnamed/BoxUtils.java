package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Helpers of the safe box: its media files (thumbnails, clear copies for playback), message
 * addresses, zip entry names, and the state flags its screens share. An instance is the callback
 * of a font request: the results arrive on the main thread in applyTypeface, handleAction and
 * dispatchSelect, which a subclass overrides to use them.
 */
public class BoxUtils {
    public static final String TAG = "SafeBox";

    /** A call-log sync with the server is running. */
    public static boolean busy;
    /** The safe box watches posted notifications. */
    public static boolean enabled;
    /** A restore of private content is running. */
    public static boolean restoreInProgress;
    /** A private message arrived since the message list was last loaded. */
    public static boolean smsUpdated;

    // ---------------------------------------------------------------- font request callback

    /** A font arrived: applyTypeface runs with it on the main thread. */
    public void onTypefaceLoaded(final Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                applyTypeface(typeface);
            }
        });
    }

    /** A font request failed: handleAction runs with the reason on the main thread. */
    public void onTypefaceFailed(int reason) {
        new Handler(Looper.getMainLooper()).post(new BackgroundTask5(reason, 0, this));
    }

    /** Receives a font that was loaded. */
    public void applyTypeface(Typeface typeface) {
    }

    /** Receives the reason a font could not be loaded. */
    public void handleAction(int reason) {
    }

    /** Receives the status of a font request that the provider refused. */
    public void dispatchSelect(int status) {
    }

    // ---------------------------------------------------------------- coroutine thread context

    /**
     * Installs a coroutine's thread-bound values on the current thread and returns what
     * restoreThreadContext needs. The app's coroutine contexts carry no thread-bound values, so
     * nothing changes on the thread and the given value comes back.
     */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return countOrElement;
    }

    /** Puts back what updateThreadContext installed: with no thread-bound values, nothing. */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }

    // ---------------------------------------------------------------- logs

    /** A new account session starts: the safe box's running states and cached pictures are reset. */
    public static void resetState(Context context) {
        busy = false;
        restoreInProgress = false;
        smsUpdated = false;
        clearBitmapCache();
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    // ---------------------------------------------------------------- texts and streams

    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static String readStream(InputStream in) throws IOException {
        return AppUtils.readStreamToString(in);
    }

    public static String readStreamText(InputStream in) throws IOException {
        return AppUtils.readStreamToString(in);
    }

    /** A message address as stored: without separators, +84 written as 0. */
    public static String normalizeAddress(String address) {
        return AppUtils.formatPhoneNumber(address);
    }

    public static String normalizeNumber(String number) {
        return AppUtils.formatPhoneNumber(number);
    }

    /** The charset a zip entry name is written in: Cp850 when it fits, else UTF-8. */
    public static String detectCharset(String name) {
        try {
            byte[] bytes = name.getBytes("Cp850");
            return name.equals(new String(bytes, "Cp850")) ? "Cp850" : "UTF8";
        } catch (UnsupportedEncodingException e) {
            return "UTF8";
        }
    }

    /** A zip entry name as bytes in its charset (see detectCharset). */
    public static byte[] encodeName(String name) {
        try {
            return name.getBytes(detectCharset(name));
        } catch (UnsupportedEncodingException e) {
            return name.getBytes(Charset.defaultCharset());
        }
    }

    public static int getEncodedLength(String name, String charset) {
        try {
            return name.getBytes(charset).length;
        } catch (UnsupportedEncodingException e) {
            return name.getBytes(Charset.defaultCharset()).length;
        }
    }

    /** The read-only attribute of a zip entry, put on the extracted file. */
    public static void applyFileAttributes(File file) {
        file.setReadOnly();
    }

    // ---------------------------------------------------------------- pictures

    /** A thumbnail of a picture, at most 256 pixels a side; null when it cannot be read. */
    public static Bitmap createThumbnail(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= 256 && options.outHeight / (sample * 2) >= 256) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static Bitmap loadFallbackBitmap(File file) {
        return createThumbnail(file);
    }

    /** A thumbnail turned by the picture's orientation in degrees. */
    public static Bitmap loadRotatedBitmap(File file, int degrees) {
        Bitmap bitmap = createThumbnail(file);
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Clears the thumbnails kept for the picture screens. */
    public static void clearBitmapCache() {
        System.gc();
    }

    /** Remembers the thumbnail of an imported picture, under the picture's file. */
    public static void saveThumbnailRecord(Context context, String filePath, String thumbnailPath) {
        AppPreferences.getInstance(context.getApplicationContext())
                .putString("thumb_" + new File(filePath).getName(), thumbnailPath == null ? "" : thumbnailPath);
    }

    /** Sorts hidden pictures by name: mode 10 A to Z, 11 Z to A. */
    @SuppressWarnings("unchecked")
    public static void sortByName(Context context, int mode, ArrayList items) {
        Collections.sort(items, new RunningServiceComparator(mode));
    }

    /** The cache folder: the shared one on external storage when asked and writable, else the app's own. */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (dir == null) {
            dir = new File(context.getFilesDir().getParentFile(), "cache");
            dir.mkdirs();
        }
        return dir;
    }

    // ---------------------------------------------------------------- private videos

    /**
     * A clear copy of an encrypted private video (encrypted in place with the box's key), in the
     * cache under its name without .bk, to read or play; null when it cannot be made.
     */
    public static File prepareVideoFile(Context context, File file) {
        File dir = new File(context.getCacheDir(), "decrypted");
        dir.mkdirs();
        String name = file.getName();
        File clear = new File(dir, name.endsWith(".bk") ? name.substring(0, name.length() - 3) : name);
        if (AppUtils.copyFile(file, clear) && AppUtils.decryptInPlace(clear, AppUtils.getKey(context))) {
            return clear;
        }
        clear.delete();
        log("prepareVideoFile: cannot decrypt " + name);
        return null;
    }

    public static File preparePlaybackFile(Context context, File file) {
        return prepareVideoFile(context, file);
    }

    /**
     * Done with a clear copy: it is removed, and the encrypted video it was made from (in the
     * private video folder) is returned.
     */
    public static File moveToPrivateStorage(Context context, String clearPath) {
        File clear = new File(clearPath);
        clear.delete();
        return new File(AppUtils.getPrivateVideoDir(context), clear.getName() + ".bk");
    }

    /** Removes the clear copy made for playback; files outside the cache are left alone. */
    public static void cleanupPlaybackFile(Context context, String path) {
        File file = new File(path);
        if (file.getAbsolutePath().startsWith(context.getCacheDir().getAbsolutePath())) {
            file.delete();
        }
    }

    /**
     * An imported file went into the box: its original, if still there, is removed and the media
     * store is told that it went away.
     */
    public static void deleteOriginal(Context context, String path) {
        File original = new File(path);
        original.delete();
        AppUtils2.scanFile(context, original);
    }

    /** A private-file screen came back: the clear copies made for it are no longer needed. */
    public static void onScreenResumed(Context context) {
        AppUtils.deleteTempFiles();
    }

    // ---------------------------------------------------------------- screens

    /** The protection status changed (after a login): the main screen and widget are told. */
    public static void refreshStatus(Context context) {
        AppUtils.refreshStatus(context);
    }

    /** Shows a message in the dialog with an OK button; the listener handles the OK. */
    public static void showMessageDialog(Context context, Dialog dialog, String message, View.OnClickListener okListener) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(okListener);
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
    }
}
