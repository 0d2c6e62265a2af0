/*
 * Auto-size text contract, plus a flag for Android 8.1 (API 27) or newer.
 */
package unnamed;

import android.os.Build;

public interface ViewAutoSizeSupport {

    boolean hasOreoMr1Sdk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    void setAutoSizeTextTypeWithDefaults(final int autoSizeTextType);

}
