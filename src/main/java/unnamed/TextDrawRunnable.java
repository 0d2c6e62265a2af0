/*
 * When run, draws part of a DocumentView into a page bitmap. It wraps the holder's bitmap in a new
 * Canvas and calls the view's d with that canvas, the offset, the offset plus DocumentView.x, and
 * true.
 */
package unnamed;

import android.graphics.Canvas;

import com.bluejamesbond.text.DocumentView;

public final class TextDrawRunnable
implements Runnable {

    public final int kind;
    public final PageBitmap canvasHolder;
    public final int offset;
    public final DocumentView view;

    public TextDrawRunnable(DocumentView documentView,
            PageBitmap holder, int offset, int i)  {
        this.kind = i;
        this.view = documentView;
        this.canvasHolder = holder;
        this.offset = offset;
    }

    @Override
    public final void run() {
        // All three branches run the same code, so kind does not change what is drawn.
        switch (this.kind)  {
            case 0: {
                DocumentView documentView = this.view;
		// A new Canvas over the holder's bitmap sends the drawing into that bitmap instead of onto
		// the screen.
		Canvas canvas = new Canvas(
                        this.canvasHolder.bitmap);
                int y = this.offset;
                documentView.d(canvas, y, y + DocumentView.x, true);
                return;
            }
            case 1: {
                DocumentView documentView = this.view;
                Canvas canvas = new Canvas(
                        this.canvasHolder.bitmap);
                int y = this.offset;
                documentView.d(canvas, y, y + DocumentView.x, true);
                return;
            }
            default: {
                DocumentView documentView = this.view;
                Canvas canvas = new Canvas(
                        this.canvasHolder.bitmap);
                int y = this.offset;
                documentView.d(canvas, y, y + DocumentView.x, true);
                return;
            }
        }
    }
}
