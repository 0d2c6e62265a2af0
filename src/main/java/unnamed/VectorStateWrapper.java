/*
 * Wraps another drawable constant state so that each new drawable it produces is a
 * WrappedVectorDrawableImpl holding a fresh VectorDrawable from the wrapped state. The three
 * newDrawable forms pass resources and theme through unchanged. Theme and changing-configuration
 * queries are forwarded to the wrapped state. Because of the cast, the wrapped state must produce
 * VectorDrawable instances, or a ClassCastException is thrown.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VectorStateWrapper extends Drawable.ConstantState {

    @NonNull
    public final Drawable.ConstantState wrapped;

    public VectorStateWrapper(@NonNull Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @NonNull
    @Override
    public final Drawable newDrawable() {
        WrappedVectorDrawable drawable = new WrappedVectorDrawableImpl();
        drawable.vector = (VectorDrawable) wrapped.newDrawable();
        return drawable;
    }

    @NonNull
    @Override
    public final Drawable newDrawable(@Nullable Resources res) {
        WrappedVectorDrawable drawable = new WrappedVectorDrawableImpl();
        drawable.vector = (VectorDrawable) wrapped.newDrawable(res);
        return drawable;
    }

    @NonNull
    @Override
    public final Drawable newDrawable(@Nullable Resources res, @Nullable Resources.Theme theme) {
        WrappedVectorDrawable drawable = new WrappedVectorDrawableImpl();
        drawable.vector = (VectorDrawable) wrapped.newDrawable(res, theme);
        return drawable;
    }

    @Override
    public final boolean canApplyTheme() {
        return wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }
}
