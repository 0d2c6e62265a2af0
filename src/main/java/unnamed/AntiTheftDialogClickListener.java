/*
 * Acts on a button press in an anti-theft dialog, choosing what to do from the mode fixed at
 * construction. Modes 0 and 2 store contact-pick type 2 in preferences and then open the contacts
 * screen. Mode 1 unchecks the trusted-phone and SIM-alert boxes. Any other mode unchecks only the
 * trusted-phone box. Both of those last two branches also turn the trusted-phone preference off.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;

public final class AntiTheftDialogClickListener implements DialogInterface.OnClickListener
{
	public final AntiTheftCheckListener owner;
	public final int mode;

	public AntiTheftDialogClickListener(AntiTheftCheckListener antiTheftCheckListener, int mode)
	{
		this.mode = mode;
		owner = antiTheftCheckListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int mode = this.mode;
		AntiTheftCheckListener owner = this.owner;
		switch (mode) {
			case 0:
			case 2:
				AntiTheftFragment.getPreferenceManager((AntiTheftFragment) owner.source).setContactPickType(2);
				Intent intent = new Intent();
				Fragment fragment = (AntiTheftFragment) owner.source;
				// The component is named by a string, and its package comes from the fragment's
				// context.
				intent.setClassName(fragment.getContext(), "com.braverex.setting.GetContacts");
				fragment.startActivity(intent);
				break;
			case 1:
				AntiTheftFragment.getTrustedPhoneCheckBox((AntiTheftFragment) owner.source).setChecked(false);
				AntiTheftFragment.getSimAlertCheckBox((AntiTheftFragment) owner.source).setChecked(false);
				AntiTheftFragment.getPreferenceManager((AntiTheftFragment) owner.source).setTrustedPhoneEnabled(false);
				break;
			default:
				AntiTheftFragment.getTrustedPhoneCheckBox((AntiTheftFragment) owner.source).setChecked(false);
				AntiTheftFragment.getPreferenceManager((AntiTheftFragment) owner.source).setTrustedPhoneEnabled(false);
				break;
		}
	}
}
