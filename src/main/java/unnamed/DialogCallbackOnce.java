/*
 * Runs one of two actions chosen at construction on the SpamDiaryActivity behind an
 * ItemClickDispatcher. Action 0 restores the current SMS directly, or else asks the user to change
 * the default SMS app. Any other action deletes the current entry. refresh() always deletes the
 * current entry, and stop() does nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Telephony;

import com.braverex.antispam.SpamDiaryActivity;

public final class DialogCallbackOnce implements DialogListener, DialogCallback, Refreshable2 {

    /**
     * 0 selects the restore path in start2; every other value selects deletion.
     */
    public final int action;
    public final ItemClickDispatcher host;
    @Override
    public final void start2() {
        int i = this.action;
        ItemClickDispatcher dispatcher = this.host;
        switch (i) {
            case 0:
                SpamDiaryActivity activity = (SpamDiaryActivity) dispatcher.host;
                // The editor is fetched before the checks but is only committed on the path that
                // shows the prompt.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                try {
                    // When this build setting is on, the SMS is restored at once with no
                    // default-app check.
                    if (activity.appSettings.getBuildBphone(Boolean.valueOf(false))) {
                        activity.restoreCurrentSms(activity);
                        return;
                    }
                    String smsPackage = Telephony.Sms.getDefaultSmsPackage(activity.getApplicationContext());
                    // If this app is already the default SMS app, no prompt is needed.
                    if (smsPackage.equals(activity.getApplicationContext().getPackageName())) {
                        activity.restoreCurrentSms(activity);
                        return;
                    }
                    // The current default package is saved in memory and in preferences before the
                    // prompt, so it can be read back later. commit() writes it to storage
                    // synchronously.
                    ConfigFileManager.basePath = smsPackage;
                    edit.putString("old_default_sms_package", smsPackage);
                    edit.commit();
                    AppUtils2.showDialogWithListener(activity, "", activity.getString(AppStringRes.change_default_sms_app), 
                            new DefaultSmsPromptListener(activity, 1));
                    return;
                } catch (Exception e) {
                    // Exceptions are swallowed, and they are logged only when the build log
                    // setting is on.
                    if (activity.appSettings.getBuildLog(Boolean.valueOf(false))) {
                        Helpers.logException(e, new StringBuilder("LOG::SpamDiaryActivity::SetNonSpamButtonClick()::Exception2:"));
                        return;
                    }
                    return;
                }
            default:
                ((SpamDiaryActivity) dispatcher.host).deleteCurrentEntry();
                return;
        }
    }

    public DialogCallbackOnce(ItemClickDispatcher dispatcher, int i) {
        this.action = i;
        this.host = dispatcher;
    }

    @Override
    public final void stop() {
    }

    /**
     * Deletes the current entry no matter what the action value is.
     */
    @Override
    public final void refresh() {
        ((SpamDiaryActivity) this.host.host).deleteCurrentEntry();
    }
}
