/*
 * Measures how long the user has been engaged since the last report and logs it as an "_e" event
 * carrying the elapsed milliseconds under "_et". logUserEngagement compares a time source against
 * lastLogTime and drops intervals under 1000 ms unless forced. It may instead measure from
 * lastTickTime, which getElapsedSinceLast also advances. Both baselines come from
 * SystemClock.elapsedRealtime, and each logged event cancels and restarts the timer for another
 * hour. Calls must come after initialization and off the main thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker {

  public final MeasurementOwner owner;
  public final Scheduler timer;
  public long lastLogTime;
  public long lastTickTime;

  public EngagementTracker(MeasurementOwner owner) {
    this.owner = owner;
    timer = new Scheduler(this, (MeasurementService) owner.session, 2);
    owner.getClock().getClass();
    // Both baselines start at construction, so the first call measures from when the tracker was
    // built.
    lastTickTime = lastLogTime = SystemClock.elapsedRealtime();
  }

  /// <summary>
  ///   Logs an engagement with the app as an "_e" event
  /// </summary>
  public final boolean logUserEngagement(long enterTime, boolean timeAfterEnter, boolean fromResume) {
    owner.requireInitialized();
    owner.requireNotMainThread();
    FlagProvider2.instance.getWrapper().getClass();
    // The caller's enterTime is used only when the screen timing flag is on; otherwise the current
    // elapsed time replaces it.
    long time_src = enterTime;
    if (!owner.getProcessInfo().isEnabled(null, ConfigList.SCREEN_TIMING_FLAG)) {
      owner.getClock().getClass();
      time_src = SystemClock.elapsedRealtime();
    }
    GateServiceHolder.ensure();
    if (!owner.getProcessInfo().isEnabled(null, ConfigList.SESSION_TIMING_GATE) || ((MeasurementService) owner.session).isActive()) {
      owner.getClock().getClass();
      owner.getPrefs().lastEngagementTime.record(System.currentTimeMillis());
    }
    // Example: lastLogTime 5000 and time_src 5800 give 800, so unless timeAfterEnter is set
    // nothing is logged and neither baseline moves.
    long value = time_src - lastLogTime;
    if (timeAfterEnter || value >= 1000) {
      if (owner.getProcessInfo().isEnabled(null, ConfigList.TIMING_FLAG) && !fromResume) {
        EventGateHolder.instance.getValue().getClass();
        if (owner.getProcessInfo().isEnabled(null, ConfigList.TIMING_ALT_FLAG)) {
          FlagProvider2.instance.getWrapper().getClass();
          if (owner.getProcessInfo().isEnabled(null, ConfigList.SCREEN_TIMING_FLAG)) {
            value = time_src - lastTickTime;
            lastTickTime = time_src;
          } else {
            value = getElapsedSinceLast();
          }
        } else {
          value = getElapsedSinceLast();
        }
      }
      owner.getController().logger.debug(Long.valueOf(value), "Recording user engagement, ms");
      Bundle bundle = new Bundle();
      bundle.putLong("_et", value);
      boolean measurementDisabled = !owner.getProcessInfo().isMeasurementEnabled();
      TaskHolder.sendEvent(owner.getEventSupplier().isAllowed(measurementDisabled), bundle, true);
      if (owner.getProcessInfo().isEnabled(null, ConfigList.TIMING_FLAG) && !owner.getProcessInfo().isEnabled(null, ConfigList.FIRST_RUN_FLAG) && fromResume) {
        bundle.putLong("_fr", 1);
      }
      if (!owner.getProcessInfo().isEnabled(null, ConfigList.FIRST_RUN_FLAG) || !fromResume) {
        owner.getAnalytics().logEvent("auto", "_e", bundle);
      }
      // Moving the baseline and restarting the timer at 3600000 ms keeps the next timer-driven
      // report an hour away.
      lastLogTime = time_src;
      timer.cancel();
      timer.startDelayed(3600000);
      return true;
    }
    owner.getController().logger.debug(Long.valueOf(value), "Screen exposed for less than 1000 ms. Event not sent. time");
    return false;
  }

  /**
   * Returns the time elapsed since the last tick and moves the tick to now.
   */
  public final long getElapsedSinceLast() {
    // Example: lastTickTime 10000 and now 12500 return 2500 and leave lastTickTime at 12500.
    owner.getClock().getClass();
    long now = SystemClock.elapsedRealtime();
    long value = now - lastTickTime;
    lastTickTime = now;
    return value;
  }
}
