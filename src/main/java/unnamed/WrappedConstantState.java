/*
 * Wraps another drawable constant state so that every drawable built from it is an
 * AnimatedDrawable around a drawable from the wrapped state. Each of the three newDrawable
 * overloads creates the inner drawable with the same arguments, stores it as the delegate and sets
 * the wrapper's callback on it. canApplyTheme and getChangingConfigurations are answered by the
 * wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public WrappedConstantState(Drawable.ConstantState constantState) {
        this.wrapped = constantState;
    }

    @Override
    public final Drawable newDrawable() {
        AnimatedDrawable animatedDrawable = new AnimatedDrawable(null);
        animatedDrawable.delegateDrawable = this.wrapped.newDrawable();
        // Setting the wrapper's callback on the delegate routes the inner drawable's invalidate
        // and scheduling calls to that callback object.
        animatedDrawable.delegateDrawable.setCallback(animatedDrawable.callback);
        return animatedDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        AnimatedDrawable animatedDrawable = new AnimatedDrawable(null);
        animatedDrawable.delegateDrawable = this.wrapped.newDrawable(resources);
        animatedDrawable.delegateDrawable.setCallback(animatedDrawable.callback);
        return animatedDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        AnimatedDrawable animatedDrawable = new AnimatedDrawable(null);
        animatedDrawable.delegateDrawable = this.wrapped.newDrawable(resources, theme);
        animatedDrawable.delegateDrawable.setCallback(animatedDrawable.callback);
        return animatedDrawable;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.wrapped.canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }
}
