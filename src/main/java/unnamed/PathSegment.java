package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * One command of SVG path data (such as 'M' or 'c') with its numbers. toPath draws a list of
 * commands into a Path; lower-case commands are relative to the current point.
 */
public final class PathSegment {
    public char type;
    public float[] params;

    public PathSegment(float[] params, char type) {
        this.type = type;
        this.params = params;
    }

    public PathSegment(PathSegment other) {
        this.type = other.type;
        this.params = other.params.clone();
    }

    /** Sets this segment's numbers between a's and b's, fraction 0 giving a and 1 giving b. */
    public final void interpolate(PathSegment a, PathSegment b, float fraction) {
        type = a.type;
        for (int i = 0; i < a.params.length && i < params.length; i++) {
            params[i] = a.params[i] * (1 - fraction) + b.params[i] * fraction;
        }
    }

    /** Drawing state carried from one command to the next. */
    private static final class Pen {
        float x, y;             // current point
        float startX, startY;   // start of the current sub-path
        float ctrlX, ctrlY;     // last control point, for the smooth curve commands
        char previous = 'm';

        /** Moves the current point, which is also the last control point from now on. */
        void moveTo(float x, float y) {
            this.x = x;
            this.y = y;
            ctrlX = x;
            ctrlY = y;
        }

        /** The first control point of a smooth curve: the last one mirrored, or the current point. */
        float mirrorX(boolean smooth) {
            return smooth ? 2 * x - ctrlX : x;
        }

        float mirrorY(boolean smooth) {
            return smooth ? 2 * y - ctrlY : y;
        }

        void cubicTo(Path path, float x1, float y1, float x2, float y2, float x, float y) {
            path.cubicTo(x1, y1, x2, y2, x, y);
            moveTo(x, y);
            ctrlX = x2;
            ctrlY = y2;
        }

        void quadTo(Path path, float x1, float y1, float x, float y) {
            path.quadTo(x1, y1, x, y);
            moveTo(x, y);
            ctrlX = x1;
            ctrlY = y1;
        }
    }

    /** Draws the commands into the path, in order. */
    public static void toPath(PathSegment[] segments, Path path) {
        Pen pen = new Pen();
        for (PathSegment segment : segments) {
            segment.draw(path, pen);
            pen.previous = segment.type;
        }
    }

    private static int step(char command) {
        switch (Character.toLowerCase(command)) {
            case 'z':
                return 2;
            case 'h':
            case 'v':
                return 1;
            case 'm':
            case 'l':
            case 't':
                return 2;
            case 's':
            case 'q':
                return 4;
            case 'c':
                return 6;
            case 'a':
                return 7;
            default:
                return 2;
        }
    }

    private void draw(Path path, Pen pen) {
        char command = type;
        boolean relative = Character.isLowerCase(command);
        char upper = Character.toUpperCase(command);
        if (upper == 'Z') {
            path.close();
            pen.moveTo(pen.startX, pen.startY);
            path.moveTo(pen.x, pen.y);
            return;
        }
        int n = step(command);
        char previous = pen.previous;
        for (int k = 0; k + n <= params.length; k += n) {
            float[] p = params;
            float baseX = relative ? pen.x : 0;
            float baseY = relative ? pen.y : 0;
            switch (upper) {
                case 'M':
                    pen.moveTo(baseX + p[k], baseY + p[k + 1]);
                    if (k == 0) {
                        path.moveTo(pen.x, pen.y);
                        pen.startX = pen.x;
                        pen.startY = pen.y;
                    } else {
                        // Pairs after the first one of a move are lines.
                        path.lineTo(pen.x, pen.y);
                    }
                    break;
                case 'L':
                    pen.moveTo(baseX + p[k], baseY + p[k + 1]);
                    path.lineTo(pen.x, pen.y);
                    break;
                case 'H':
                    pen.moveTo(baseX + p[k], pen.y);
                    path.lineTo(pen.x, pen.y);
                    break;
                case 'V':
                    pen.moveTo(pen.x, baseY + p[k]);
                    path.lineTo(pen.x, pen.y);
                    break;
                case 'C':
                    pen.cubicTo(path, baseX + p[k], baseY + p[k + 1], baseX + p[k + 2], baseY + p[k + 3],
                            baseX + p[k + 4], baseY + p[k + 5]);
                    break;
                case 'S': {
                    // The first control point mirrors the previous curve's second one.
                    boolean smooth = "cCsS".indexOf(previous) >= 0;
                    pen.cubicTo(path, pen.mirrorX(smooth), pen.mirrorY(smooth), baseX + p[k], baseY + p[k + 1],
                            baseX + p[k + 2], baseY + p[k + 3]);
                    break;
                }
                case 'Q':
                    pen.quadTo(path, baseX + p[k], baseY + p[k + 1], baseX + p[k + 2], baseY + p[k + 3]);
                    break;
                case 'T': {
                    boolean smooth = "qQtT".indexOf(previous) >= 0;
                    pen.quadTo(path, pen.mirrorX(smooth), pen.mirrorY(smooth), baseX + p[k], baseY + p[k + 1]);
                    break;
                }
                case 'A': {
                    float x = baseX + p[k + 5], y = baseY + p[k + 6];
                    arcTo(path, pen.x, pen.y, x, y, p[k], p[k + 1], p[k + 2], p[k + 3] != 0,
                            p[k + 4] != 0);
                    pen.moveTo(x, y);
                    break;
                }
                default:
                    break;
            }
            previous = command;
        }
    }

