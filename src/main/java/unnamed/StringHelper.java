package unnamed;

import android.util.Log;

/**
 * Joins texts for the spam filter, the scanners and the lists, and logs their failures.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return concat(builder, first, second);
    }

    public static String wrapWith(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /** Logs the exception after the prefix the builder holds. */
    public static void logException(Exception e, StringBuilder prefix) {
        Log.w(AppUtils.TAG, prefix.toString() + e.getMessage(), e);
    }
}
