/*
 * Layout parameters that add row and column indexes and several per-child flags to
 * BaseLayoutParams. Most constructors forward to the base class without touching the added fields.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    public int columnIndex;
    public boolean expanded;
    public boolean hidden;
    public int rowIndex;
    public boolean reversed;
    public boolean wrapped;

    public ExtendedLayoutParams() {
        // Passes -2 to the base class and sets hidden to false.
        super(-2);
        this.hidden = false;
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * Only hidden is copied from the source, so columnIndex, rowIndex and the other flags start at
     * their Java defaults of 0 or false.
     */
    public ExtendedLayoutParams(ExtendedLayoutParams extendedLayoutParams) {
        super(extendedLayoutParams);
        this.hidden = extendedLayoutParams.hidden;
    }
}
