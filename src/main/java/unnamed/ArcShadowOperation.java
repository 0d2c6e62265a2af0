/*
 * Draws a soft shadow for the arc segment held in params, after applying the given matrix, using a
 * radial gradient. The colors and positions arrays are static and shared through ShadowResources,
 * so each call overwrites them before it builds its gradient. A negative sweep uses the colors in
 * reverse order and draws the arc over the unchanged bounds. A zero or positive sweep builds a
 * wedge path, grows the bounds by radius, clips the wedge out, and draws the path with edgePaint
 * before drawing the arc.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowOperation extends ShadowOperation {
    public final ArcSegment params;

    public ArcShadowOperation(ArcSegment params) {
        this.params = params;
    }

    @Override
    public final void drawArcShadow(Matrix matrix, ShadowResources resources, int radius, Canvas canvas) {
        float startAngle = this.params.startAngle;
        float sweepAngle = this.params.sweepAngle;
        RectF bounds = new RectF(this.params.left, this.params.top, this.params.right, this.params.bottom);
        Paint paint;
        Path path;
        resources.getClass();
        // A negative sweep picks the reversed color order and skips building the path, growing the
        // bounds and clipping.
        boolean isExtended = sweepAngle < 0.0f;
        path = resources.path;
        int[] colors = ShadowResources.colors;
        if (isExtended) {
            colors[0] = 0;
            colors[1] = resources.shadowColorEnd;
            colors[2] = resources.shadowColorMiddle;
            colors[3] = resources.shadowColorStart;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            // A negative inset grows the rect by radius on every side, so a 100-wide rect with
            // radius 10 becomes 120 wide.
            float inset = -radius;
            bounds.inset(inset, inset);
            colors[0] = 0;
            colors[1] = resources.shadowColorStart;
            colors[2] = resources.shadowColorMiddle;
            colors[3] = resources.shadowColorEnd;
        }
        float width = bounds.width() / 2.0f;
        // Returning here on empty bounds keeps the division by width on the next line from running
        // with zero.
        if (width <= 0.0f) return;
        // This is the fraction of the gradient radius where the shadow starts. With width 60 and
        // radius 10 it is 1 - 10/60 ≈ 0.833, and positions[2] becomes 0.833 + 0.167/2 ≈ 0.917.
        float gradientStart = 1.0f - (float) radius / width;
        float[] positions = ShadowResources.positions;
        positions[1] = gradientStart;
        positions[2] = gradientStart + (1.0f - gradientStart) / 2.0f;
        RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), width, colors, positions, Shader.TileMode.CLAMP);
        paint = resources.paint;
        paint.setShader(gradient);
        canvas.save();
        canvas.concat(matrix);
        // The gradient is circular with a radius of half the width, so scaling y by height/width
        // stretches it to fit the bounds. The save/restore pair undoes this scale, the matrix and
        // the clip.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!isExtended) {
            // DIFFERENCE removes the wedge itself from the drawable area, so the shadow appears
            // only outside it.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, resources.edgePaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
