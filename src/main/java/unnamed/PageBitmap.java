/*
 * Owns a bitmap of the given size and config for a DocumentView, plus the RenderThread launched
 * with it. startRender cancels and drops any task still held before creating and executing a new
 * one for the given TextDrawRunnable. getFadeAlpha derives a fade value from startTime.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bluejamesbond.text.DocumentView;

/**
 * Bitmap of a DocumentView that is drawn by a background task.
 */
public final class PageBitmap {
    public final DocumentView view;
    public Bitmap bitmap;
    public int pageIndex;
    public volatile boolean rendering;
    public volatile RenderThread renderTask;
    public long startTime;

    public PageBitmap(final DocumentView view, final int wdith, final int height, final Bitmap.Config bitmapConfig) {
        this.view = view;
        bitmap = Bitmap.createBitmap(wdith, height, bitmapConfig);
        pageIndex = -1;
        rendering = false;
    }

    public final void startRender(final TextDrawRunnable runnable) {
        if (renderTask != null) {
            renderTask.cancel(true);
            renderTask = null;
        }
        rendering = false;
        (renderTask = new RenderThread(11, this, runnable)).execute();
    }

    public final int getFadeAlpha() {
        // grows linearly with the time since startTime, capped at 255
        return (int) Math.min((System.currentTimeMillis() - startTime) * 255.0F / view.l + 0.0F, 255.0F);
    }

}
