package unnamed;

import java.util.Map;

/** A scheduler config: the clock and the values for each priority. */
public final class TimeSource {
    public final Scheduler clock;
    public final Map values;

    public TimeSource(Scheduler clock, Map values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.clock = clock;
        this.values = values;
    }
}
