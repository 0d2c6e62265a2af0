/*
 * Returns a point for an integer index; implementations set the valid range.
 */
package unnamed;

import android.graphics.PointF;

public interface PointSource {
    PointF getPoint(int index);
}
