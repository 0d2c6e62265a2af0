package unnamed;

/** One phone contact in a pick list. */
public final class ContactRow {
    public String name;
    public String phoneNumber;
    public boolean checked;
}
