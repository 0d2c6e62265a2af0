package unnamed;

import android.os.Environment;

/** String building helpers of the backup code. */
public final class StringAppender {
    private StringAppender() {
    }

    /** The path of the given folder (such as "/SafeBoxBMS/") on the external storage. */
    public static String appendTo(StringBuilder builder, String folder) {
        return builder.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(folder).toString();
    }

    /** What the builder holds, then first, then second. */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** What the builder holds, then first, then second. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
