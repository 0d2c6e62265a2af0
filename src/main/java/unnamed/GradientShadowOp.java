/*
 * Draws the shadow of one straight path segment, running from the point (x, y) to the last point
 * recorded in the start op. A rectangle as long as the segment is rotated onto it and grown by the
 * shadow offset. It is then filled with a linear gradient across its height, in the renderer's
 * three edge colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientShadowOp extends ShadowOp {

    public final LinePathOp start;
    public final float x;
    public final float y;

    public GradientShadowOp(LinePathOp start, float x, float y) {
        this.start = start;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void draw(Matrix shadowMatrix, GradientColors shadowRenderer, int shadowOffset, Canvas canvas) {
        float endY = start.lastY;
        float startY = y;
        float endX = start.lastX;
        float startX = x;
        // Segment length. For example, from (0,0) to (3,4) it is 5, so the rectangle spans 0 to 5
        // along the rotated x axis.
        float length = (float) Math.hypot(endY - startY, endX - startX);
        RectF rect = new RectF(0.0F, 0.0F, length, 0.0F);
        Matrix matrix = new Matrix(shadowMatrix);
        // Pre-concatenation applies the rotation first, then the translation, then the incoming
        // shadow matrix. So the rectangle turns about its own origin and is then placed at (x, y).
        matrix.preTranslate(startX, startY);
        matrix.preRotate(getAngle());
        shadowRenderer.getClass();
        // With offset 10 the rect goes from top 0, bottom 10 to top -10, bottom 0, putting the
        // band on the negative-y side of the segment.
        rect.bottom += shadowOffset;
        rect.offset(0.0F, -shadowOffset);
        // The shared edge arrays are overwritten with this renderer's colors just before the
        // shader is built.
        int colors[] = GradientColors.EDGE_COLORS;
        colors[0] = shadowRenderer.startColor;
        colors[1] = shadowRenderer.middleColor;
        colors[2] = shadowRenderer.endColor;
        Paint paint = shadowRenderer.paint;
        float left = rect.left;
        float top = rect.top;
        float gradientLeft = rect.left;
        float bottom = rect.bottom;
        float positions[] = GradientColors.EDGE_POSITIONS;
        Shader.TileMode tileMode = android.graphics.Shader.TileMode.CLAMP;
        // Start and end x are equal, so the gradient changes only from the top of the band to its
        // bottom.
        paint.setShader(new LinearGradient(left, top, gradientLeft, bottom, colors, positions, tileMode));
        // save and restore keep the concatenated matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public final float getAngle() {
        float endY = start.lastY;
        float startY = y;
        float endX = start.lastX;
        float startX = x;
        // atan of the slope gives -90 to 90 degrees. For example, a segment from (0,0) to (1,1)
        // gives 45.
        return (float) Math.toDegrees(Math.atan((endY - startY) / (endX - startX)));
    }
}
