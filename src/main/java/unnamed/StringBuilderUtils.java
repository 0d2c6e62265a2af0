package unnamed;

/**
 * Joins strings onto a builder, as string concatenation does.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String buildString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return buildString(builder, first, second);
    }
}
