/*
 * Holds one state set per child drawable for a container drawable state.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Base class for stateful drawable states.
 */
public abstract class DrawableStateBase extends ContainerDrawableState {
    public int[][] stateSets;

    public DrawableStateBase(DrawableStateBase orig, StatefulDrawable owner, Resources res) {
        super(orig, owner, res);
        // A copy shares the original's array, while a new state gets one null row per child.
        if (orig != null) {
            stateSets = orig.stateSets;
        } else {
            stateSets = new int[children.length][];
        }
    }
}
