package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** The shadow of a rounded corner of a shape, drawn with the corner gradient. */
public abstract class ShadowOperation {
    public abstract void drawArcShadow(Matrix matrix, ShadowResources resources, int radius, Canvas canvas);
}
