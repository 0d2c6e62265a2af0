package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.safebox.image.TouchImageView;

/**
 * Touch handler shared by several hosts; kind selects the host. Kind 1 pans and zooms a
 * TouchImageView, kind 2 marks the language spinner as touched by the user, and kinds 3 to 9 close a
 * tooltip overlay the way its close button does.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object host;
    public final int kind;

    public TouchListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 1:
                return onImageTouch((TouchImageView) this.host, event);
            case 2:
                // A touch means the next selection is the user's own, so it must be handled.
                ((SettingFragment) this.host).ignoreLanguageSelection = true;
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_DOWN) {
                    closeTooltip(view);
                }
                return false;
        }
    }

    private void closeTooltip(View view) {
        switch (this.kind) {
            case 3:
                new ActionClickListener4(this.host, 26).onClick(view);
                break;
            case 4:
                new ActionClickListener4(this.host, 27).onClick(view);
                break;
            case 5:
                new ActionClickListener4(this.host, 28).onClick(view);
                break;
            case 6:
                new ActionClickListener4(this.host, 29).onClick(view);
                break;
            case 7:
                new ClickListener(this.host, 0).onClick(view);
                break;
            case 8:
                new ClickListener(this.host, 1).onClick(view);
                break;
            default:
                new ClickListener(this.host, 2).onClick(view);
                break;
        }
    }

    /** One finger drags the image, two zoom it through the scale detector; the matrix is kept in bounds. */
    private static boolean onImageTouch(TouchImageView image, MotionEvent event) {
        image.scaleDetector.onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                image.lastTouch.set(current);
                image.startTouch.set(image.lastTouch);
                image.touchMode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (image.touchMode == 1) {
                    float dx = current.x - image.lastTouch.x;
                    float dy = current.y - image.lastTouch.y;
                    // No pan along an axis on which the content fits in the view.
                    if (image.contentWidth * image.currentZoom <= image.viewWidth) {
                        dx = 0;
                    }
                    if (image.contentHeight * image.currentZoom <= image.viewHeight) {
                        dy = 0;
                    }
                    image.matrix.postTranslate(dx, dy);
                    image.fixTranslation();
                    image.lastTouch.set(current.x, current.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                image.touchMode = 0;
                // A tap that barely moved counts as a click.
                if (Math.abs(current.x - image.startTouch.x) < 3 && Math.abs(current.y - image.startTouch.y) < 3) {
                    image.performClick();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                image.touchMode = 0;
                break;
            default:
                break;
        }
        image.setImageMatrix(image.matrix);
        image.invalidate();
        return true;
    }
}
