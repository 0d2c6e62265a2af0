package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Layout-change listener whose behaviour is picked by kind. For kind 0, it resizes and shifts a
 * SearchView's suggestion drop-down each time the view is laid out. It reads searchView.C's width,
 * the padding of searchView.w, and the padding of the drop-down background of searchView.u. From
 * these it sets the popup's horizontal offset and width.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeHandler(Object user, int kind) {
        this.kind = kind;
        this.target = user;
    }

    @Override
    public void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom){
        // Only kind 0 does layout work; the target is cast to the type that matches the kind given
        // to the constructor.
        switch (kind){
            case 0:
                updateDropDownForAutoCompleteTextView((SearchView) target);
                break;
            default:
                ((BottomAppBar.Behavior) target).getClass();
                throw new NullPointerException();
        }

    }

    /**
     * Matches the width and horizontal offset of the search text's drop-down to the
     * search view's text parent.
     */
    private void updateDropDownForAutoCompleteTextView(SearchView searchView) {
        View searchSrcTextViewParent = searchView.C;
        // A width of 1 or less returns early, so the drop-down keeps whatever offset and width it
        // had before.
        if (searchSrcTextViewParent.getWidth() <= 1) {
            return;
        }

        Resources res = searchView.getContext().getResources();
        int anchorPadding = searchView.w.getPaddingLeft();
        Rect dropDownPadding = new Rect();
        boolean isLayoutRtl = RtlHelper.isLayoutRtl(searchView);
        // When searchView.R is true, the drop-down is widened and shifted by the icon width plus
        // the text's left padding; otherwise the extra offset is 0.
        int offset = searchView.R
                ? res.getDimensionPixelSize(Dimens.abc_dropdownitem_icon_width)
                + res.getDimensionPixelSize(Dimens.abc_dropdownitem_text_padding_left)
                : 0;

        AutoCompleteTextView searchSrcTextView = searchView.u;
        searchSrcTextView.getDropDownBackground().getPadding(dropDownPadding);
        // In left-to-right layout the popup moves left by the background padding and the icon
        // offset, and right by the anchor padding. For example, 16 - (8 + 0) gives 8. In
        // right-to-left layout only the background padding is undone.
        int popupHorizontalOffset = isLayoutRtl ? -dropDownPadding.left : anchorPadding - (dropDownPadding.left + offset);
        searchSrcTextView.setDropDownHorizontalOffset(popupHorizontalOffset);

        // For example, a width of 500 with background padding 8 and 8, offset 0 and anchor padding
        // 16 gives 500 + 8 + 8 + 0 - 16 = 500.
        int dropDownWidth =
                searchSrcTextViewParent.getWidth() + dropDownPadding.left + dropDownPadding.right + offset - anchorPadding;
        searchSrcTextView.setDropDownWidth(dropDownWidth);
    }
}
