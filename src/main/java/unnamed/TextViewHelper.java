package unnamed;

import android.widget.TextView;

/** The text view that a kind 10 Callback works on. */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
