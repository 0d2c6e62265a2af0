/*
 * Static holders shared by battery code: a battery-changed intent filter, the last level (NaN
 * until read), and its change time.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

public abstract class BatteryState {

    public static final IntentFilter batteryChangedFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    public static float batteryLevel = Float.NaN;

    public static long lastChangeTime;
}
