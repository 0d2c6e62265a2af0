package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * The colours, paints and scratch path for a rounded shadow corner, which ArcShadowOperation
 * draws as a radial gradient. colors is shared and overwritten with four colours before each
 * draw; the first stop is 0, the last 1, and the middle two are set from the corner radius on
 * each draw.
 */
public final class ShadowResources {
    public static final int[] colors = new int[4];
    public static final float[] positions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final int shadowColorStart;
    public final int shadowColorMiddle;
    public final int shadowColorEnd;
    /** Fills the corner with the gradient. */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Draws the corner's outline path. */
    public final Paint edgePaint;
    public final Path path = new Path();

    /**
     * The shadow fades from a quarter of shadowColor's strength at the shape's edge to nothing.
     */
    public ShadowResources(int shadowColor) {
        int rgb = shadowColor & 0x00FFFFFF;
        this.shadowColorStart = rgb | (0x44 << 24);
        this.shadowColorMiddle = rgb | (0x14 << 24);
        this.shadowColorEnd = rgb;
        this.paint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(this.paint);
    }
}
