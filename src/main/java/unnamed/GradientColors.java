package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * The colours and paint for a straight shadow edge, which GradientShadowOp draws as a linear
 * gradient from startColor through middleColor to endColor across the shadow's thickness.
 * EDGE_COLORS is shared and overwritten with one renderer's colours before each draw; the stops
 * spread evenly from 0 to 1.
 */
public final class GradientColors {
    public static final int[] EDGE_COLORS = new int[3];
    public static final float[] EDGE_POSITIONS = {0.0f, 0.5f, 1.0f};

    public final int startColor;
    public final int middleColor;
    public final int endColor;
    public final Paint paint = new Paint();

    /**
     * The shadow fades from a quarter of shadowColor's strength at the shape's edge to nothing.
     */
    public GradientColors(int shadowColor) {
        int rgb = shadowColor & 0x00FFFFFF;
        this.startColor = rgb | (0x44 << 24);
        this.middleColor = rgb | (0x14 << 24);
        this.endColor = rgb;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.TRANSPARENT);
    }
}
