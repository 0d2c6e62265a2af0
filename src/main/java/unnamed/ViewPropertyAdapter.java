/*
 * One Property class stands in for many animatable properties, with kind choosing which: a
 * SwitchCompat thumb position, view alpha, layout width or height, start or end padding, clip
 * bounds, and corner or position points for view bounds. get and set dispatch on kind to the typed
 * helpers below. Point kinds 1 to 5 are write-only, since get returns null for them. Kinds 1 and 2
 * write into a shared ViewBoundsState, which applies bounds only once both corners have been set
 * equally often.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.WeakHashMap;

public final class ViewPropertyAdapter extends Property {
    public final int kind;

    /**
     * Reached from get for kind 6 and every kind above 7. Kind 10 reads start padding, and any
     * kind other than 6, 8, 9 and 10 reads end padding.
     */
    public final Float readFloat(View view) {
        WeakHashMap tagMap;

        switch (kind) {
            case 6:
                return ViewBoundsUtils.impl.getViewAlpha(view);
            case 8:
                // Width comes from the layout params, so MATCH_PARENT or WRAP_CONTENT is returned
                // as its negative constant, not a measured size.
                return Float.valueOf(view.getLayoutParams().width);
            case 9:
                return Float.valueOf(view.getLayoutParams().height);
            case 10:
                tagMap = ViewCompatCache.tagMap;
                return Float.valueOf(PaddingCompat.getPaddingStart(view));
            default:
                tagMap = ViewCompatCache.tagMap;
                return Float.valueOf(PaddingCompat.getPaddingEnd(view));
        }
    }

    /**
     * Kind 3 moves the bottom-right corner, kind 4 the top-left corner, and any other kind moves
     * the whole view while keeping its size. Coordinates are rounded.
     */
    public final void applyPointToView(View view, PointF point) {
        int newLeft;
        int newTop;
        int newRight;
        int newBottom;

        switch (kind) {
            case 3:
                newLeft = view.getLeft();
                newTop = view.getTop();
                newRight = Math.round(point.x);
                newBottom = Math.round(point.y);

                ViewBoundsUtils.setLeftTopRightBottom(view, newLeft, newTop, newRight, newBottom);
                break;
            case 4:
                newLeft = Math.round(point.x);
                newTop = Math.round(point.y);
                newRight = view.getRight();
                newBottom = view.getBottom();

                ViewBoundsUtils.setLeftTopRightBottom(view, newLeft, newTop, newRight, newBottom);
                break;

            default:
                newLeft = Math.round(point.x);
                newTop = Math.round(point.y);
                // For point (10.4, 20.6) on a 100 by 50 view, the bounds become left 10, top 21,
                // right 110, bottom 71.
                newRight = newLeft + view.getWidth();
                newBottom = newTop + view.getHeight();

                ViewBoundsUtils.setLeftTopRightBottom(view, newLeft, newTop, newRight, newBottom);
        }
    }

    public final void applyPointToState(ViewBoundsState state, PointF point) {
        switch (kind) {
            case 1:
                // Throws NullPointerException when state is null, before any field is written.
                state.getClass();
                state.left = Math.round(point.x);
                state.top = Math.round(point.y);
                state.topLeftCalls++;
                // Bounds apply only once both corners have been set the same number of times. One
                // top-left write followed by one bottom-right write gives counts 1 and 1, which
                // applies the bounds and resets both counts to 0.
                if (state.topLeftCalls == state.bottomRightCalls) {
                    ViewBoundsUtils.setLeftTopRightBottom(state.view, state.left, state.top, state.right, state.bottom);
                    state.topLeftCalls = 0;
                    state.bottomRightCalls = 0;
                }
                break;
            default:
                state.getClass();
                state.right = Math.round(point.x);
                state.bottom = Math.round(point.y);
                state.bottomRightCalls++;
                if (state.topLeftCalls == state.bottomRightCalls) {
                    ViewBoundsUtils.setLeftTopRightBottom(state.view, state.left, state.top, state.right, state.bottom);
                    state.topLeftCalls = 0;
                    state.bottomRightCalls = 0;
                }
                break;
        }
    }

    public final void applyFloatToView(View view, Float value) {
        WeakHashMap tagMap;
        switch (kind) {
            case 6:
                ViewBoundsUtils.impl.setViewAlpha(view, value.floatValue());
                break;
            case 8:
                // intValue truncates, so 12.9 becomes 12; requestLayout is needed for the new size
                // to take effect.
                view.getLayoutParams().width = value.intValue();
                view.requestLayout();
                break;
            case 9:
                view.getLayoutParams().height = value.intValue();
                view.requestLayout();
                break;
            case 10:
                tagMap = ViewCompatCache.tagMap;
                // Writes relative padding with only the start side replaced, keeping top, end and
                // bottom as they are.
                PaddingCompat.setPaddingRelative(view, value.intValue(), view.getPaddingTop(), PaddingCompat.getPaddingEnd(view), view.getPaddingBottom());
                break;
            default:
                tagMap = ViewCompatCache.tagMap;
                // Writes relative padding with only the end side replaced.
                PaddingCompat.setPaddingRelative(view, PaddingCompat.getPaddingStart(view), view.getPaddingTop(), value.intValue(), view.getPaddingBottom());
        }
    }

    @Override
    public final Object get(Object object) {
        switch (kind) {
            case 0:
                // Reads the thumb position field directly, not through a getter.
                return ((SwitchCompat) object).mThumbPosition;
            case 3:
            case 4:
            case 5:
                return null;
            case 1:
            case 2:
                return null;
            case 7: {
                WeakHashMap tagMap = ViewCompatCache.tagMap;
                return ClipBoundsCompat.getClipBounds((View) object);
            }
            default:
                // Kind 6 and kinds 8 and above read a Float through readFloat.
                return readFloat((View) object);
        }
    }

    @Override
    public final void set(Object obj, Object value) {
        switch (kind) {
            case 0:
                ((SwitchCompat) obj).setThumbPosition(((Float) value).floatValue());
                return;
            case 3:
            case 4:
            case 5:
                applyPointToView((View) obj, (PointF) value);
                return;
            case 1:
            case 2:
                applyPointToState((ViewBoundsState) obj, (PointF) value);
                return;
            case 7: {
                WeakHashMap tagMap = ViewCompatCache.tagMap;
                ClipBoundsCompat.setClipBounds((View) obj, (Rect) value);
                return;
            }
            default:
                applyFloatToView((View) obj, (Float) value);
                return;
        }
    }

    public ViewPropertyAdapter(Class clazz, String s, int kind) {
        super(clazz, s);
        this.kind = kind;
    }
}
