package unnamed;

/**
 * One row of the usage report table: which event (type, detail), when, and how often it happened
 * that day (kept in the phoneNumCrypted column).
 */
public final class Report {
    public final int id;
    public final long date;
    public final int detail;
    public final int type;
    public int phoneNumberEncrypt;

    public Report(int id, long date, int detail, int type, int phoneNumberEncrypt) {
        this.id = id;
        this.date = date;
        this.detail = detail;
        this.type = type;
        this.phoneNumberEncrypt = phoneNumberEncrypt;
    }
}
