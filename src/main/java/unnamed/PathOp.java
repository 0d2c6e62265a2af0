package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** One step of a shape's outline, added to a path in the shape's own coordinates. */
public abstract class PathOp {
    /** Scratch matrix for undoing the transform while the step is added. */
    public final Matrix inverseMatrix = new Matrix();

    public abstract void applyToPath(Matrix transform, Path path);
}
