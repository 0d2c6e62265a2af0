/*
 * Chains several BoxUtils transformers so that formatTo tries each in array order and stops at the
 * first one that returns non-zero.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public final class CompositeTransformer extends BoxUtils {
    public final BoxUtils[] transformers;

    /**
     * The varargs array is kept as passed; with no transformers, formatTo always returns 0.
     */
    public CompositeTransformer(BoxUtils... transformers) {
        this.transformers = transformers;
    }

    // Returns the first non-zero result of the wrapped transformers
    @Override
    public final int formatTo(String str, int i, StringWriter resultSpec) throws IOException {
        // All transformers write to the same resultSpec, so earlier ones may already have written
        // output before a later one returns non-zero.
        for (BoxUtils boxUtils : this.transformers) {
            int formatTo = boxUtils.formatTo(str, i, resultSpec);
            if (formatTo != 0) {
                return formatTo;
            }
        }
        return 0;
    }
}
