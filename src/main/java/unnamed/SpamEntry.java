package unnamed;

/** One row of the spam log: kind 1 SMS, 3 and 4 call kinds; source is the blocking rule. */
public final class SpamEntry {
    public int kind;
    public int source;
    public String title;
    public String header;
    public String body;
}
