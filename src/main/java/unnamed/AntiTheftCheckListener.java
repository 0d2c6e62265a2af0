package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.ui.AntiTheftFragment;
import com.braverex.mobile.bms.batman.ui.NumberInputConfirmListener;
import com.braverex.setting.GetContacts;

/**
 * Checked-change listener shared by two hosts; kind selects which. Kind 0 marks a malware row of
 * the scan result list for uninstalling. Kind 2 switches one anti-theft feature on or off as its
 * check box says; ticking the trusted phone first asks for its number (typed, or picked from the
 * contacts), which the fragment's handler sends to the server and which turns the feature on once
 * accepted.
 */
public final class AntiTheftCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /** The adapter (kind 0) or the anti-theft fragment (kind 2). */
    public final Object source;
    /** The malware item (kind 0) or the check box (kind 2). */
    public final Object target;

    public AntiTheftCheckListener(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (this.kind == 0) {
            ((MalwareItem) this.target).selected = isChecked;
            return;
        }
        AntiTheftFragment fragment = (AntiTheftFragment) this.source;
        if (isChecked && this.target == AntiTheftFragment.getTrustedPhoneCheckBox(fragment)) {
            EditText input = new EditText(fragment.getContext());
            input.setInputType(InputType.TYPE_CLASS_PHONE);
            // A number picked from the contacts comes back here (AntiTheftFragment.onResume).
            input.setText(GetContacts.selectedNumber);
            GetContacts.selectedNumber = "";
            // The middle button opens the contact picker; cancel unticks the box (and the SIM
            // alert's, which needs the trusted phone), which turns the features off.
            new AlertDialog.Builder(fragment.getContext()).setMessage(R.string.option_trusted_number_desc).setView(input)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new NumberInputConfirmListener(this, input))
                    .setNeutralButton(StringIds.add_from_contact, new AntiTheftDialogClickListener(this, 0))
                    .setNegativeButton(android.R.string.cancel, new AntiTheftDialogClickListener(this, 1))
                    .show();
            return;
        }
        String feature = featureOf(fragment, this.target);
        if (feature != null) {
            fragment.getAntiTheftPrefs().setEnableFeature(feature, isChecked);
        }
    }

    /** The preference key of the feature that the check box stands for. */
    private static String featureOf(AntiTheftFragment fragment, Object box) {
        if (box == AntiTheftFragment.getTrustedPhoneCheckBox(fragment)) {
            return "com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER";
        }
        if (box == AntiTheftFragment.getLocationCheckBox(fragment)) {
            return "UseLocationRemote";
        }
        if (box == AntiTheftFragment.getWipeCheckBox(fragment)) {
            return "UseWipeRemote";
        }
        if (box == AntiTheftFragment.getScreamCheckBox(fragment)) {
            return "SCREAMMODE";
        }
        if (box == AntiTheftFragment.getLockCheckBox(fragment)) {
            return "UseLockRemote";
        }
        if (box == AntiTheftFragment.getCallLogCheckBox(fragment)) {
            return "UseCallLog";
        }
        if (box == AntiTheftFragment.getCaptureCheckBox(fragment)) {
            return "TakePictureMode";
        }
        if (box == AntiTheftFragment.getBackupCheckBox(fragment)) {
            return "BackupDataMode";
        }
        if (box == AntiTheftFragment.getSimAlertCheckBox(fragment)) {
            return "com.braverex.mobile.bms.prefs.SIM_NOTIFICATION";
        }
        return null;
    }
}
