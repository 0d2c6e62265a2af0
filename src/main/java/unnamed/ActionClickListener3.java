/*
 * Dispatches a view click to one of many behaviours chosen by the integer type. The target and
 * payload hold whatever objects that branch casts and acts on, so each caller must pair a type
 * with matching argument classes or the cast fails at click time. Branches end an action mode,
 * forward a home menu item, open an ad banner link, open app settings or uninstall screens, toggle
 * checks, run the app-lock toggle and its confirmation dialog, place calls, ask to become the
 * default SMS app, finish import screens and dismiss dialogs. Type 7 builds listeners of types 5
 * and 6 that share its dialog and reach its adapter through their target.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.ActionMenuItem;

import com.braverex.antivirus.AutoProtectScanActivity;
import com.braverex.antivirus.AutoWarningActivity;
import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.call.CallLogPrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateActivity;
import com.braverex.safebox.message.SmsPrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * A unified [View.OnClickListener] implementation using type, target and payload.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values with no case fall to the default, which treats payload
     * as an AlertDialog.
     */
    public final int type;
    /**
     * Branch-specific receiver, such as an activity, adapter, helper or another listener; its
     * expected class depends on type.
     */
    public final Object target;
    /**
     * Branch-specific argument, such as a dialog, package name, menu item or view holder; the
     * branches that use it call methods on it, so it must not be null there.
     */
    public final Object payload;

    /**
     * Stores the three values unchanged, with no check that they suit the chosen type.
     */
    public ActionClickListener3(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ActionMode actionModeCallback = (ActionMode) payload;
                // Type 0 reads the action mode from payload, not target, and ends it.
                actionModeCallback.finish();
                return;
            }
            case 1: {
                MenuEntry menuEntry = (MenuEntry) target;
                Window.Callback callback = menuEntry.callback;
                Window.Callback callback2 = callback;
                // Forwards only when a window callback exists and the entry is active, using
                // feature id 0 and the home item built by the MenuEntry constructor.
                if (callback2 == null ? false : menuEntry.active) {
                    callback.onMenuItemSelected(0, (MenuItem) payload);
                    return;
                }
                return;
            }
            case 2: {
                AppPreferences preferences = (AppPreferences) payload;
                // The clicked flag is written before logging, so it is set even if the database
                // work or the activity start later fails.
                preferences.putBoolean("ad_banner_is_clicked", true);
                AdSchedulerHelper adHelper = (AdSchedulerHelper) target;
                DatabaseAdapter databaseAdapter = new DatabaseAdapter(adHelper.context);
                databaseAdapter.open2();
                // Logs a report whose text joins banner id and URL with a dash; for example, id 5
                // and URL u give "5-u". The database is closed right after.
                databaseAdapter.addReport(8, 1, new Date().getTime(),
                        preferences.getInt("ad_banner_id", 0) + "-" + preferences.getString("ad_banner_url", ""));
                databaseAdapter.closeDatabase();
                // 8 is View.GONE, which hides the clicked banner view.
                view.setVisibility(8);

                Uri uri = Uri.parse(preferences.getString("ad_banner_url", "https://vendor.example/"));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NEW_TASK lets startActivity work from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adHelper.context.startActivity(intent);
                return;
            }
            case 3: {
                ((AutoProtectScanActivity) target).finish();
                // The screen is finished first, then the app details settings for the package
                // named in payload are opened; any exception shows a toast instead.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", (String) payload, null));
                    ((AutoProtectScanActivity) target).startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(((AutoProtectScanActivity) target).getApplicationContext(),
                            "Can't remove the app", Toast.LENGTH_LONG)
                    .show();
                }
                return;
            }
            case 4: {
                ((AutoWarningActivity) target).finish();
                try {
                    // Builds a package: URI for the uninstall request; as in type 3, the activity
                    // finishes before the request and a failure becomes a toast.
                    Uri uri = Uri.parse("package:" + (String) payload);
                    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", uri);
                    ((AutoWarningActivity) target).startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(((AutoWarningActivity) target).getApplicationContext(),
                            "Can't remove the app", Toast.LENGTH_LONG)
                    .show();
                }
                return;
            }
            case 5: {
                CheckedTextView cb = (CheckedTextView) payload;
                // Flips the checked state of the CheckedTextView in payload; target is not read
                // here.
                cb.setChecked(!cb.isChecked());
                return;
            }
            case 6: {
                // Target is the type-7 listener, whose own target is the adapter; cancelling adds
                // one to show_fake_dialog_count before the dialog closes.
                MultiTypeRowAdapter adapter = (MultiTypeRowAdapter) ((ActionClickListener3) target).target;
                ((AppLockerActivity) adapter.host).prefs.putInt3(((AppLockerActivity) adapter.host).prefs.getInt("show_fake_dialog_count", 0) + 1, "show_fake_dialog_count");
                ((Dialog) payload).dismiss();
                return;
            }
            case 7: {
                MultiTypeRowAdapter adapter = (MultiTypeRowAdapter) target;
                // The holder's state field is the row position used to pick the entry from the
                // adapter's items.
                ListEntry app = (ListEntry) ((ArrayList) adapter.items).get(((ListItemHolder) payload).state);
                final AppLockItem appInfo = (AppLockItem) app.value;
                // A note value of 1 is switched to 0 with the cancel-style background; any other
                // value is switched to 1 unless the dialog below intercepts.
                if (((AppLockerActivity) adapter.host).lockManager.getNoteValue(appInfo.packageName) == 1) {
                    ((AppLockerActivity) adapter.host).lockManager.updateNote(appInfo, 0);
                    ((ListItemHolder) payload).subtitle.setBackgroundResource(DrawableRes.bg_button_cancel_normal_2018);
                } else {
                    // The dialog intercepts only while show_fake_dialog is on and fewer than 3
                    // cancels are counted. For example, a count of 2 still shows it; one more
                    // cancel through type 6 makes it 3, and later clicks set the note directly.
                    boolean intercept = ((AppLockerActivity) adapter.host).prefs.getBoolean("show_fake_dialog", true)
                            && ((AppLockerActivity) adapter.host).prefs.getInt("show_fake_dialog_count", 0) < 3;

                    if (intercept) {
                        View view2 = View.inflate(((AppLockerActivity) adapter.host).activityContext,
                                LayoutIds.fake_lock_setting_dialog,
                                null);
                        View cv_dialog_view = View.inflate(((AppLockerActivity) adapter.host).activityContext,
                                LayoutIds.dialog_fake_lock_setting,
                                null);
                        Button dialog_fake_lock_setting_btn_ok = (Button) cv_dialog_view.findViewById(ViewIds4.dialog_info_hide_icon_btnok);
                        Button dialog_fake_lock_setting_btn_cancle = (Button) cv_dialog_view.findViewById(ViewIds4.dialog_info_hide_icon_cancle);
                        CheckedTextView dialog_fake_lock_checkbox = (CheckedTextView) view2.findViewById(ViewIds4.fake_lock_checkbox);

                        ((ScrollView) cv_dialog_view.findViewById(ViewIds4.dialog_info_hide_icon_scrollview)).addView(view2);

                        Dialog dialog = new Dialog(((AppLockerActivity) adapter.host).activityContext);
                        // A transparent decor background leaves the inflated layout as the visible
                        // frame.
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                        dialog.setContentView(cv_dialog_view);
                        dialog.show();

                        // Both nested listeners get this listener as target so that type 6 can
                        // reach the adapter; the OK button goes to SetupHost with the checkbox,
                        // app entry and dialog.
                        dialog_fake_lock_checkbox.setOnClickListener(new ActionClickListener3(5, this, dialog_fake_lock_checkbox));
                        dialog_fake_lock_setting_btn_ok.setOnClickListener(new SetupHost(this, dialog_fake_lock_checkbox, appInfo, dialog, 1));
                        dialog_fake_lock_setting_btn_cancle.setOnClickListener(new ActionClickListener3(6, this, dialog));
                    } else {
                        ((AppLockerActivity) adapter.host).lockManager.updateNote(appInfo, 1);
                        ((ListItemHolder) payload).subtitle.setBackgroundResource(DrawableRes.bg_button_normal_2018);
                    }
                }
                return;
            }
            case 8: {
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                // Types 8 and 10 both place a call, here to the number held in the entry's name
                // field and in type 10 to the string payload.
                AppUtils2.callNumber(adapter.context, ((FileEntry) payload).name);
                return;
            }
            case 9: {
                ((Dialog) payload).dismiss();
                ((CallLogImportTask) target).activity.finish();
                return;
            }
            case 10: {
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                AppUtils2.callNumber(adapter.context, (String) payload);
                return;
            }
            case 11: {
                ((Dialog) payload).dismiss();
                return;
            }
            case 12: {
                ((Dialog) payload).dismiss();
                return;
            }
            case 13: {
                final SmsPrivateActivity activity;
                // Records which package is the default SMS app at this moment under default_sms,
                // before the change request is sent.
                PreferenceStore prefs = PreferenceStore.getInstance(((SmsPrivateActivity) ((ContextMenuLongClickListener) ((ItemClickListener) target).target).activity).activity);
                prefs.putString3("default_sms",
                        Telephony.Sms.getDefaultSmsPackage(((SmsPrivateActivity) ((ContextMenuLongClickListener) ((ItemClickListener) target).target).activity).activity));

                activity = ((SmsPrivateActivity) ((ContextMenuLongClickListener) ((ItemClickListener) target).target).activity);
                // Asks for this app's package to become the default SMS app; the result returns to
                // the activity with request code 11.
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);

                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,
                        ((SmsPrivateActivity) ((ContextMenuLongClickListener) ((ItemClickListener) target).target).activity).activity.getPackageName());
                ((SmsPrivateActivity) ((ContextMenuLongClickListener) ((ItemClickListener) target).target).activity).startActivityForResult(intent, 11);
                ((Dialog) payload).dismiss();
                // Flags the activity for a refresh; type 14 repeats this path without recording
                // the previous default.
                activity.needsRefresh = true;
                return;
            }
            case 14: {
                final SmsPrivateActivity activity;
                activity = ((SmsPrivateActivity) ((ContextMenuLongClickListener) target).activity);
                Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);

                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,
                        ((SmsPrivateActivity) ((ContextMenuLongClickListener) target).activity).activity.getPackageName());
                ((SmsPrivateActivity) ((ContextMenuLongClickListener) target).activity).startActivityForResult(intent, 11);
                ((Dialog) payload).dismiss();
                activity.needsRefresh = true;
                return;
            }
            // Types 15 and 16 finish the import activity, reached through the task's target or
            // host, and then dismiss the dialog.
            case 15: {
                ((SmsPrivateImportActivity) ((DataLoadTask2) target).target).finish();
                ((Dialog) payload).dismiss();
                return;
            }
            case 16: {
                ((SmsPrivateThreadImportActivity) ((BackgroundTask3) target).host).finish();
                ((Dialog) payload).dismiss();
                return;
            }
            case 17: {
                // The checkbox is looked up inside the clicked row view, so this listener must be
                // set on a row whose layout contains it.
                CompoundButton cb = (CheckBox) view.findViewById(ViewIds2.cb_row_main_bms_check_box);
                ContactItem contact = (ContactItem) payload;
                // The contact's selected flag and the checkbox are flipped together so they stay
                // in step.
                if (contact.selected) {
                    contact.selected = false;
                    cb.setChecked(false);
                } else {
                    contact.selected = true;
                    cb.setChecked(true);
                }

                // Recounts the selected contacts over all adapter items on each click. For
                // example, 3 selected gives an enabled button with the import label followed by "
                // (3)"; 0 disables the button and drops the count.
                int count = 0;
                for (int i = 0; i < ((ArrayList) ((MultiViewAdapter) target).items).size(); i++) {
                    if (((ContactItem) ((ArrayList) ((MultiViewAdapter) target).items).get(i)).selected) {
                        count++;
                    }
                }

                if (count > 0) {
                    ((SmsPrivateThreadImportActivity) ((MultiViewAdapter) target).activity).importButton.setEnabled(true);
                    ((SmsPrivateThreadImportActivity) ((MultiViewAdapter) target).activity).importButton
                            .setText(((SmsPrivateThreadImportActivity) ((MultiViewAdapter) target).activity).getResources()
                                    .getString(LockStringIds.button_import) + " (" + count + ")");
                } else {
                    ((SmsPrivateThreadImportActivity) ((MultiViewAdapter) target).activity).importButton.setEnabled(false);
                    ((SmsPrivateThreadImportActivity) ((MultiViewAdapter) target).activity).importButton
                            .setText(((SmsPrivateThreadImportActivity) ((MultiViewAdapter) target).activity).getResources()
                                    .getString(LockStringIds.button_import));
                }
                return;
            }
            case 18: {
                ((AlertDialog) payload).dismiss();
                return;
            }
            // Type 18 and any unmatched type both treat payload as an AlertDialog and dismiss it.
            default: {
                ((AlertDialog) payload).dismiss();
            }
        }
    }

    /**
     * Builds a type-1 listener whose payload is a home-button menu item titled from the entry; it
     * is created once here and reused on every click.
     */
    public ActionClickListener3(MenuEntry menuEntry) {
        type = 1;
        target = menuEntry;
        payload = new ActionMenuItem(menuEntry.view.getContext(), 0, android.R.id.home, 0, 0, menuEntry.title);
    }
}
