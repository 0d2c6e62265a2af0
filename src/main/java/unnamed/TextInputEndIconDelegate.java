package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputEndIconDelegate extends EndIconBehavior {
    public final int iconMode;

    public TextInputEndIconDelegate(final TextInputLayout textInputLayout, final int n) {
        this.iconMode = 0;
        super(textInputLayout, n);
    }

    public TextInputEndIconDelegate(final TextInputLayout textInputLayout) {
        this.iconMode = 1;
        super(textInputLayout, 0);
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
