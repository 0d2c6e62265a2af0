package unnamed;

import android.app.Activity;

/** The screen from which PostTask 6 opens the purchase screen. */
public final class BuyHolder {
    public final Activity activity;

    public BuyHolder(Activity activity) {
        this.activity = activity;
    }
}
