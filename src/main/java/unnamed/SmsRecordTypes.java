package unnamed;

/**
 * The values of the enum in field 1 of SmsRecord. Wire numbers 0 to 4 are kept as 1 to 5, so that
 * 0 can mean a number this type does not know.
 */
public final class SmsRecordTypes {
    public static final int COUNT = 5;

    private SmsRecordTypes() {
    }

    /**
     * The kept value of wire number, or 0 when the type has no such number.
     */
    public static int forNumber(int number) {
        if (number >= 0 && number < COUNT) {
            return number + 1;
        }
        return 0;
    }
}
