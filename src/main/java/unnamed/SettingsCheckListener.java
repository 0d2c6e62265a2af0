package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Checked-change listener for the settings of the anti-spam screen, by action: 0 notify on
 * blacklist hits, 1 notify on blocked content, 2 block calls from unknown numbers, 3 the
 * time-rule contact option, 4 let contacts through the content block, 5 block SMS from unknown
 * numbers, 6 block unknown numbers, 7 block WAP push.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SpamSettingsFragment fragment;
    public final int action;

    public SettingsCheckListener(SpamSettingsFragment fragment, int action, int unused) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        FilterSettings settings = fragment.spamPrefs;
        switch (action) {
            case 0:
                settings.putBoolean("black_list_show_notification", isChecked);
                break;
            case 1:
                settings.putBoolean("content_block_show_notification", isChecked);
                break;
            case 2:
                setUnknownFlag(settings, 4, isChecked);
                break;
            case 3:
                // "timeblukc" 0 keeps contacts out of the rule; any other value adds 2 to the
                // stored rule type.
                settings.putInt("timeblukc", isChecked ? 0 : 1);
                break;
            case 4:
                settings.putBoolean("except_block_contact", isChecked);
                break;
            case 5:
                setUnknownFlag(settings, 2, isChecked);
                break;
            case 6:
                setUnknownBlocking(settings, isChecked, fragment.blockSmsListCheckbox, fragment.blockCallListCheckbox);
                break;
            default:
                settings.putBoolean("wap_push", isChecked);
                break;
        }
    }

    /**
     * The unknown-number flags in "blukc": 1 blocking on, 2 its SMS, 4 its calls. A bit is set only
     * while blocking is on.
     */
    public static void setUnknownFlag(FilterSettings settings, int bit, boolean isChecked) {
        int flags = settings.getBlukCount();
        if (isChecked && flags > 0) {
            flags |= bit;
        } else {
            flags &= ~bit;
        }
        settings.setBlukCount(flags);
    }

    /**
     * Turning blocking on takes the SMS and call boxes as they stand; turning it off clears every
     * flag and disables both boxes.
     */
    public static void setUnknownBlocking(FilterSettings settings, boolean isChecked, CheckBox smsBox, CheckBox callBox) {
        if (isChecked) {
            int flags = 1;
            if (smsBox.isChecked()) {
                flags |= 2;
            }
            if (callBox.isChecked()) {
                flags |= 4;
            }
            settings.setBlukCount(flags);
        } else {
            settings.setBlukCount(0);
        }
        smsBox.setEnabled(isChecked);
        callBox.setEnabled(isChecked);
    }
}