    /**
     * An elliptical arc from (x0, y0) to (x1, y1) as in SVG: radii rx and ry, the ellipse turned
     * by rotation degrees, and the large-arc and sweep flags choosing one of the four arcs.
     */
    private static void arcTo(Path path, float x0, float y0, float x1, float y1, float rx,
            float ry, float rotation, boolean largeArc, boolean sweep) {
        if (x0 == x1 && y0 == y1) {
            return;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        if (rx == 0 || ry == 0) {
            path.lineTo(x1, y1);
            return;
        }
        double phi = Math.toRadians(rotation);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        // The midpoint between the ends, in the ellipse's own axes.
        double dx = (x0 - x1) / 2.0, dy = (y0 - y1) / 2.0;
        double xp = cos * dx + sin * dy;
        double yp = -sin * dx + cos * dy;
        // Radii too small to reach are scaled up just enough.
        double scale = (xp * xp) / (rx * rx) + (yp * yp) / (ry * ry);
        if (scale > 1) {
            double s = Math.sqrt(scale);
            rx *= s;
            ry *= s;
        }
        double num = rx * rx * ry * ry - rx * rx * yp * yp - ry * ry * xp * xp;
        double den = rx * rx * yp * yp + ry * ry * xp * xp;
        double factor = den == 0 ? 0 : Math.sqrt(Math.max(0, num / den));
        if (largeArc == sweep) {
            factor = -factor;
        }
        double cxp = factor * rx * yp / ry;
        double cyp = -factor * ry * xp / rx;
        double cx = cos * cxp - sin * cyp + (x0 + x1) / 2.0;
        double cy = sin * cxp + cos * cyp + (y0 + y1) / 2.0;
        double startAngle = Math.atan2((yp - cyp) / ry, (xp - cxp) / rx);
        double endAngle = Math.atan2((-yp - cyp) / ry, (-xp - cxp) / rx);
        double sweepAngle = endAngle - startAngle;
        if (sweep && sweepAngle < 0) {
            sweepAngle += 2 * Math.PI;
        } else if (!sweep && sweepAngle > 0) {
            sweepAngle -= 2 * Math.PI;
        }
        if (rotation == 0) {
            path.arcTo(new RectF((float) (cx - rx), (float) (cy - ry), (float) (cx + rx),
                    (float) (cy + ry)), (float) Math.toDegrees(startAngle),
                    (float) Math.toDegrees(sweepAngle));
            return;
        }
        // A turned ellipse is drawn as short cubic pieces.
        int pieces = (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2));
        double delta = sweepAngle / pieces;
        double t = 4.0 / 3.0 * Math.tan(delta / 4);
        double angle = startAngle;
        double px = x0, py = y0;
        for (int i = 0; i < pieces; i++) {
            double a1 = angle, a2 = angle + delta;
            double c1x = Math.cos(a1) - t * Math.sin(a1), c1y = Math.sin(a1) + t * Math.cos(a1);
            double c2x = Math.cos(a2) + t * Math.sin(a2), c2y = Math.sin(a2) - t * Math.cos(a2);
            double ex = Math.cos(a2), ey = Math.sin(a2);
            path.cubicTo(
                    (float) (cx + rx * c1x * cos - ry * c1y * sin), (float) (cy + rx * c1x * sin + ry * c1y * cos),
                    (float) (cx + rx * c2x * cos - ry * c2y * sin), (float) (cy + rx * c2x * sin + ry * c2y * cos),
                    (float) (cx + rx * ex * cos - ry * ey * sin), (float) (cy + rx * ex * sin + ry * ey * cos));
            angle = a2;
        }
    }
}
