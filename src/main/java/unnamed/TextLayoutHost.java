package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Lays a document's text out in lines of the view's width and draws any band of it: wrapped, and
 * justified where the style asks for it (API 26 and later). The style (d) holds the paint
 * settings, margins, spacing, alignment and line limit; changing it redraws the host view, which
 * lays the text out again.
 */
public class TextLayoutHost {
    public final DisplayMetrics displayMetrics;
    public final View view;
    public final TextStyle d;
    public CharSequence text = "";
    /** Width of the whole document, margins included. */
    public int width;
    public StaticLayout layout;

    public TextLayoutHost(DisplayMetrics displayMetrics, View view) {
        this.displayMetrics = displayMetrics;
        this.view = view;
        this.d = new TextStyle(this);
    }

    /** The style changed: the lines are laid out again before the next draw. */
    public final void invalidate() {
        layout = null;
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }

    /**
     * Lays the text out; false when the task behind either sink was cancelled before it was done.
     * Sinks may be null for a layout made on the calling thread.
     */
    public boolean a(SinkHolder progress, SinkHolder subprogress) {
        if (isCancelled(progress) || isCancelled(subprogress)) {
            return false;
        }
        TextPaint paint = new TextPaint();
        d.applyTo(paint);
        CharSequence shown = text == null || text.length() == 0 ? d.emptyText : text;
        int lineWidth = Math.max(1, width - Math.round(d.marginLeft + d.marginRight));
        Layout.Alignment alignment;
        if (d.alignment == TextAlignment.RIGHT) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else if (d.alignment == TextAlignment.CENTER) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, lineWidth)
                .setAlignment(alignment)
                .setLineSpacing(d.paddingExtra, d.lineSpacing)
                .setMaxLines(d.maxLines);
        if (d.alignment == TextAlignment.JUSTIFIED && Build.VERSION.SDK_INT >= 26) {
            // 1 is JUSTIFICATION_MODE_INTER_WORD.
            builder.setJustificationMode(1);
        }
        StaticLayout built = builder.build();
        if (isCancelled(progress) || isCancelled(subprogress)) {
            return false;
        }
        layout = built;
        return true;
    }

    private static boolean isCancelled(SinkHolder holder) {
        return holder != null && holder.sink != null && holder.sink.isCancelled();
    }

    /** Height of the laid-out document, margins included; 0 before the first layout. */
    public final int getHeight() {
        if (layout == null) {
            return 0;
        }
        return layout.getHeight() + Math.round(d.marginTop + d.marginBottom);
    }

    /**
     * Draws the part of the document from top to bottom. With toBand the canvas is a band of its
     * own (its origin is at top) and is cleared first; otherwise it is the view's canvas.
     */
    public final void draw(Canvas canvas, int top, int bottom, boolean toBand) {
        if (layout == null) {
            return;
        }
        canvas.save();
        if (toBand) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.translate(0, -top);
        }
        canvas.clipRect(0, top, width, bottom);
        canvas.translate(d.marginLeft, d.marginTop);
        layout.draw(canvas);
        canvas.restore();
    }
}
