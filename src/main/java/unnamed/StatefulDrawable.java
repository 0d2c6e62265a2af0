/*
 * Base drawable holding a state object. mutate runs the superclass and state mutation only on the
 * first call, and applying a theme re-runs onStateChange with the current state set so that
 * subclasses can refresh.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class StatefulDrawable extends BaseDrawable
{
    public DrawableStateBase state;
    public boolean mutated;
    
    @Override
    public final void applyTheme(final Resources.Theme theme) {
        super.applyTheme(theme);
        this.onStateChange(this.getState());
    }
    
    @Override
    public Drawable mutate() {
        if (!this.mutated) {
            super.mutate();
            this.state.mutate();
            this.mutated = true;
        }
        return this;
    }
    
    @Override
    public abstract boolean onStateChange(final int[] stateSet);
}
