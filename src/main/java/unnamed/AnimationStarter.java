package unnamed;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationStarter implements Runnable {
    public final AnimationDrawable animation;
    public final int index;

    public AnimationStarter(AnimationDrawable animation, int index) {
        this.index = index;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                animation.start();
                return;
            default:
                animation.start();
                return;
        }
    }
}
