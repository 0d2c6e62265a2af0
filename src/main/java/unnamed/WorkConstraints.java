package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/**
 * What must hold before a piece of work may run.
 */
public final class WorkConstraints {

    /** Content URIs whose changes start the work. */
    public static final class UriTriggers {
        public final ArrayList<Uri> triggers = new ArrayList<>();
    }

    public final UriTriggers contentUriTriggers = new UriTriggers();
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
}
