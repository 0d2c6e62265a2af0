/*
 * End-icon behaviour for a TextInputLayout. What initialize does depends on which constructor
 * built the object. The two-argument constructor sets iconMode 0, and initialize then installs
 * customEndIcon and clears the click and long-click listeners. The one-argument constructor sets
 * iconMode 1, and initialize then removes the click listener, the drawable and the content
 * description.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputEndIconDelegate extends EndIconBehavior {
    public final int iconMode;

    public TextInputEndIconDelegate(final TextInputLayout textInputLayout, final int n) {
        super(textInputLayout, n);
        this.iconMode = 0;
    }

    public TextInputEndIconDelegate(final TextInputLayout textInputLayout) {
        super(textInputLayout, 0);
        this.iconMode = 1;
    }

    @Override
    public final void initialize() {
        switch (this.iconMode) {
            default: {
                this.textInputLayout.setEndIconOnClickListener(null);
                this.textInputLayout.setEndIconDrawable(null);
                this.textInputLayout.setEndIconContentDescription(null);
                return;
            }
            case 0: {
                final TextInputLayout layout = this.textInputLayout;
                layout.setEndIconDrawable(this.customEndIcon);
                layout.setEndIconOnClickListener(null);
                layout.setEndIconOnLongClickListener(null);
                return;
            }
        }
    }
}
