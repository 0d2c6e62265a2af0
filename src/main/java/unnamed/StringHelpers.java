package unnamed;

/**
 * Appends an exception's message to a log line and writes the line to the debug log.
 */
public final class StringHelpers {

    public static String appendMessageAndLog(Exception e, StringBuilder line) {
        line.append(e.getMessage());
        String text = line.toString();
        AppUtils2.log(text);
        return text;
    }
}
