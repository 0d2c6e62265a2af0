/*
 * Keeps a list of path operations together with a parallel list of shadow operations. The current
 * point and heading are tracked as segments are added. Each lineTo turns to the new segment's
 * heading, which adds an arc shadow when the turn is 180 degrees or less, then records the line
 * and its gradient shadow. applyTo replays the path operations, in the order they were added, into
 * an android Path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * Builds a path from line segments and records the shadow operations along it.
 */
public final class PathBuilder {
    // Initial state
    public float startX;

    public float endAngle;
    // Current position
    public float currentX;
    public float currentY;
    // Current angle
    public float currentAngle;
    public float offsetX;
    public final ArrayList<PathOp> points = new ArrayList<>();
    public final ArrayList<Object> operations = new ArrayList<>();

    public PathBuilder() {
        // Starts at the origin with a heading of 270 and an endAngle of 270.
        reset(0, 270, 0);
    }

    /**
     * The first parameter sets both startX and currentY, while currentX is always set to 0.
     * Example: reset(5, 350, 20) gives startX 5, currentY 5 and endAngle 10.
     */
    public final void reset(float currentX, float startAngle, float sweepAngle) {
        this.offsetX = 0;
        this.startX = currentX;
        this.currentX = 0;
        this.currentY = currentX;
        this.currentAngle = startAngle;
        this.endAngle = (startAngle + sweepAngle) % 360;
        points.clear();
        operations.clear();
    }

    public final void rotateTo(float nextStartAngle) {
        if (currentAngle == nextStartAngle) {
            return;
        }

        // Example: turning from 270 to 0 gives (0 - 270 + 360) % 360 = 90, so a 90-degree arc
        // starting at 270 is recorded.
        float sweepAngle = (nextStartAngle - currentAngle + 360) % 360;
        // Turns of more than 180 degrees are not recorded.
        if (sweepAngle <= 180) {
            ArcSegment arc = new ArcSegment(currentX, currentY, currentX, currentY);
            arc.startAngle = this.currentAngle;
            arc.sweepAngle = sweepAngle;
            // The arc is centered on the current point and has zero size. currentAngle changes
            // only when an arc is recorded.
            operations.add(new ArcShadowOperation(arc));
            currentAngle = nextStartAngle;
        }
    }

    public final void applyTo(Matrix matrix, Path path) {
        for (int i = 0, size = points.size(); i < size; i++) {
            points.get(i).applyToPath(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        LinePathOp operation = new LinePathOp();
        operation.lastX = x;
        operation.lastY = y;
        points.add(operation);
        GradientShadowOp shadow = new GradientShadowOp(operation, currentX, currentY);
        // The start and end headings are the same value, so a straight segment has a single
        // heading.
        float startAngle = shadow.getAngle() + 270;

        float endAngle = shadow.getAngle() + 270;

        // Because rotateTo runs before the shadow is added, any turning arc comes before this
        // segment's shadow in operations.
        rotateTo(startAngle);

        operations.add(shadow);
        currentAngle = endAngle;
        this.currentX = x;
        this.currentY = y;
    }
}
