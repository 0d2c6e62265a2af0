/*
 * Wraps either a view Animation or an Animator, whichever constructor was used; the other field is
 * always null.
 */
package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

public final class AnimationHolder {

    public final Animation animation;
    public final Animator animator;

    public AnimationHolder(Animation anim)
    {
        animation = anim;
        animator = null;
    }

    public AnimationHolder(Animator ator)
    {
        animation = null;
        animator = ator;
    }
}
