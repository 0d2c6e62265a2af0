/*
 * Sets a StaticLayout builder's text direction from the TextView's own heuristic, obtained by
 * reflection.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApplier extends TextLayoutBase {
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        // FIRSTSTRONG_LTR stays in place when looking up or calling the reflective method throws.
        Object direction = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            direction = TextLayoutReflection.getMethod("getTextDirectionHeuristic").invoke(textView);
        } catch (Exception ignored) {
        }
        builder.setTextDirection((TextDirectionHeuristic) direction);
    }
}
