package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Marks the characters of one emoji in an edited text, so that editing (deleting around the
 * cursor) treats them as one unit. The span draws the characters it covers with the text's own
 * paint; metadata describes the emoji.
 */
public class EmojiSpan extends ReplacementSpan {
    public final Object metadata;

    public EmojiSpan(Object metadata) {
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
