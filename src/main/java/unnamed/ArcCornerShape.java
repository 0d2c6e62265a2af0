/*
 * Builds a rounded corner: a quarter arc starting at 180° and sweeping 90°, inside a square whose
 * side is twice the radius scaled by interpolation, adds a shadow operation for it, then leaves
 * the pen at the arc's end point.
 */
package unnamed;

public final class ArcCornerShape extends AnimationBase {
    @Override
    public final void onEdgeDragged(float interpolation, float radius, PathBuilder path) {
        path.reset(radius * interpolation, 180.0F, 90.0F);
        float diameter = radius * 2.0F * interpolation;
        ArcSegment arc = new ArcSegment(0.0F, 0.0F, diameter, diameter);
        arc.startAngle = 180.0F;
        arc.sweepAngle = 90.0F;
        path.points.add(arc);
        ArcShadowOperation shadow = new ArcShadowOperation(arc);
        path.rotateTo(180.0F);
        path.operations.add(shadow);
        path.currentRotation = 270.0F;
        float center = (diameter + 0.0F) * 0.5F;
        float halfSize = (diameter - 0.0F) / 2.0F;
        double angle = 270.0F;
        // With radius 10 and interpolation 1, the diameter is 20, so center and halfSize are both
        // 10 and the end point at 270° is (10, 0), the top of the bounding circle.
        path.currentX = (float)Math.cos(Math.toRadians(angle)) * halfSize + center;
        path.currentY = halfSize * (float)Math.sin(Math.toRadians(angle)) + center;
    }
}
