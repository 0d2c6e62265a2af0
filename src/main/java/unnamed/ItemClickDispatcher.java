/*
 * Routes item taps from many list, grid and menu screens to handling for that screen, chosen by
 * the integer actionType given at construction. onItemClick casts the stored host to the type that
 * actionType expects. It then either handles the tap inline or calls one private helper, which
 * reads the host's list fields at the tapped position. Handlers change host state directly
 * (selection flags, button text, adapters, lists) and open dialogs, activities or background
 * tasks. The host must match the type its actionType expects, or the cast throws
 * ClassCastException at tap time. Any actionType outside 0 to 28 takes the default image-import
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.braverex.antispam.CallLogSmsActivity;
import com.braverex.antispam.ListRuleSpamActivity;
import com.braverex.antispam.PrivateDiaryActivity;
import com.braverex.antispam.SpamDiaryActivity;
import com.braverex.antivirus.IgnoreAppsList;
import com.braverex.antivirus.MalwareListActivity;
import com.braverex.antivirus.MoreInfomationAboutMalware;
import com.braverex.bms.disturbblock.ads.AdsBlockDiaryActivity;
import com.braverex.bms.disturbblock.ads.AdsDetectorActivity;
import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;
import com.braverex.bms.disturbblock.notification.ui.WhiteListAppBlockNotifyActivity;
import com.braverex.privacy.PrivacyActivity;
import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.applock.ImageCaptureShow;
import com.braverex.safebox.applock.ListImageCaptureActivity;
import com.braverex.safebox.applock.SelectAppActivity;
import com.braverex.safebox.applock.notification.BlockNotificationActivity;
import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.call.CallLogPrivateImportActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FilePrivateImportActivity;
import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.file.FolderPrivateImportActivity;
import com.braverex.safebox.file.FolderPrivateOpenActivity;
import com.braverex.safebox.file.FolderZipOpen;
import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.image.ImagePrivateViewPagerActivity;
import com.braverex.safebox.image.SendActionImageImportActivity;
import com.braverex.safebox.message.BkavMessageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Lớp này được dùng làm {@link AdapterView.OnItemClickListener} cho nhiều Activity
 * (chống spam, diệt virus, chặn quảng cáo/thông báo, hộp riêng tư, ...).
 *
 * Giá trị actionType chọn cách xử lý vị trí item và view được chạm cho Activity host tương ứng.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

	/**
	 * Read on every tap rather than once, so changing this public field changes how later taps on
	 * the same listener are handled.
	 */
	public int actionType;
    /**
     * Kept as Object and cast inside each branch. For actionType 13 and 21 it is a
     * ContextMenuLongClickListener, whose activity field holds the real screen.
     */
    public final Object host;

    @SuppressWarnings("unchecked")
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Every case is a separate block, so each can declare its own local named host with a
    	// different static type.
    	switch (this.actionType) {
            case 0: {
                // Passing true to setQuery submits the text at once, so the search runs from this
                // single tap with no extra key press.
                SearchView host = (SearchView) this.host;
                // The tapped suggestion becomes the submitted query (SearchView keeps its own
                // suggestion handling private).
                host.setQuery(host.getSuggestionsAdapter().convertToString((android.database.Cursor) host.getSuggestionsAdapter().getItem(position)), true);
                break;
            }
            case 1: {
                // Returns the tapped number and name to the screen that started this one for a
                // result, then closes.
                CallLogSmsActivity host = (CallLogSmsActivity) this.host;
                try {
                    CallLogItem callLog;
                    // addType 1 picks from the call log list and any other value from the SMS
                    // list, so position must index whichever list the adapter shows.
                    if (host.addType == 1) {
                        callLog = (CallLogItem) host.callLogList.get(position);
                    } else {
                        callLog = (CallLogItem) host.smsList.get(position);
                    }
                    ArrayList<String> phoneNumber = new ArrayList<>();
                    // The number goes through AppUtils2.stripPunctuation before it is returned.
                    // The name is returned as stored.
                    phoneNumber.add(AppUtils2.stripPunctuation(callLog.number));
                    ArrayList<String> phoneName = new ArrayList<>();
                    phoneName.add(callLog.name);
                    // Both extras are single-element ArrayList<String> values, so the receiver
                    // reads them as lists, not plain strings.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("contact_add_phone_number", phoneNumber);
                    returnIntent.putExtra("contact_add_phone_name", phoneName);
                    // setResult has to come before finish, or the caller gets no data. Any
                    // exception, such as a position past the list end, is printed and the screen
                    // stays open.
                    host.setResult(Activity.RESULT_OK, returnIntent);
                    host.finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // Asks before removing a rule. ruleListType 1 and 2 name the rule by its number,
                // any other value by its keyword, and each type uses its own closing string.
                ListRuleSpamActivity host = (ListRuleSpamActivity) this.host;
                try {
                    final SpamRuleItem item = (SpamRuleItem) host.ruleList.get(position);
                    String message = "";
                    if (host.ruleListType == 1) {
                        message = host.getString(AppStringRes.remove) + " <b>" + item.number + "</b> " + host
                                .getString(AppStringRes.click_to_remove_black);
                    } else if (host.ruleListType == 2) {
                        message = host.getString(AppStringRes.remove) + " <b>" + item.number + "</b> " + host
                                .getString(AppStringRes.click_to_remove_white);
                    } else {
                        message = host.getString(AppStringRes.remove) + " <b>" + item.keyword + "</b> " + host.getString
                                (AppStringRes.click_to_remove_words);
                    }

                    // The item is captured as final and passed into the ProxyTask callback with
                    // code 11, so the confirm step acts on this exact rule even if the list
                    // changes meanwhile.
                    AppUtils2.showDialogWithCallback(host, message, new ProxyTask(11, this, item));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                // selectedEntry is stored on the host before the dialog opens, so the callback
                // built from ActionDispatcher code 18 can read the chosen entry later.
                PrivateDiaryActivity host = (PrivateDiaryActivity) this.host;
                try {
                    host.selectedEntry = (EncodedRecord) (host.adapter.getItem(position));
                    // Defaults to the blocked-call wording. Type 1 switches to the blocked-SMS
                    // wording, while okText is the same in both cases.
                    String message = host.getString(AppStringRes.block_call_from) + "<b>" + host.selectedEntry
                            .name + "</b>" + host.getString(AppStringRes.vao_luc) + "<b>" + host.selectedEntry
                                    .timeText + "</b>";
                    String okText = host.getString(AppStringRes.removeFromLog);
                    if (host.selectedEntry.type == 1) {
                        okText = host.getString(AppStringRes.removeFromLog);
                        message = host.getString(AppStringRes.block_sms_from) + "<b>" + host.selectedEntry
                                .name + "</b>" + host.getString(AppStringRes.vao_luc) + "<b>" + host.selectedEntry
                                        .timeText + "</b>";
                    }

                    AppUtils2.showFullDialog(host, okText, message, host.getString(StringIds2.ok), host.getString
                            (AppStringRes.spam_ignore), new ActionDispatcher(this, 18));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                // Entry types 1 to 4 each get their own message. Any other type leaves the message
                // empty and falls through every later branch, so no dialog opens.
                SpamDiaryActivity host = (SpamDiaryActivity) this.host;
                try {
                    host.selectedEntry = (EncodedRecord) (host.adapter.getItem(position));
                    String message = "";
                    if (host.selectedEntry.type == 1) {
                        message = host.getString(AppStringRes.notify_set_non_spam);
                    } else if (host.selectedEntry.type == 2) {
                        message = host.getString(AppStringRes.block_call_from) + "<b>" + host.selectedEntry
                                .name + "</b>" + host.getString(AppStringRes.vao_luc) + "<b>" + host.selectedEntry
                                        .timeText + "</b>";
                    } else if (host.selectedEntry.type == 3) {
                        message = host.getString(AppStringRes.block_sms_from) + "<b>" + host.selectedEntry
                                .name + "</b>" + host.getString(AppStringRes.vao_luc) + "<b>" + host.selectedEntry
                                        .timeText + "</b>";
                    } else if (host.selectedEntry.type == 4) {
                        message = host.getString(AppStringRes.block_call_from) + "<b>" + host.selectedEntry
                                .name + "</b>" + host.getString(AppStringRes.vao_luc) + "<b>" + host.selectedEntry
                                        .timeText + "</b>";
                    }
                    // Types 1 and 2 use an InfoDialog with recovery and delete buttons but
                    // different listeners (DialogCallbackOnce code 0 versus ActionDispatcher code
                    // 19). Types 3 and 4 share one full dialog with DialogCallbackOnce code 1.
                    if (host.selectedEntry.type == 1) {
                        InfoDialog infoDialog = new InfoDialog(host, message, host.getString(AppStringRes.recovery),
                                host.getString(AppStringRes.delete));
                        infoDialog.listener = new DialogCallbackOnce(this, 0);
                        infoDialog.show();
                    } else if (host.selectedEntry.type == 2) {
                        InfoDialog infoDialog = new InfoDialog(host, message, host.getString(AppStringRes.recovery),
                                host.getString(AppStringRes.delete));
                        infoDialog.listener = new ActionDispatcher(this, 19);
                        infoDialog.show();
                    } else if (host.selectedEntry.type == 3 || host
                            .selectedEntry.type == 4) {
                        String okText = host.getString(AppStringRes.removeFromLog);
                        AppUtils2.showFullDialog(host, okText, message, host.getString(StringIds2.ok), host.getString
                                (AppStringRes.spam_ignore), new DialogCallbackOnce(this, 1));
                    }
                } catch (RuntimeException e) {
                    // Unlike case 3, runtime exceptions are rethrown after printing, so they reach
                    // the caller. Only checked exceptions are swallowed.
                    e.printStackTrace();
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                IgnoreAppsList host = (IgnoreAppsList) this.host;
                // The question embeds the app's name in bold tags. Confirm and cancel are the yes
                // and no strings.
                String message = host.getString(AntivirusStringIds.ask_remove_ignore_list) + " <b>" + ((IgnoreAppItem) host
                        .ignoredApps.get(position)).appName + "</b> " + host
                                .getString(AntivirusStringIds.from_ignore_list) + "?";
                // The tapped position, not the item, is handed to ConfirmCallback, so removal
                // depends on ignoredApps keeping the same order until the user answers.
                AppUtils2.showFullDialog(host, host.getString(AntivirusStringIds.recommendation), message, host
                        .getString(StringIds2.yes), host.getString(StringIds2.no), new ConfirmCallback(this, position));
                break;
            }
            case 6: {
                this.handleMalwareItemClick(position);
                break;
            }
            case 7: {
                // Opens the system settings for the package of the tapped block-diary entry, using
                // the application context rather than the activity.
                AdsBlockDiaryActivity host = (AdsBlockDiaryActivity) this.host;
                AdsBlockInfo adsBlockInfo = (AdsBlockInfo) host.entries.get(position);
                Context context = host.getApplicationContext();
                String idPackage = adsBlockInfo.packageName;
                AppUtils2.openAppSettings(context, idPackage);
                break;
            }
            case 8: {
                AdsDetectorActivity host = (AdsDetectorActivity) this.host;
                // Indexes the static AdsDetectorActivity.adsList, not a field of the host
                // instance, so position must match that shared list.
                AdsBlockInfo adsBlockInfo = (AdsBlockInfo) AdsDetectorActivity.adsList.get(position);
                Context context = host.getApplicationContext();
                String idPackage = adsBlockInfo.packageName;
                AppUtils2.openAppSettings(context, idPackage);
                break;
            }
            case 9: {
                NotificationsListActivity host = (NotificationsListActivity) this.host;
                // Tries to replay the notification's own PendingIntent, keyed by item id in a
                // static map, and otherwise falls back to launching the app.
                NotificationBlockItem item = (NotificationBlockItem) host.notificationItems.get(position);
                long notificationId = item.id;
                PendingIntent pendingIntent = (PendingIntent) NotificationsListActivity.pendingIntents.get(notificationId);
                if (pendingIntent != null) {
                    try {
                        // Sent with request code 0 and an empty fill-in Intent. A cancelled intent
                        // is only printed and does not trigger the launch fallback.
                        pendingIntent.send((NotificationsListActivity) this.host, 0, new Intent());
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String packageName = item.packageName;
                        // getLaunchIntentForPackage returns null for packages without a launcher
                        // entry. startActivity then throws, and the empty catch hides it.
                        host.appContext.startActivity(host.appContext.getPackageManager().getLaunchIntentForPackage(packageName));
                    } catch (Exception ignored) {
                    }
                }

                // Runs on every path, including when neither the PendingIntent nor the launch
                // succeeded.
                host.onNotificationClicked(item);
                break;
            }
            case 10: {
                // Cases 10 to 28 delegate to the private helpers below. Each helper casts
                // this.host itself.
                this.toggleWhiteListCheck(view, position);
                break;
            }
            case 11: {
                this.openPrivacyAppSettings(position);
                break;
            }
            case 12: {
                this.toggleAppLockCheck(view, position);
                break;
            }
            case 13: {
                this.unlockApp(position);
                break;
            }
            case 14: {
                this.openImageCapture(position);
                break;
            }
            case 15: {
                this.toggleSelectAppCheck(view, position);
                break;
            }
            case 16: {
                this.removeBlockedNotification(position);
                break;
            }
            case 17: {
                this.onCallLogPrivateRowClick(view, position);
                break;
            }
            case 18: {
                this.callLogDetailAction();
                break;
            }
            case 19: {
                this.toggleCallLogImportCheck(view, position);
                break;
            }
            case 20: {
                this.onContactPrivateRowClick(view, position);
                break;
            }
            case 21: {
                this.onContactMenuAction(position);
                break;
            }
            case 22: {
                this.onFilePrivateItemClick(position);
                break;
            }
            case 23: {
                this.onFileImportItemClick(position);
                break;
            }
            case 24: {
                this.onFolderPrivateItemClick(position);
                break;
            }
            case 25: {
                this.onFolderImportItemClick(position);
                break;
            }
            case 26: {
                this.onFolderOpenItemClick(position);
                break;
            }
            case 27: {
                this.onFolderZipItemClick(position);
                break;
            }
            case 28: {
                this.onImagePrivateItemClick(view, position);
                break;
            }
            // Catches every actionType not listed above, including negative values, not just 29.
            default: {
                this.toggleImageImportCheck(view, position);
                break;
            }
        }
    }

    /**
     * Does no checking. A wrong pairing of host and actionType only shows up as a
     * ClassCastException when an item is tapped.
     */
    public ItemClickDispatcher(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    /**
     * These constructors fix the action code for screens that pass only themselves. For example,
     * FolderZipOpen maps to 27, which routes to onFolderZipItemClick.
     */
    public ItemClickDispatcher(FolderZipOpen host) {
        this(host, 27);
    }

    public ItemClickDispatcher(FolderPrivateImportActivity host) {
        this(host, 25);
    }

    public ItemClickDispatcher(FolderPrivateActivity host) {
        this(host, 24);
    }

    public ItemClickDispatcher(FilePrivateImportActivity host) {
        this(host, 23);
    }

    public ItemClickDispatcher(SpamDiaryActivity host) {
        this(host, 4);
    }

    /**
     * Holds the lock on threatItems while reading, so the lookup cannot run alongside other code
     * that locks the same list. itemType 2 opens system app details, itemType 1 opens the threat
     * detail screen, and other types do nothing.
     */
    private void handleMalwareItemClick(int position) {
        MalwareListActivity host = (MalwareListActivity) this.host;
        synchronized (host.threatItems) {
            MalwareItem item = (MalwareItem) host.threatItems.get(position);

            if (item.itemType == 2) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package: URI from the item's package name, which the application
                // details settings screen needs to pick the app.
                intent.setData(Uri.fromParts("package", item.packageName, null));
                host.startActivity(intent);
                return;
            }

            if (item.itemType != 1) {
                return;
            }

            Intent i = new Intent(host.getApplicationContext(), MoreInfomationAboutMalware.class);
            Bundle bundle = new Bundle();
            // The "package" key carries item.path, not packageName, and is_file_app is always 1 on
            // this path.
            bundle.putString("package", item.path);
            // The display name comes from ScanUtil.buildThreatName, combining the malware type
            // with the signature name.
            String malwareName = ScanUtil.buildThreatName(item.malwareType, host.getApplicationContext(), item.signatureName);
            bundle.putString("malware_name", malwareName);
            bundle.putInt("is_file_app", 1);
            bundle.putInt("malware_type", item.malwareType);
            i.putExtras(bundle);
            // Started for a result with request code 1, so the list screen can react when the
            // detail screen returns.
            host.startActivityForResult(i, 1);
        }
    }

    /**
     * Does not touch the checkbox. It stores the opposite of its current state in checkedStates
     * and lets notifyDataSetChanged redraw the row from that list. For example, a checked box
     * stores false at position.
     */
    private void toggleWhiteListCheck(View view, int position) {
        WhiteListAppBlockNotifyActivity host = (WhiteListAppBlockNotifyActivity) this.host;
        CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.cb_row_item_app_white_list_disturb_block_check);
        boolean enable = checkBox.isChecked();
        if (enable) {
            host.checkedStates.set(position, false);
        } else {
            host.checkedStates.set(position, true);
        }
        host.adapter.notifyDataSetChanged();
    }

    /**
     * Opens the system application details page for the tapped app. Any failure, including a bad
     * position, is printed and ignored.
     */
    private void openPrivacyAppSettings(int position) {
        try {
            PrivacyActivity host = (PrivacyActivity) this.host;
            AppItem2 appItem = (AppItem2) host.listItem.get(position);
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", appItem.packageName, null);
            intent.setData(uri);
            host.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only acts when editMode is 1. A null entry at position is skipped. The model flag and the
     * visible checkbox are flipped together so they never disagree.
     */
    private void toggleAppLockCheck(View view, int position) {
        AppLockerActivity host = (AppLockerActivity) this.host;
        ListEntry entry = (ListEntry) host.appItems.get(position);
        if (entry != null) {
            AppLockItem item = (AppLockItem) entry.data;
            if (host.editMode == 1) {
                CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_lock_app_check_box);
                if (item.checked) {
                    item.checked = false;
                    checkBox.setChecked(false);
                } else {
                    item.checked = true;
                    checkBox.setChecked(true);
                }
                // Recounts every checked item in the whole list on each tap instead of tracking a
                // running total. With 3 checked, the button reads the unlock label plus " (3)";
                // with 0 it is disabled and shows the plain label.
                int count = 0;
                for (ListEntry s : (ArrayList<ListEntry>) host.appItems) {
                    AppLockItem checkItem = (AppLockItem) s.data;
                    if (checkItem.checked) {
                        count++;
                    }
                }
                if (count > 0) {
                    host.unlockButton.setEnabled(true);
                    host.unlockButton.setText(host.getResources().getString(LockStringIds.lock_unlock) + " (" +
                            count + ")");
                } else {
                    host.unlockButton.setEnabled(false);
                    host.unlockButton.setText(host.getResources().getString(LockStringIds.lock_unlock));
                }
            }
        }
    }

    /**
     * Here position is the context-menu choice, not a list row. The row comes from
     * activity.pendingFlag, so that must be set when the menu opens, and only choice 0 does
     * anything.
     */
    private void unlockApp(int position) {
        ContextMenuLongClickListener host = (ContextMenuLongClickListener) this.host;
        AppLockerActivity activity = (AppLockerActivity) host.activity;
        ListEntry entry = (ListEntry) activity.appItems.get(activity.pendingFlag);
        final AppLockItem item = (AppLockItem) entry.data;
        if (position == 0) {
            long appId = item.id;
            // The list entry is removed only when deleteById reports at least one row removed, so
            // a failed delete leaves the screen unchanged.
            if (activity.lockManager.deleteById(appId) > 0) {
                activity.appItems.remove(entry);

                // Xoá ứng dụng khỏi danh sách bị khoá
                activity.adapter = new MultiTypeRowAdapter(
                        activity, activity.activityContext,
                        LayoutIds.row_lock_app, activity.appItems, 6);
                // A new adapter is built and set, rather than notifying the old one, so the list
                // reflects the removal at once.
                activity.listView.setAdapter(activity.adapter);
                // When the last locked app is removed, the empty layout is shown and the list
                // hidden. Edit mode is left, and key_protect_has_app is stored as false.
                if (activity.adapter.isEmpty()) {
                    activity.descriptionLayout.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                    if (activity.editMode == 1) {
                        activity.editMode = 0;
                        activity.editLayout.setVisibility(View.GONE);
                    }
                    activity.addHelpLayout.setVisibility(View.VISIBLE);
                    activity.prefs.putBoolean2("key_protect_has_app", false);
                }
                activity.usageAccessDialog.dismiss();

                // The toast text is built with String.format, so the lock_unlocked string must
                // contain a format slot for the app name.
                String toastText = String.format(activity.activityContext.getResources()
                        .getString(LockStringIds.lock_unlocked), item.name);
                Toast.makeText(activity.activityContext, toastText, Toast.LENGTH_SHORT).show();

                // Runs after every successful removal, so the changed lock list is queued for
                // backup.
                BackupHelper.startAutoUpload(activity.activityContext);
            }
        }
    }

    private void openImageCapture(int position) {
        ListImageCaptureActivity host = (ListImageCaptureActivity) this.host;
        Intent i = new Intent(host.getApplicationContext(), ImageCaptureShow.class);
        // Only the tapped index is passed. The capture screen has to look up the image itself
        // under the position_image key.
        i.putExtra("position_image", position);
        host.startActivity(i);
    }

    /**
     * Same toggle-and-count pattern as the lock list, but with no edit-mode check and with the
     * lock button. Any exception is silently dropped.
     */
    private void toggleSelectAppCheck(View view, int position) {
        try {
            SelectAppActivity host = (SelectAppActivity) this.host;
            ListEntry entry = (ListEntry) host.appItems.get(position);
            if (entry != null) {
                AppLockItem item = (AppLockItem) entry.data;
                CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_lock_app_check_box);
                if (item.checked) {
                    item.checked = false;
                    checkBox.setChecked(false);
                } else {
                    item.checked = true;
                    checkBox.setChecked(true);
                }
                // Counts across all entries. For example, 2 checked gives the lock label plus "
                // (2)", and 0 disables the button.
                int count = 0;
                for (Object s : host.appItems) {
                    AppLockItem item1 = (AppLockItem) ((ListEntry) s).data;
                    if (item1.checked) {
                        count++;
                    }
                }
                if (count > 0) {
                    host.lockButton.setEnabled(true);
                    host.lockButton.setText(host.getResources().getString(LockStringIds.lock_lock)
                            + " (" + count + ")");
                } else {
                    host.lockButton.setEnabled(false);
                    host.lockButton.setText(host.getResources().getString(LockStringIds.lock_lock));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The row leaves the on-screen list before the database delete runs, so it disappears even if
     * the delete throws, since that error is ignored.
     */
    private void removeBlockedNotification(int position) {
        final BlockNotificationActivity host = (BlockNotificationActivity) this.host;
        final BlockedNotificationItem item = (BlockedNotificationItem) host.notifications.get(position);
        host.notifications.remove(position);
        host.adapter.notifyDataSetChanged();
        String packageName = item.packageName;
        // Called with the application context before openNotificationDb. Its return value is not
        // used.
        AppDatabaseHelper.getNotificationHelper(host.getApplicationContext());
        try {
            AppDatabaseHelper.openNotificationDb();
            // The package name is bound as a parameter. Every stored row for that package is
            // deleted, not just the tapped notification.
            AppDatabaseHelper.notificationDb.execSQL(
                    "DELETE FROM Notifications WHERE Notification_Package_Name=?", new Object[]{packageName});
        } catch (Exception ignored) {
        }
        // The app is opened only if it has a launch intent. The change is still reported through
        // onNotificationsChanged either way.
        Intent i = host.getPackageManager().getLaunchIntentForPackage(packageName);
        if (i != null) {
            host.startActivity(i);
        }
        AppUtils.onNotificationsChanged(host.getApplicationContext());
    }

    /**
     * In mode 1 a tap toggles selection. In any other mode it opens the detail screen for the
     * number stored in the entry's name field.
     */
    private void onCallLogPrivateRowClick(View view, int position) {
        CallLogPrivateActivity host = (CallLogPrivateActivity) this.host;
        FileEntry entry = (FileEntry) host.callLogs.get(position);
        if (host.mode == 1) {
            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_calllog_private_check_box);
            if (entry.selected) {
                entry.selected = false;
                checkBox.setChecked(false);
            } else {
                entry.selected = true;
                checkBox.setChecked(true);
            }
            boolean enable = false;
            // The scan stops at the first selected entry, since only whether any is selected
            // matters. Delete and restore are then enabled or disabled together.
            for (int i = 0; i < host.callLogs.size(); i++) {
                if (((FileEntry) host.callLogs.get(i)).selected) {
                    enable = true;
                    break;
                }
            }
            if (enable) {
                host.deleteButton.setEnabled(true);
                host.restoreButton.setEnabled(true);
                host.restoreButton.setText(host.getResources().getString(LockStringIds.button_restore));
            } else {
                host.deleteButton.setEnabled(false);
                host.restoreButton.setEnabled(false);
                host.restoreButton.setText(host.getResources().getString(LockStringIds.button_restore));
            }
        } else {
            String number = ((FileEntry) host.callLogs.get(position)).name;
            // If findContact finds no match, the number itself is sent as extra_name, so the
            // detail screen always gets a non-empty title.
            ThreadInfo threadInfo = host.dbHelper.findContact(host.self, number);
            Intent intent = new Intent(host, CallLogPrivateDetailActivity.class);
            if (threadInfo != null) {
                intent.putExtra("extra_phone_number", number);
                intent.putExtra("extra_name", threadInfo.name);
            } else {
                intent.putExtra("extra_phone_number", number);
                intent.putExtra("extra_name", number);
            }
            host.startActivity(intent);
        }
    }

    /**
     * Ignores the tapped position. Every row calls the single number held in host.phoneNumber.
     */
    private void callLogDetailAction() {
        CallLogPrivateDetailActivity host = (CallLogPrivateDetailActivity) this.host;
        AppUtils2.callNumber(host, host.phoneNumber);
    }

    /**
     * Toggles with no mode check and counts every selected entry. For example, 4 selected gives
     * the import label plus " (4)", and 0 disables the button.
     */
    private void toggleCallLogImportCheck(View view, int position) {
        CallLogPrivateImportActivity host = (CallLogPrivateImportActivity) this.host;
        FileEntry entry = (FileEntry) host.callLogs.get(position);
        CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_calllog_private_check_box);
        if (entry.selected) {
            entry.selected = false;
            checkBox.setChecked(false);
        } else {
            entry.selected = true;
            checkBox.setChecked(true);
        }
        int count = 0;
        for (int i = 0; i < host.callLogs.size(); i++) {
            if (((FileEntry) host.callLogs.get(i)).selected) {
                count++;
            }
        }
        if (count > 0) {
            host.importButton.setEnabled(true);
            host.importButton.setText(host.getResources().getString(LockStringIds.button_import) + " (" + count + ")");
        } else {
            host.importButton.setEnabled(false);
            host.importButton.setText(host.getResources().getString(LockStringIds.button_import));
        }
    }

    /**
     * editMode 1 toggles the contact's flagged state. Otherwise the contact's detail screen opens,
     * with the timestamp field passed as extra_id.
     */
    private void onContactPrivateRowClick(View view, int position) {
        try {
            ContactPrivateActivity host = (ContactPrivateActivity) this.host;
            RecordEntry recordEntry = (RecordEntry) host.contacts.get(position);
            if (host.editMode == 1) {
                CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_contact_private_check_box);
                if (recordEntry.flagged) {
                    recordEntry.flagged = false;
                    checkBox.setChecked(false);
                } else {
                    recordEntry.flagged = true;
                    checkBox.setChecked(true);
                }
                // Delete and restore share one enabled state. The restore text is reset to the
                // plain label with no count.
                boolean enable = false;
                for (int i = 0; i < host.contacts.size(); i++) {
                    if (((RecordEntry) host.contacts.get(i)).flagged) {
                        enable = true;
                        break;
                    }
                }
                if (enable) {
                    host.deleteButton.setEnabled(true);
                    host.restoreButton.setEnabled(true);
                    host.restoreButton.setText(host.getResources().getString(LockStringIds.button_restore));
                } else {
                    host.deleteButton.setEnabled(false);
                    host.restoreButton.setEnabled(false);
                    host.restoreButton.setText(host.getResources().getString(LockStringIds.button_restore));
                }
            } else {
                Intent i = new Intent(host, ContactPrivateDetailActivity.class);
                // Starts in a new task with the enter animation turned off by
                // overridePendingTransition(0, 0). Exceptions in this method are swallowed.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("extra_phone_number", recordEntry.value);
                i.putExtra("extra_name", recordEntry.name);
                i.putExtra("extra_id", recordEntry.timestamp);
                i.putExtra("extra_is_new_contact", false);
                host.startActivity(i);
                host.overridePendingTransition(0, 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * position is the chosen menu action from 0 to 4, and the contact is found by the index held
     * in activity.selectedCount. Other positions do nothing and leave the dialog open.
     */
    private void onContactMenuAction(int position) {
        ContextMenuLongClickListener host = (ContextMenuLongClickListener) this.host;
        ContactPrivateActivity activity = (ContactPrivateActivity) host.activity;
        RecordEntry entry = (RecordEntry) activity.contacts.get(activity.selectedCount);
        final String name = entry.name;
        final String value = entry.value;
        final ArrayList<RecordEntry> contactEntries = new ArrayList<>();
        contactEntries.add(entry);
        switch (position) {
            case 0:
                // Actions 0 and 1 go through the static ContactPrivateActivity.instance rather
                // than the activity from the listener, so that instance must be set while the menu
                // is shown.
                AppUtils2.callNumber(ContactPrivateActivity.instance, value);
                ContactPrivateActivity.dialog.dismiss();
                break;
            case 1:
                DatabaseHelper db = DatabaseHelper.getInstance(ContactPrivateActivity.instance);
                Intent intent = new Intent(ContactPrivateActivity.instance, BkavMessageActivity.class);
                // The thread id for the number is looked up and set as the current thread before
                // the message screen starts, so both use the same id.
                int threadId = db.getThreadId(value);
                intent.putExtra("thread_id", threadId);
                intent.putExtra("number", value);
                intent.putExtra("open_from_contact", true);
                DatabaseHelper.setCurrentThread(threadId);
                ContactPrivateActivity.instance.startActivity(intent);
                ContactPrivateActivity.dialog.dismiss();
                break;
            case 2:
                Intent i = new Intent(activity, ContactPrivateDetailActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("extra_phone_number", value);
                i.putExtra("extra_name", name);
                i.putExtra("extra_id", entry.timestamp);
                i.putExtra("extra_is_new_contact", false);
                activity.startActivity(i);
                ContactPrivateActivity.dialog.dismiss();
                break;
            case 3:
                if (contactEntries.size() > 0) {
                    // The contact is removed from the in-memory list before the background task
                    // runs, so the list no longer shows it while the task works.
                    activity.contacts.removeAll(contactEntries);
                    ContactPrivateActivity.dialog.dismiss();
                    // Actions 3 and 4 differ only in the task's last argument (1 or 0) and in
                    // whether the task is stored in manager.primary or manager.secondary.
                    AsyncTask task = new ContactTask(activity, contactEntries, activity.updateHandler, 1);
                    ContactPrivateActivity.manager.primary = task;
                    task.execute(new Void[]{null, null, null});
                }
                break;
            case 4:
                if (contactEntries.size() > 0) {
                    activity.contacts.removeAll(contactEntries);
                    ContactPrivateActivity.dialog.dismiss();
                    AsyncTask task = new ContactTask(activity, contactEntries, activity.updateHandler, 0);
                    ContactPrivateActivity.manager.secondary = task;
                    task.execute(new Void[]{null, null, null});
                }
                break;
        }
    }

    /**
     * editMode 1 flips the file's active flag and adds it to or removes it from selectedFiles, so
     * that list matches the flags. editMode 0 decrypts the tapped file in a background task, and
     * other modes do nothing.
     */
    private void onFilePrivateItemClick(int position) {
        FilePrivateActivity host = (FilePrivateActivity) this.host;
        if (host.editMode == 1) {
            ((FileItem3) host.items.get(position)).active = !((FileItem3) host.items.get(position)).active;
            if (((FileItem3) host.items.get(position)).active) {
                host.selectedFiles.add((FileItem3) host.items.get(position));
            } else {
                host.selectedFiles.remove(host.items.get(position));
            }
            host.adapter.notifyDataSetChanged();
            // Restore is enabled only while at least one file is selected, which also covers a
            // null selection list.
            if (host.selectedFiles != null && host.selectedFiles.size() > 0) {
                host.restoreButton.setEnabled(true);
            } else {
                host.restoreButton.setEnabled(false);
            }
        } else if (host.editMode == 0) {
            // The task is kept in host.restoreTask so the screen can reach it later.
            host.restoreTask = new DecryptFileTask(host, host.activity, (FileItem3) host.items.get(position));
            host.restoreTask.execute();
        }
    }

    private void onFileImportItemClick(int position) {
        FilePrivateImportActivity host = (FilePrivateImportActivity) this.host;
        String fileName = ((FileImportItem) host.items.get(position)).name;
        String absolutePath;
        // Avoids a doubled separator. "/sdcard/" plus "a.txt" and "/sdcard" plus "a.txt" both give
        // "/sdcard/a.txt".
        if (host.currentPath.endsWith(File.separator)) {
            absolutePath = host.currentPath + fileName;
        } else {
            absolutePath = host.currentPath + File.separator + fileName;
        }
        File file = new File(absolutePath);
        // A row counts as a folder if the built path is a directory on disk or its type is 1. It
        // opens another instance of this screen at the item's own path field, not the built path.
        if (file.isDirectory() == true || ((FileImportItem) host.items.get(position)).type == 1) {
            Intent i = new Intent(host, FilePrivateImportActivity.class);
            String absolutePathItem = ((FileImportItem) host.items.get(position)).path;
            i.putExtra("path", absolutePathItem);
            host.startActivity(i);
            host.overridePendingTransition(0, 0);
        } else {
            ((FileImportItem) host.items.get(position)).selected = !((FileImportItem) host.items.get(position)).selected;
            host.adapter.notifyDataSetChanged();
            int count = 0;
            // Files are toggled, then every selected item in the list is counted. For example, 1
            // selected gives the import label plus " (1)".
            for (FileImportItem fichier : (ArrayList<FileImportItem>) host.items) {
                if (fichier.selected) {
                    count++;
                }
            }
            if (count > 0) {
                host.importButton.setEnabled(true);
                host.importButton.setText(host.getResources().getString(LockStringIds.button_import) + " (" +
                        count + ")");
            } else {
                host.importButton.setEnabled(false);
                host.importButton.setText(host.getResources().getString(LockStringIds.button_import));
            }
        }
    }

    /**
     * editMode 1 keeps selectedFolders in step with each entry's selected flag and enables restore
     * while the list is non-empty.
     */
    private void onFolderPrivateItemClick(int position) {
        FolderPrivateActivity host = (FolderPrivateActivity) this.host;
        if (host.editMode == 1) {
            ((BackupEntry) host.items.get(position)).selected = !((BackupEntry) host.items.get(position)).selected;
            if (((BackupEntry) host.items.get(position)).selected) {
                host.selectedFolders.add((BackupEntry) host.items.get(position));
            } else {
                host.selectedFolders.remove(host.items.get(position));
            }
            host.adapter.notifyDataSetChanged();
            if (host.selectedFolders != null && host.selectedFolders.size() > 0) {
                host.restoreButton.setEnabled(true);
            } else {
                host.restoreButton.setEnabled(false);
            }
        } else if (host.editMode == 0) {
            // Opens the folder's archive, passing its path and, under old_path, the item's mimeType
            // field, and finishes this screen.
            Intent i = new Intent(host.activity, FolderPrivateOpenActivity.class);
            i.putExtra("zip_file_extra", ((BackupEntry) host.items.get(position)).path);
            i.putExtra("old_path", ((BackupEntry) host.items.get(position))
                    .mimeType);
            host.startActivity(i);
            host.finish();
        }
    }

    /**
     * Only navigation is handled here. Taps on plain files that are not type 1 do nothing.
     */
    private void onFolderImportItemClick(int position) {
        FolderPrivateImportActivity host = (FolderPrivateImportActivity) this.host;
        String fileName = ((FileItem2) host.items.get(position)).name;
        String absolutePath;
        // Uses the same separator rule as the file import screen, so "/a/" and "/a" both become
        // "/a/" plus the name.
        if (host.currentPath.endsWith(File.separator)) {
            absolutePath = host.currentPath + fileName;
        } else {
            absolutePath = host.currentPath + File.separator + fileName;
        }
        File file = new File(absolutePath);
        if (file.isDirectory() == true || ((FileItem2) host.items.get(position)).type == 1) {
            Intent i = new Intent(host.getApplicationContext(), FolderPrivateImportActivity.class);
            String absolutePathItem = ((FileItem2) host.items.get(position)).path;
            i.putExtra("path", absolutePathItem);
            host.startActivity(i);
            host.overridePendingTransition(0, 0);
        }
    }

    /**
     * A file entry opens through FolderPrivateOpenTask only when the archive is valid. An invalid
     * archive does nothing visible, and an ArchiveException is just printed.
     */
    private void onFolderOpenItemClick(int position) {
        FolderPrivateOpenActivity host = (FolderPrivateOpenActivity) this.host;
        if (((FileItem) host.selected.get(position)).isDirectory == false) {
            try {
                if (host.zipFile.isValidArchive()) {
                    host.task = new FolderPrivateOpenTask(
                            host, host, (FileItem) host.selected.get(position));
                    host.task.execute();
                }
            } catch (ArchiveException e) {
                e.printStackTrace();
            }
        } else {
            // Folders open a new screen of the same class on the same archive. old_path grows by
            // "/" plus the entry's fileName, for example "docs" and "img" give "docs/img".
            Intent i = new Intent(host, FolderPrivateOpenActivity.class);
            i.putExtra("current_header", ((FileItem) host.selected
                    .get(position)).fileName);
            i.putExtra("zip_file_extra", host.zipFilePath);
            i.putExtra("old_path", host.oldPath + "/" + ((FileItem) host.selected
                    .get(position)).fileName);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.startActivity(i);
        }
    }

    /**
     * Same file-or-folder split as the private folder viewer, but it uses host.self as the context
     * and a ZipLoadTask for files.
     */
    private void onFolderZipItemClick(int position) {
        FolderZipOpen host = (FolderZipOpen) this.host;
        if (((FileItem) host.selected.get(position)).isDirectory == false) {
            try {
                if (host.zipFile.isValidArchive()) {
                    host.task = new ZipLoadTask(
                            host, host.self, (FileItem) host.selected.get(position));
                    host.task.execute();
                }
            } catch (ArchiveException e) {
                e.printStackTrace();
            }
        } else {
            Intent i = new Intent(host.self, FolderZipOpen.class);
            i.putExtra("current_header", ((FileItem) host.selected
                    .get(position)).fileName);
            i.putExtra("zip_file_extra", host.zipFilePath);
            // The new screen gets the same archive path plus old_path extended by "/" and the
            // folder name. For example, "a" and "b" give "a/b".
            i.putExtra("old_path", host.oldPath + "/" + ((FileItem) host.selected
                    .get(position)).fileName);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.self.startActivity(i);
        }
    }

    /**
     * viewMode 1 makes the tapped position the group index and swaps in the three-column detail
     * adapter. viewMode 2 either toggles selection or opens the pager, depending on editMode.
     */
    private void onImagePrivateItemClick(View view, int position) {
        ImagePrivateActivity host = (ImagePrivateActivity) this.host;
        if (host.viewMode == 1) {
            // Later taps in viewMode 2 index into selectedPaths at pageCount, so this must be set
            // before the mode switches.
            host.pageCount = position;
            host.gridView.setNumColumns(3);
            host.gridView.setAnimation(null);
            host.gridView.setAdapter(host.detailAdapter);
            host.viewMode = 2;
            // The static flag records the three-column state across instances of the screen.
            ImagePrivateActivity.threeColumnMode = true;
        } else if (host.viewMode == 2) {
            if (host.editMode == 1) {
                ImageView imageMask = (ImageView) view.findViewById(ViewIds4
                        .ivrow_gallery_image_private_image_mask);
                CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_gallery_image_private_check_box);
                // The enabled flag and count (the mask's visibility) are kept on the model, 0 for
                // visible and 8 for gone, so recycled rows redraw with the right state.
                if (((GalleryItem) ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).labels.get(position)).enabled) {
                    ((GalleryItem) ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).labels.get(position)).enabled = false;
                    checkBox.setChecked(false);
                    ((GalleryItem) ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).labels.get(position)).count = 8;
                    imageMask.setVisibility(View.GONE);
                } else {
                    ((GalleryItem) ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).labels.get(position)).enabled = true;
                    checkBox.setChecked(true);
                    ((GalleryItem) ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).labels.get(position)).count = 0;
                    imageMask.setVisibility(View.VISIBLE);
                }
                // Only the current group's labels are scanned, stopping at the first enabled one.
                // Restore and delete then share one enabled state.
                boolean enable = false;
                for (int i = 0; i < ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).labels.size(); i++) {
                    if (((GalleryItem) ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).labels.get(i)).enabled) {
                        enable = true;
                        break;
                    }
                }
                if (enable) {
                    host.restoreButton.setEnabled(true);
                    host.restoreButton.setText(host.getString(LockStringIds.button_restore));
                    host.deleteButton.setEnabled(true);
                } else {
                    host.restoreButton.setEnabled(false);
                    host.restoreButton.setText(host.getString(LockStringIds.button_restore));
                    host.deleteButton.setEnabled(false);
                }
            } else {
                Intent intent = new Intent(host, ImagePrivateViewPagerActivity.class);
                // Copies the group's types list into a String array for the pager extra. The
                // tapped position picks the first image shown.
                String[] images = new String[((RuleDataHolder) host.selectedPaths.get(host.pageCount)).types.size()];
                for (int i = 0; i < ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).types.size(); i++) {
                    images[i] = (String) ((RuleDataHolder) host.selectedPaths.get(host.pageCount)).types.get(i);
                }
                intent.putExtra("extra_images", images);
                intent.putExtra("extra_image_position", position);
                host.startActivity(intent);
            }
        }
    }

    /**
     * Used by the default branch. It flips the tapped item's enabled flag, checkbox, count field
     * and mask, then recounts enabled items across selectedItems for the import button. For
     * example, 5 enabled gives the import label plus " (5)".
     */
    private void toggleImageImportCheck(View view, int position) {
        ImageView imageMask = (ImageView) view.findViewById(ViewIds4
                .ivrow_gallery_image_private_image_mask);
        CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_gallery_image_private_check_box);
        final SendActionImageImportActivity host = ((SendActionImageImportActivity) this.host);
        if (((GalleryItem) host.selectedItems.get(position)).enabled) {
            ((GalleryItem) host.selectedItems.get(position)).enabled = false;
            checkBox.setChecked(false);
            ((GalleryItem) host.selectedItems.get(position)).count = 8;
            imageMask.setVisibility(View.GONE);
        } else {
            ((GalleryItem) host.selectedItems.get(position)).enabled = true;
            checkBox.setChecked(true);
            ((GalleryItem) host.selectedItems.get(position)).count = 0;
            imageMask.setVisibility(View.VISIBLE);
        }
        int count = 0;
        for (GalleryItem fichier : (ArrayList<GalleryItem>) host.selectedItems) {
            if (fichier.enabled) {
                count++;
            }
        }
        if (count > 0) {
            host.restoreButton.setEnabled(true);
            host.restoreButton.setText(host.getResources().getString(LockStringIds.button_import)
                    + " (" + count + ")");
        } else {
            host.restoreButton.setEnabled(false);
            host.restoreButton.setText(host.getResources().getString(LockStringIds.button_import));
        }
    }
}
