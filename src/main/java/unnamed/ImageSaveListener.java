/*
 * Saves the first image an ImageReader delivers to a file path through ImageSaver, using a
 * one-element int array shared with the caller as the done flag.
 */
package unnamed;

import android.content.Context;
import android.media.Image;
import android.media.ImageReader;

public final class ImageSaveListener implements ImageReader.OnImageAvailableListener {
    /**
     * savedFlag[0] goes from 0 to 1 after the first save, and the caller sees the change through
     * the shared array.
     */
    public final int[] savedFlag;
    public final Context context;
    public final String path;

    public ImageSaveListener(Context context, String path, int[] savedFlag) {
        this.savedFlag = savedFlag;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // try-with-resources closes every acquired image, so images after the first are consumed
        // and dropped; a null image is skipped, and any exception is swallowed.
        try (Image image = imageReader.acquireLatestImage()) {
            // Only the first available image is saved
            if (image != null && savedFlag[0] == 0) {
                ImageSaver.save(context, image, path);
                savedFlag[0] = 1;
            }
        } catch (Exception e) {

        }
    }
}
