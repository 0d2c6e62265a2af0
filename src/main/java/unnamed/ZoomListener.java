/*
 * Scales a TouchImageView's matrix during pinch gestures while keeping currentZoom between 1 and
 * 5.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.braverex.safebox.image.TouchImageView;

/**
 * @Description: Class to implement zoom in/zoom out when using multiple fingers
 */

public final class ZoomListener
        extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public final TouchImageView view;

    public ZoomListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        view.touchMode = 2; /* Scaling mode */
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float previousZoom = view.currentZoom;
        view.currentZoom *= scaleFactor;

        // When clamped, the factor is recomputed so the matrix lands exactly on the limit: zoom 4
        // with factor 1.5 would reach 6, so zoom becomes 5 and the factor 1.25.
        if (view.currentZoom > 5.0F)
        {
            view.currentZoom = 5.0F;
            scaleFactor = (5.0F / previousZoom);
        }
        else if (view.currentZoom < 1.0F)
        {
            view.currentZoom = 1.0F;
            scaleFactor = (1.0F / previousZoom);
        }
        // If the scaled content fits the view in either direction, it scales about the view's
        // centre; otherwise about the fingers' focus point.
        if ((view.contentWidth * view.currentZoom <= view.viewWidth)
                || (view.contentHeight * view.currentZoom <= view.viewHeight))
            view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2, view.viewHeight / 2); /* Scale from the center */
        else
            view.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY()); /* Scale from focal point */

        view.fixTranslation();
        // Returning true marks the event handled, so the detector resets its factor and each call
        // sees only the change since the previous one.
        return true;
    }
}
