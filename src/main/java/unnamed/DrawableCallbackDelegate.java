/*
 * Routes Drawable.Callback events either to an AnimatedDrawable or to another callback held in
 * target, with the route fixed by whichever constructor ran. In mode 1 each event becomes the
 * AnimatedDrawable's own invalidate, schedule or unschedule call. In mode 0, schedule and
 * unschedule go to target when it is non-null, and invalidation is dropped.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final int type;
    /**
     * Public and mutable. In mode 0 it starts null and must hold a Drawable.Callback once set. In
     * mode 1 it must stay an AnimatedDrawable. Otherwise the casts below throw.
     */
    public Object target;

    public DrawableCallbackDelegate(AnimatedDrawable animatedDrawable) {
        this.type = 1;
        this.target = animatedDrawable;
    }

    public DrawableCallbackDelegate() {
        this.type = 0;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.type) {
            // Mode 0 ignores invalidation even when target has been set.
            case 0:
                return;
            default:
                ((AnimatedDrawable) this.target).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (this.type) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                // A null target turns scheduling into a no-op rather than an error.
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, j);
                    return;
                }
                return;
            default:
                ((AnimatedDrawable) this.target).scheduleSelf(runnable, j);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.type) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                    return;
                }
                return;
            default:
                ((AnimatedDrawable) this.target).unscheduleSelf(runnable);
                return;
        }
    }
}
