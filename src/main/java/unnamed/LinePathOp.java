/*
 * Path step that draws a line to lastX, lastY.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LinePathOp extends PathOp {
   public float lastX;
   public float lastY;

   @Override
   public final void applyToPath(Matrix transform, Path path) {
      // The path is mapped back by the inverse, extended, then mapped forward again, so the end
      // point is transformed like the rest.
      Matrix matrix = this.inverseMatrix;
      transform.invert(matrix);
      path.transform(matrix);
      path.lineTo(this.lastX, this.lastY);
      path.transform(transform);
   }
}
