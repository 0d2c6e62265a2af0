/*
 * Mutable holder for transition settings: animators, animation ids, shared-element name lists,
 * overlap flags and transition objects. The constructor leaves enter, exit and shared-enter
 * transitions null and sets return, reenter and shared-return to USE_DEFAULT_TRANSITION. alpha
 * starts at 1.0 and focusedView starts null.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;

public final class TransitionState {
    /** Marks a transition left to the fragment's default (androidx keeps its own marker private). */
    public static final Object USE_DEFAULT_TRANSITION = new Object();

    public View animatingView;
    public Animator animator;
    public boolean popping;
    public int transitionCode;
    public int enterAnimation;
    public int exitAnimation;
    public int popEnterAnimation;
    public int popExitAnimation;
    public ArrayList sourceNames;
    public ArrayList targetNames;
    public Boolean allowEnterOverlap;
    public Boolean allowReturnOverlap;
    public boolean postponed;
    public Object enterTransition = null;
    public Object returnTransition;
    public Object exitTransition;
    public Object reenterTransition;
    public Object sharedEnterTransition;
    public Object sharedReturnTransition;
    public float alpha;
    public View focusedView;

    public TransitionState() {
        Object defaultTransition = USE_DEFAULT_TRANSITION;
        this.returnTransition = defaultTransition;
        this.exitTransition = null;
        this.reenterTransition = defaultTransition;
        this.sharedEnterTransition = null;
        this.sharedReturnTransition = defaultTransition;
        this.alpha = 1.0f;
        this.focusedView = null;
    }
}
