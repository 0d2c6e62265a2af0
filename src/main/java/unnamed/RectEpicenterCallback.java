package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * Supplies a fixed rectangle as the transition epicenter, with the mode choosing how an empty
 * rectangle is handled.
 */
public final class RectEpicenterCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect rect;

    public RectEpicenterCallback(Rect rect, int mode) {
        this.mode = mode;
        this.rect = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        // mode 0 hands back the rect as it is; other modes treat an empty rect as none
        switch (mode) {
            case 0:
                return rect;
            default:
                // A null or empty rect yields null, so the transition uses no epicenter at all
                // rather than a zero-size one.
                return rect == null || rect.isEmpty() ? null : rect;
        }
    }
}
