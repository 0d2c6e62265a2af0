package unnamed;

import android.widget.CompoundButton;

/**
 * Checked-change listener for the settings of the call and SMS block screen, by action: 0 notify
 * on blacklist hits, 1 block calls from unknown numbers, 2 the time-rule contact option, 3 and 4
 * the next-day and same-day radios, 5 block SMS from unknown numbers, 6 block unknown numbers, 7
 * block WAP push.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SpamCallFragment fragment;
    public final int action;

    public CheckChangeListener(SpamCallFragment fragment, int action, int unused) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        FilterSettings settings = fragment.blockListStore;
        switch (action) {
            case 0:
                settings.putBoolean("black_list_show_notification", isChecked);
                break;
            case 1:
                SettingsCheckListener.setUnknownFlag(settings, 4, isChecked);
                break;
            case 2:
                // "timeblukc" 0 keeps contacts out of the rule; any other value adds 2 to the
                // stored rule type.
                settings.putInt("timeblukc", isChecked ? 0 : 1);
                break;
            case 3:
                if (isChecked) {
                    fragment.nextDayButton.setEnabled(true);
                    fragment.todayRadio.setChecked(false);
                    SpamCallFragment.blockModeFlag = 2;
                } else {
                    fragment.nextDayButton.setEnabled(false);
                }
                break;
            case 4:
                if (isChecked) {
                    fragment.todayButton.setEnabled(true);
                    fragment.nextDayRadio.setChecked(false);
                    SpamCallFragment.blockModeFlag = 1;
                } else {
                    fragment.todayButton.setEnabled(false);
                }
                break;
            case 5:
                SettingsCheckListener.setUnknownFlag(settings, 2, isChecked);
                break;
            case 6:
                SettingsCheckListener.setUnknownBlocking(settings, isChecked, fragment.blacklistSmsCheckbox,
                        fragment.blacklistCallCheckbox);
                break;
            default:
                settings.putBoolean("wap_push", isChecked);
                break;
        }
    }
}
