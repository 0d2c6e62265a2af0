package unnamed;

/** One call of a call log backup; a field the file did not hold stays null. */
public final class CallLogEntry {
    public String number;
    public Long duration;
    public Long date;
    public String name;
    public Integer type;
}
