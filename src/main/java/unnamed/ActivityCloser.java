package unnamed;

import android.app.Activity;

/** Holds the screen that a dialog's button closes. */
public final class ActivityCloser {
    public final Activity activity;

    public ActivityCloser(Activity activity) {
        this.activity = activity;
    }
}
