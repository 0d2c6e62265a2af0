/*
 * An immutable pair of a Scheduler and a map of per-job ConfigValue settings, with value equality,
 * that computes retry delays.
 */
package unnamed;

import java.util.Map;

public final class SchedulerConfig {
  public final Scheduler clock;
  public final Map values;

  public SchedulerConfig(
      Scheduler clock, Map values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  /**
   * The delay doubles with each attempt starting from config.delta, is raised to now minus the
   * clock's current time if that is larger, and is capped at maxAllowedDelay. Example: delta 1000,
   * attempt 3, queued time 500 and cap 10000 give max(4000, 500) = 4000.
   */
  public final long computeDelay(SchedulerKey jobName, long now, int numAttempts) {
    long queuedTime = now - ((ClockSource) clock).currentTime();
    ConfigValue config = (ConfigValue) values.get(jobName);
    return Math.min(
        Math.max((long) Math.pow(2, numAttempts - 1) * config.delta, queuedTime),
        config.maxAllowedDelay);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.clock))
           && (this.values.equals(that.values));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{"
         + "clock=" + clock + ", "
         + "values=" + values
         + "}";
  }
}
