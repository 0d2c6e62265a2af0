package unnamed;

import android.widget.CompoundButton;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

/**
 * Check box of the anti-theft panel's PIN option (kind 2): turning it on asks for a PIN when none is
 * set, turning it off hides the PIN row and disables the option.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final AntiTheftFragment fragment;
    public final int kind;

    public CheckedChangeDispatcher(AntiTheftFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AntiTheftFragment.handlePinCodeCheckedChanged(fragment, isChecked);
    }
}
