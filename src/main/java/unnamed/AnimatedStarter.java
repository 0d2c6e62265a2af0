/*
 * Starts and stops a held Animatable through the AnimationBase interface. The type fixed at
 * construction decides the route: 0 uses the Animatable methods directly, and any other value
 * casts to AnimatedDrawable first.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatedStarter
        extends AnimationBase {
    public final Animatable animation;
    public final int type;

    private void startDrawable() {

        // Only nonzero types reach here. Throws ClassCastException if the object given to the
        // constructor is not an AnimatedDrawable.
        AnimatedDrawable drawable = (AnimatedDrawable) animation;
        drawable.start();
    }

    @Override
    public final void startAnimation() {
        switch (type) {
            case 0:
                animation.start();
                break;
            default:
                startDrawable();

        }

    }

    private void stopDrawable() {
        // Same cast as in startDrawable, so the same ClassCastException applies.
        AnimatedDrawable drawable = (AnimatedDrawable) animation;
        drawable.stop();
    }

    @Override
    public final void stopAnimation() {
        switch (type) {
            case 0:
                animation.stop();
                break;
            default:
                stopDrawable();
        }

    }

    public AnimatedStarter(Animatable animatable, int type) {
        super(0);
        animation = animatable;
        this.type = type;
    }
}
