package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * A drop-down text field that shows its choices in a modal list popup; a picked choice becomes
 * the field's text (ItemClickDispatcher2's default kind handles the pick).
 */
public class DropdownSpinner extends AppCompatAutoCompleteTextView {
    public final ListPopupWindow popup;

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setOnItemClickListener(new ItemClickDispatcher2(this, 11));
    }

    @Override
    public void showDropDown() {
        popup.setAdapter(getAdapter());
        popup.show();
    }

    /** Puts the picked choice into the field without filtering the list again. */
    public static void applySelection(DropdownSpinner spinner, Object selectedItem) {
        spinner.setText(spinner.convertSelectionToString(selectedItem), false);
    }
}
