package unnamed;

import android.graphics.drawable.AnimationDrawable;

/**
 * Starts the scan screen's frame animation once the view is laid out (it is posted to the view);
 * kind tells which screen runs it (0 the installed-app scan, 1 the installer scan).
 */
public final class ScanAnimation implements Runnable {
    public final int kind;
    public final AnimationDrawable animationDrawable;

    public ScanAnimation(int kind, AnimationDrawable animationDrawable) {
        this.kind = kind;
        this.animationDrawable = animationDrawable;
    }

    @Override
    public void run() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
}
