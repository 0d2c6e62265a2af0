package unnamed;

import android.widget.CompoundButton;

/**
 * Saves the cleaner's daily auto-clean option (kind 1) under "AUTO_CLEAN".
 */
public final class CheckChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final CleanerFragment fragment;
    public final int kind;

    public CheckChangeListener2(CleanerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        AppPreferences.getInstance(fragment.getActivity()).putBoolean("AUTO_CLEAN", checked);
    }
}
