/*
 * Layout params that add an anchorGravity field and can be built from attributes, defaults, or
 * several kinds of source params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GravityLayoutParams extends BaseGravityLayoutParams {
    public int anchorGravity = 0;

    public GravityLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GravityLayoutParams() {
        // Gravity.START | Gravity.CENTER_VERTICAL
        this.gravity = 8388627;
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        // anchorGravity is copied only from another GravityLayoutParams; every other constructor
        // leaves it at 0.
        this.anchorGravity = source.anchorGravity;
    }

    public GravityLayoutParams(BaseGravityLayoutParams source) {
        super(source);
    }

    public GravityLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.leftMargin = source.leftMargin;
        this.topMargin = source.topMargin;
        this.rightMargin = source.rightMargin;
        this.bottomMargin = source.bottomMargin;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
