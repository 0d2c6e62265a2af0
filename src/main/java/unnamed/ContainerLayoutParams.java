/*
 * Layout params that add scrollBarStyle and gravity to InsetsLayoutParams. Every constructor only
 * forwards to the superclass, so both fields start at their defaults, -1 and 0, even when copying
 * from a source.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ContainerLayoutParams extends InsetsLayoutParams {
    public int scrollBarStyle = -1;
    public int gravity = 0;

    public ContainerLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ContainerLayoutParams(int width, int height) {
        super(width, height);
    }

    public ContainerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ContainerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
