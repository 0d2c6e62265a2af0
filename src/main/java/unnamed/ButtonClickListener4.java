/*
 * Handles one click by running the branch picked by an integer action code held in the listener:
 * opening a web page, confirming a call, composing a support email, sending a log file,
 * password-gated email or phone changes, a password change screen, a password notice, and a
 * version check. Every branch works through the shared host fragment for strings, preferences,
 * context and activity launches. Password-gated branches read host.prefs.getLoginOk(0) first and,
 * when it yields zero, start EnterPasswordActivity for a result instead of acting directly.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.braverex.core.BkavApplication;
import com.braverex.setting.ChangePassActivity;
import com.braverex.setup.EnterPasswordActivity;

import java.io.File;

public final class ButtonClickListener4 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; 0 to 7 have their own cases, and 8 or any other value
     * falls to the default branch.
     */
    public int action;
    public final SettingFragment host;

    public ButtonClickListener4(SettingFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    // Actions 5 to 8 are kept as given; any other value becomes action 4.
    public ButtonClickListener4(SettingFragment host, int action, int action2) {
        // action2 is never read; for example (host, 2, x) stores action 4, the password-gated
        // branch that ends in changeEmail.
        this(host, action == 5 ? 5 : (action == 6 ? 6 : (action == 7 ? 7 : (action == 8 ? 8 : 4))));
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        int action = this.action;

        final SettingFragment host = this.host;

        switch (action) {
            case 0: {
                // A NullPointerException while parsing the URL or launching the viewer is caught,
                // so the click then does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(host.getString(StringResources.url_home)));
                    host.startActivity(intent);
                }
                catch (NullPointerException e) {
                }
                return;
            }
            case 1: {
                SettingFragment fragment = host;
                DialogOkListener callAction = new DialogOkListener(this, 9);
                AppUtils.showConfirmDialog(fragment.getActivity(), fragment.getString(StringResources.make_call), callAction);
                return;
            }
            case 2: {
                // EXTRA_EMAIL takes a String array, hence the single-element array; the chooser
                // lets the user pick the sending app.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                String mailto = host.getString(StringResources.email_support);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ mailto });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acmeguard App Report");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                host.startActivity(Intent.createChooser(emailIntent, "Send report..."));
                return;
            }
            case 3: {
                // Builds a fixed log file path under a folder at the external storage root, joined
                // with the platform separator.
                String logPath = new StringBuilder().append(
                        Environment.getExternalStorageDirectory()
                                .getAbsolutePath())
                        .append(File.separator)
                        .append("ACMEGUARD")
                        .append(File.separator)
                        .append("bms.txt").toString();
                File logFile = new File(logPath);
                // Network is checked before the file, so an offline device gets the no-network
                // message even when no log exists.
                if (!AppUtils.isNetworkAvailable(host.getContext())) {
                    host.showMessage(host.getString(StringResources.no_network_connection));
                } else if (logFile.exists()) {
                    BackgroundTask3 task = new BackgroundTask3(host);
                    // The background task is started with a single empty-string argument.
                    task.execute(new String[]{ "" });
                } else {
                    host.showMessage(host.getString(StringResources.dont_have_log));
                }
                return;
            }
            case 4: {
                // Request code 162 lets the host tell this password result apart from action 6,
                // which uses 161; both send extra_from_call set to 1.
                if (host.prefs.getLoginOk(0) == 0) {
                    Intent intent = new Intent(host.getActivity(), EnterPasswordActivity.class);
                    intent.putExtra("extra_from_call", 1);
                    host.startActivityForResult(intent, 162);
                } else {
                    host.changeEmail();
                }
                return;
            }
            case 5: {
                host.startActivity(new Intent(host.getActivity(), ChangePassActivity.class));
                return;
            }
            case 6: {
                if (host.prefs.getLoginOk(0) == 0) {
                    Intent intent = new Intent(host.getActivity(), EnterPasswordActivity.class);
                    intent.putExtra("extra_from_call", 1);
                    host.startActivityForResult(intent, 161);
                } else {
                    host.startPhoneVerification("");
                }
                return;
            }
            case 7: {
                // When getLoginOk(0) is non-zero this branch does nothing.
                if (host.prefs.getLoginOk(0) == 0) {
                    Dialog dialog = new PasswordNoticeDialog(host.getActivity(), host.getString(StringResources.need_pass_for_save));
                    // What follows the notice is left to PasswordDialogDismissListener, which is
                    // given this listener.
                    dialog.setOnDismissListener(new PasswordDialogDismissListener(this));
                    dialog.show();
                }
                return;
            }
            // Handles action 8 and any code outside 0 to 7. After either inner branch a PostTask
            // with code 17 on host is queued on the application executor, so it runs whether or
            // not the network check passed.
            default: {
                if (AppUtils.isNetworkAvailable(host.getActivity())) {
                    // The dialog is stored on host.progressDialog, shared host state, replacing
                    // any dialog held there before.
                    host.progressDialog = new ProgressDialog(host.getActivity());
                    host.progressDialog.setMessage(host.getString(StringResources.version_checking));
                    host.progressDialog.show();
                    ((BkavApplication) host.getContext().getApplicationContext()).executor.execute(new PostTask(this, 18));
                } else {
                    // Offline, no progress dialog is shown and only a toast reports the missing
                    // connection.
                    AppUtils.showToast(0, host.getActivity(), host.getString(StringResources.no_network_connection));
                }
                ((BkavApplication) host.getContext().getApplicationContext()).executor.execute(new PostTask(host, 17));
                return;
            }
        }
    }
}
