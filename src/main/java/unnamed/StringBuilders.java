package unnamed;

/** Appends pieces to a builder and returns its text. */
public final class StringBuilders {

    public static String appendPair(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendTriple(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    private StringBuilders() {
    }
}
