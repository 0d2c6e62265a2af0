/*
 * Reacts to a checkbox or radio change according to the kind given at construction, writing into
 * static state held in other classes. Kinds 7 and 8 form a pair: checking one enables its button,
 * unchecks the other radio and records the matching default day mode, while unchecking only
 * disables its button. The other kinds set or clear one bit of the shared seven-bit day mask, and
 * kinds n and n+9 touch the same bit.
 */
package unnamed;

import android.widget.CompoundButton;

public final class BlockDayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Not final, so a new kind can be assigned after construction to change the behaviour.
     */
    public int kind;

    public BlockDayCheckedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Cases 0-6 and 9-15 toggle one bit of the seven-bit day mask; 7 and 8 switch the day mode.
        switch (kind) {
            case 7:
                if (isChecked) {
                    SpamSettingsFragment.nextDayButton.setEnabled(true);
                    SpamSettingsFragment.todayRadio.setChecked(false);
                    // Mode 2 stays recorded when this radio is later unchecked; only checking the
                    // other radio changes it.
                    SpamSettingsFragment.defaultDayMode = 2;
                } else {
                    SpamSettingsFragment.nextDayButton.setEnabled(false);
                }
                break;

            case 8:
                if (isChecked) {
                    SpamSettingsFragment.todayButton.setEnabled(true);
                    SpamSettingsFragment.nextDayRadio.setChecked(false);
                    SpamSettingsFragment.defaultDayMode = 1;
                } else {
                    SpamSettingsFragment.todayButton.setEnabled(false);
                }
                break;

            case 9:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x1;
                } else {
                    // Each clear mask keeps the other six day bits and zeroes anything above them;
                    // with dayMask 0x7f, clearing here gives 0x7e.
                    AppUtils2.dayMask &= 0x7e;
                }
                break;
            case 10:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x2;
                } else {
                    AppUtils2.dayMask &= 0x7d;
                }
                break;
            case 11:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x4;
                } else {
                    AppUtils2.dayMask &= 0x7b;
                }
                break;
            case 12:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x8;
                } else {
                    AppUtils2.dayMask &= 0x77;
                }
                break;
            case 13:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x10;
                } else {
                    AppUtils2.dayMask &= 0x6f;
                }
                break;
            case 14:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x20;
                } else {
                    AppUtils2.dayMask &= 0x5f;
                }
                break;
            // Kind 15 lands here, as does any kind outside 0 to 14, and all of them share the top
            // bit 0x40.
            default:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x40;
                } else {
                    AppUtils2.dayMask &= 0x3f;
                }
                break;

            case 0:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x1;
                } else {
                    AppUtils2.dayMask &= 0x7e;
                }
                break;
            case 1:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x2;
                } else {
                    AppUtils2.dayMask &= 0x7d;
                }
                break;
            case 2:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x4;
                } else {
                    AppUtils2.dayMask &= 0x7b;
                }
                break;
            case 3:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x8;
                } else {
                    // With dayMask 0x0f, unchecking kind 3 gives 0x0f & 0x77 = 0x07.
                    AppUtils2.dayMask &= 0x77;
                }
                break;
            case 4:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x10;
                } else {
                    AppUtils2.dayMask &= 0x6f;
                }
                break;
            case 5:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x20;
                } else {
                    AppUtils2.dayMask &= 0x5f;
                }
                break;
            case 6:
                if (isChecked) {
                    AppUtils2.dayMask |= 0x40;
                } else {
                    AppUtils2.dayMask &= 0x3f;
                }
                break;
        }
    }

    /**
     * Kinds 1 to 6 pass through unchanged; any other value, 7 and above included, becomes 0. The
     * second argument is ignored.
     */
    public BlockDayCheckedListener(int kind, int variant) {
        this(kind >= 1 && kind <= 6 ? kind : 0);
    }

    /**
     * Kinds 8 to 15 pass through unchanged; anything else becomes 7. The extra argument is
     * ignored.
     */
    public BlockDayCheckedListener(int kind, Object extra) {
        this(kind >= 8 && kind <= 15 ? kind : 7);
    }
}
