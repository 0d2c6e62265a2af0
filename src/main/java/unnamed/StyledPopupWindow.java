/*
 * Builds a PopupWindow that reads its anchor overlap and background from the PopupWindow styled
 * attributes. It applies only the attributes that are present and recycles the attribute array
 * when done; the overrides pass straight to the base class.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public final class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray array = context.obtainStyledAttributes(
                attrs, AttrIds.PopupWindow, defStyleAttr, defStyleRes);
        // Overlap is set only when the attribute is present, so the platform default is otherwise
        // kept.
        if (array.hasValue(AttrIds.PopupWindow_overlapAnchor)) {
            PopupWindowCompat.setOverlapAnchor(this,
                    array.getBoolean(AttrIds.PopupWindow_overlapAnchor, false));
        }

        final Drawable bg;
        final int bgResId = AttrIds.PopupWindow_android_popupBackground;
        if (array.hasValue(bgResId)) {
            final int bgResource = array.getResourceId(bgResId, 0);
            // getResourceId returns 0 when the value is not a resource reference, so the drawable
            // is then read from the attribute array directly.
            if (bgResource != 0) {
                bg = AnimationBase.getDrawable(context, bgResource);
            } else {
                bg = array.getDrawable(bgResId);
            }
        } else {
            bg = array.getDrawable(bgResId);
        }
        setBackgroundDrawable(bg);

        // The TypedArray must not be read after recycle, so this comes after the last attribute
        // read.
        array.recycle();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }
}
