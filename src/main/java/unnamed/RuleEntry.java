package unnamed;

/**
 * A time rule of the anti-spam filter: its name, the days it applies on (bit 0 Monday to bit 6
 * Sunday), its start and end times, and its mode (1-2 block unknown numbers, 3-4 block all).
 */
public final class RuleEntry {
    public final String name;
    public final int weekDays;
    public final int startTime;
    public final int endTime;
    public final int mode;

    public RuleEntry(String name, int weekDays, int startTime, int endTime, int mode) {
        this.name = name;
        this.weekDays = weekDays;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mode = mode;
    }
}
