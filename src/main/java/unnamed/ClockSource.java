/*
 * Returns the current time in milliseconds from a clock chosen at construction: type 0 uses time
 * since boot, any other type uses wall-clock time.
 */
package unnamed;

import android.os.SystemClock;

public final class ClockSource implements TaskStore
{
    public final int clockType;
    
    public ClockSource(final int clockType) {
        this.clockType = clockType;
    }
    
    @Override
    public final long currentTime() {
        switch (this.clockType) {
            default: {
                return System.currentTimeMillis();
            }
            case 0: {
                return SystemClock.elapsedRealtime();
            }
        }
    }
}
