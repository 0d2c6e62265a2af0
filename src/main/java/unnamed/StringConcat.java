package unnamed;

/**
 * Joins strings for paths, queries and messages.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the pieces to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String join(StringBuilder builder, String first, String second, String third) {
        return concat(builder, first, second, third);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOfBoth(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
