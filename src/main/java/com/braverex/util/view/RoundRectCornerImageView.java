/*
 * Draws its image clipped to a rounded rectangle that matches the view's current size, with a
 * fixed corner radius of 18 pixels. The clip shape is rebuilt on every draw.
 */
package com.braverex.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView {
    public final float cornerRadius;
    public Path path;

    public RoundRectCornerImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        cornerRadius = 18.0f;
        path = new Path();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Rebuild the clip shape so it does not grow with every redraw
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping must come before super.onDraw, because only drawing done after clipPath is
        // masked.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
