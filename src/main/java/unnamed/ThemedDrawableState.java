package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Shared state of {@link AnimatedStateDrawable}.
 */
public final class ThemedDrawableState extends DrawableStateBase {
    public static final int DEFAULT_FLAGS = 0;

    public ResultCache colorState;
    public SparseIndexMap shapeState;

    /**
     * A copy shares the original's tables until mutate is called. A fresh state starts with empty
     * ones.
     */
    public ThemedDrawableState(ThemedDrawableState orig, AnimatedStateDrawable owner, Resources res) {
        super(orig, owner, res);
        if (orig != null) {
            colorState = orig.colorState;
            shapeState = orig.shapeState;
        } else {
            colorState = new ResultCache();
            shapeState = new SparseIndexMap();
        }
    }

    /**
     * Gives this state its own copies of the tables so that changes do not
     * affect other drawables sharing the original state.
     */
    @Override
    public final void mutate() {
        colorState = colorState.clone();
        shapeState = shapeState.clone();
    }

    @Override
    public final Drawable newDrawable() {
        // Every drawable made here shares this state object until it mutates.
        return new AnimatedStateDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new AnimatedStateDrawable(this, res);
    }
}
