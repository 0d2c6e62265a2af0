package unnamed;

/** Element names of the call log backup XML. */
public final class CallLogTags {
    public static final String TAG_CALLS = "calls";
    public static final String TAG_CALL = "call";
    public static final String TAG_NUMBER = "number";
    public static final String TAG_DURATION = "duration";
    public static final String TAG_DATE = "date";
    public static final String TAG_NAME = "name";
    public static final String TAG_TYPE = "type";

    private CallLogTags() {
    }
}
