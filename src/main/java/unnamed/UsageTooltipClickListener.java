package unnamed;

import com.braverex.safebox.applock.AppLockerActivity;

/** The app-lock screen on which PostTask 12 shows the usage-access tooltip. */
public final class UsageTooltipClickListener {
    public final AppLockerActivity activity;

    public UsageTooltipClickListener(AppLockerActivity activity) {
        this.activity = activity;
    }
}
