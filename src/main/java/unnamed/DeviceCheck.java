package unnamed;

import android.content.Context;
import android.os.Build;

/** Facts about the device the app runs on. */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    /** Whether the phone is one of Google's own. */
    public static boolean isGooglePhone(Context context) {
        return "google".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
