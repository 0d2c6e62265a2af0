package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.setup.WelcomeSony;

/**
 * Click listener of three buttons, chosen by mode:
 * 1, the OK button of the fake-lock explanation: turns the fake lock on for the app and, when
 *    "do not show again" is ticked, stops the explanation from showing;
 * 2, the lock icon of a usage-statistics row: asks with the given message, then locks or unlocks
 *    the app (DialogOkListener kind 7);
 * 3, the activate button of the key screen: joins the three key fields and checks the key with
 *    the server (TaskRunnable3 kind 21).
 */
public final class SetupHost implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object adapter;
    public final Object viewHolder;
    public final Object record;
    public final Object first;
    public final Object second;
    public final Object third;

    /** Mode 1 (owner is the ActionClickListener3 that opened the dialog) or mode 3. */
    public SetupHost(Object owner, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.adapter = null;
        this.viewHolder = null;
        this.record = null;
    }

    /** Mode 2: a statistics row's lock icon; the message is the question asked. */
    public SetupHost(MultiTypeRowAdapter adapter, String message, Object viewHolder, Object record) {
        this.mode = 2;
        this.owner = adapter;
        this.adapter = adapter;
        this.first = message;
        this.viewHolder = viewHolder;
        this.record = record;
        this.second = null;
        this.third = null;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                confirmFakeLock();
                break;
            case 2:
                askLockChange(view);
                break;
            default:
                activateKey();
                break;
        }
    }

    private void confirmFakeLock() {
        ActionClickListener3 opener = (ActionClickListener3) owner;
        MultiTypeRowAdapter rows = (MultiTypeRowAdapter) opener.target;
        AppLockerActivity host = (AppLockerActivity) rows.host;
        if (((CheckedTextView) first).isChecked()) {
            host.prefs.putBoolean2("show_fake_dialog", false);
        }
        AppLockDatabase.updateNote((AppLockItem) second, 1);
        if (opener.payload instanceof ListItemHolder) {
            ((ListItemHolder) opener.payload).subtitle
                    .setBackgroundResource(DrawableRes.bg_button_normal_2018);
        }
        ((Dialog) third).dismiss();
    }

    private void askLockChange(View view) {
        final DialogOkListener onOk = new DialogOkListener(this, 7);
        new AlertDialog.Builder(view.getContext())
                .setMessage((String) first)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOk.start2();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void activateKey() {
        WelcomeSony activity = (WelcomeSony) owner;
        String key = ((EditText) first).getText().toString() + ((EditText) second).getText()
                + ((EditText) third).getText();
        // Same rule as the key request screen: at least 12 characters in all.
        if (key.length() < 12) {
            AppUtils2.showCustomDialog(activity, activity.getString(StringIds2.enter_wrong_key));
            return;
        }
        if (!AppUtils2.isNetworkConnected(activity)) {
            AppUtils2.showNoNetworkToast(activity);
            return;
        }
        // The handler dismisses this dialog when the answer arrives.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(StringIds2.verifying_notify));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        new Thread(new TaskRunnable3(21, this, key)).start();
    }
}
