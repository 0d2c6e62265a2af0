/*
 * Image view that draws its drawable through its own matrix so it can be panned and zoomed. The
 * constructor registers a ScaleGestureDetector with ZoomListener and a TouchListener, each given
 * this view, and the public fields hold the state they share. onMeasure fits the drawable centred
 * at zoom 1 and records the fitted contentWidth and contentHeight. fixTranslation scales those
 * sizes by currentZoom to pull the matrix translation back into range.
 */
package com.braverex.safebox.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import unnamed.ZoomListener;
import unnamed.TouchListener;

public class TouchImageView extends ImageView {
    public Matrix matrix;

    public int touchMode = 0;
    public float[] m;

    public int viewWidth;
    public int viewHeight;
    public float currentZoom = 1;
    public float contentWidth;
    public float contentHeight;
    public final PointF lastTouch = new PointF();
    public final PointF startTouch = new PointF();
    public int lastSize;

    public ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ZoomListener(this));
        matrix = new Matrix();
        m = new float[9];
        setImageMatrix(matrix);
        setScaleType(ImageView.ScaleType.MATRIX);
        setOnTouchListener(new TouchListener(this, 1));
    }

    /**
     * Applies the correction from getFixTranslation to each axis and leaves the matrix untouched
     * when both corrections are 0. It does not call setImageMatrix itself.
     */
    public final void fixTranslation() {
        matrix.getValues(m);
        float transX = m[Matrix.MTRANS_X];
        float transY = m[Matrix.MTRANS_Y];

        float fixTransX = getFixTranslation(transX, viewWidth, contentWidth * currentZoom);
        float fixTransY = getFixTranslation(transY, viewHeight, contentHeight * currentZoom);

        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        matrix.getValues(m);
        float x = m[Matrix.MTRANS_X];

        // Returns false when the scaled image is narrower than the view, when scrolling left at
        // the left edge (x within 1 pixel of 0), or when scrolling right at the right edge.
        // Example: view 1000, image 1500, x = -500 gives 500 + 1000 + 1 = 1501 >= 1500, so right
        // is refused.
        if (getImageWidth() < viewWidth) {
            return false;
        } else if (x >= -1 && direction < 0) {
            return false;
        } else if (Math.abs(x) + viewWidth + 1 >= getImageWidth() && direction > 0) {
            return false;
        }

        return true;
    }

    /**
     * Returns the offset that moves trans into [minTrans, maxTrans]. Content smaller than the view
     * may sit anywhere inside it: view 1000 and content 600 give [0, 400], so trans -50 returns
     * 50. Content larger than the view must cover it: content 1500 gives [-500, 0], so trans 100
     * returns -100.
     */
    private float getFixTranslation(float trans, float view, float content) {
        float minTrans;
        float maxTrans;

        if (content <= view) {
            minTrans = 0;
            maxTrans = view - content;
        } else {
            minTrans = view - content;
            maxTrans = 0;
        }

        if (trans < minTrans) {
            return -trans + minTrans;
        }

        if (trans > maxTrans) {
            return -trans + maxTrans;
        }

        return 0;
    }

    private float getImageWidth() {
        // Scaled width is based on contentWidth, the fitted image width.
        return contentWidth * currentZoom;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // lastSize takes the height, so the skip on equal sizes happens only for a square view
        // measured again at the same size.
        if (lastSize == viewWidth && lastSize == viewHeight
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }

        lastSize = viewHeight;

        // Fitting runs only at zoom 1, so a measure pass at another zoom keeps the current matrix
        // scale.
        if (currentZoom == 1) {
            final Drawable drawable = getDrawable();

            if (drawable == null || drawable.getIntrinsicWidth() == 0
                    || drawable.getIntrinsicHeight() == 0) {
                return;
            }

            int bmWidth = drawable.getIntrinsicWidth();
            int bmHeight = drawable.getIntrinsicHeight();

            float scaleX = viewWidth / (float) bmWidth;
            float scaleY = viewHeight / (float) bmHeight;
            float scale = Math.min(scaleX, scaleY);
            matrix.setScale(scale, scale);

            // Example: a 1080x1920 view and a 2000x1000 drawable give scale min(0.54, 1.92) = 0.54
            // and a 1080x540 image, with 690 spare pixels above and below. So contentWidth = 1080
            // and contentHeight = 540.
            float redundantYSpace = viewHeight
                    - (scale * bmHeight);
            float redundantXSpace = viewWidth
                    - (scale * bmWidth);
            redundantYSpace /= 2;
            redundantXSpace /= 2;

            matrix.postTranslate(redundantXSpace, redundantYSpace);

            contentWidth = viewWidth - 2 * redundantXSpace;
            contentHeight = viewHeight - 2 * redundantYSpace;
            setImageMatrix(matrix);
        }

        fixTranslation();
    }
}
