package unnamed;

import android.os.AsyncTask;

/**
 * Draws one band of a DocumentView into its page bitmap off the main thread (kind 11); when done
 * the bitmap is marked drawn, its fade-in starts, and the view is redrawn.
 */
public final class RenderThread extends AsyncTask<Void, Void, Void> {
    public final int kind;
    public final PageBitmap holder;
    public final Runnable drawing;

    public RenderThread(int kind, PageBitmap holder, Runnable drawing) {
        this.kind = kind;
        this.holder = holder;
        this.drawing = drawing;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (!isCancelled()) {
            drawing.run();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        holder.startTime = System.currentTimeMillis();
        holder.rendering = true;
        holder.renderTask = null;
        holder.view.invalidate();
    }
}
