package unnamed;

/**
 * The backup code's hidden strings. They are not decoded: the value is handed back as it is, and a
 * hidden server address serves only as the endpoint name on the configured server.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String hidden) {
        return AppUtils.decode(hidden);
    }
}
