/*
 * Forwards emoji settings for one TextView to a helper reached through a callback's target, which
 * each method casts to EmojiInputHelper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final Callback emojiHelper;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        emojiHelper = new Callback(textView);
    }

    public final InputFilter[] applyEmojiFilters(InputFilter[] filters) {
        return ((EmojiInputHelper) emojiHelper.target).applyInputFilters(filters);
    }

    public final void loadEmojiAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs, AttrIds.AppCompatTextView, defStyleAttr, 0);
        boolean enabled = true;

        try {
            // Without the attribute, emoji support stays on. The finally block recycles the array
            // even if reading throws.
            if (a.hasValue(AttrIds.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(AttrIds.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            a.recycle();
        }

        applyEnabled(enabled);
    }

    /**
     * Forwards to onVisibilityChange, while applyEnabled forwards to onLayoutChange, so the two
     * are not interchangeable.
     */
    public final void setEnabled(boolean enabled) {
        ((EmojiInputHelper) emojiHelper.target).onVisibilityChange(enabled);
    }

    public final void applyEnabled(boolean enabled) {
        ((EmojiInputHelper) emojiHelper.target).onLayoutChange(enabled);
    }
}
