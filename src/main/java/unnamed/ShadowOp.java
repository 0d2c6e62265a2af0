package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** The shadow of a straight edge of a shape, drawn with the edge gradient. */
public abstract class ShadowOp {
    public abstract void draw(Matrix shadowMatrix, GradientColors shadowRenderer, int shadowOffset, Canvas canvas);
}
