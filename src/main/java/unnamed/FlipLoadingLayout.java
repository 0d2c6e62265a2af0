/*
 * Pull-to-refresh header that shows a flip-arrow image and turns it with two prepared rotations.
 * The constructor builds rotateIn and rotateOut, 150 ms turns between 0 and 180 degrees, with the
 * sign set by the pull mode. applyDrawable makes the image view square and rotates the drawable by
 * the angle that getDrawableRotationAngle picks from the pull mode and scroll orientation.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public final class FlipLoadingLayout extends BaseLoadingLayout
{
    public final RotateAnimation rotateIn;
    public final RotateAnimation rotateOut;

    @Override
    public final void applyDrawable(Drawable drawable)
    {
        if (drawable != null)
        {
            int imgHeight = drawable.getIntrinsicHeight();
            int imgWidth = drawable.getIntrinsicWidth();
            ImageView imgView = headerImage;
            ViewGroup.LayoutParams imgLP = imgView.getLayoutParams();
            // The side of the square is the larger intrinsic size, so the image still fits after a
            // quarter or half turn; a 40×20 drawable gives a 40×40 view.
            int max = Math.max(imgHeight, imgWidth);
            imgLP.width = max;
            imgLP.height = max;
            imgView.requestLayout();
            // The MATRIX scale type is needed for the image matrix set below to take effect.
            imgView.setScaleType(ImageView.ScaleType.MATRIX);
            Matrix m = new Matrix();
            // The translation centers the drawable in the square: the 40×20 example moves down by
            // 10 and then turns around the center (20, 20).
            m.postTranslate((float) (imgLP.width - imgWidth) / 2.0F, (float) (imgLP.height - imgHeight) / 2.0F);
            m.postRotate(getDrawableRotationAngle(), (float) imgLP.width / 2.0F, (float) imgLP.height / 2.0F);
            imgView.setImageMatrix(m);
        }
    }

    private float getDrawableRotationAngle()
    {
        float val = 0.0F;
        final int ordinal = pullMode.ordinal();
        final ScrollOrientation orientation = scrollOrientation;
        // Ordinal 1 gives 270 degrees for horizontal scrolling and 0 otherwise. Ordinal 2 gives 90
        // for horizontal and 180 otherwise. Any other ordinal leaves 0.
        switch (ordinal) {
            case 1: {
                if (orientation == ScrollOrientation.HORIZONTAL) {
                    val = 270.0F;
                    break;
                }
                break;
            }
            case 2: {
                int angle = 180;
                if (orientation == ScrollOrientation.HORIZONTAL) {
                    angle = 90;
                }
                val = (float) angle;
                break;
            }
        }
        return val;
    }

    @Override
    public int getDefaultDrawableResId() {
        return PullToRefreshIds.default_ptr_flip;
    }

    public FlipLoadingLayout(Context context, PullMode mode, ScrollOrientation orientation, TypedArray attrs) {
        super(context, mode, orientation, attrs);
        // Pulling from the start turns to -180 degrees, and any other mode to +180.
        final float lastRotating = (mode == PullMode.PULL_FROM_START) ? -180.0F : 180.0F;
        float f = (float) 0;
        rotateIn = new RotateAnimation(f, lastRotating, 1, 0.5F, 1, 0.5F);
        rotateIn.setInterpolator(BaseLoadingLayout.ANIMATION_INTERPOLATOR);
        rotateIn.setDuration(150);
        // Fill-after holds the arrow at its end angle once the turn stops, instead of snapping
        // back.
        rotateIn.setFillAfter(true);
        rotateOut = new RotateAnimation(lastRotating, f, 1, 0.5F, 1, 0.5F);
        rotateOut.setInterpolator(BaseLoadingLayout.ANIMATION_INTERPOLATOR);
        rotateOut.setDuration(150);
        rotateOut.setFillAfter(true);
    }
}
