/*
 * Single item-click listener shared by many list screens: the type given at construction picks the
 * branch, and target is cast to that screen's class. Most branches either toggle a row's selected
 * flag together with its checkbox and then rescan the whole list to enable or relabel the screen's
 * action button, or, outside edit mode, open a detail screen through an Intent carrying the row's
 * fields. Other branches open system settings for a security warning, return a picked contact as
 * an activity result, or forward a dropdown's click to the dropdown's own listener and close its
 * popup. Each branch reads the screen's list and mode fields directly, so those must match the
 * rows on display.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.SmsPrivateActivity;
import com.braverex.safebox.message.SmsPrivateImportActivity;
import com.braverex.safebox.message.SmsPrivateThreadImportActivity;
import com.braverex.safebox.note.NotePrivateActivity;
import com.braverex.safebox.note.NotePrivateOpenActivity;
import com.braverex.safebox.video.SendActionVideoImportActivity;
import com.braverex.safebox.video.VideoPrivateActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;
import com.braverex.safebox.video.VideoPrivateViewActivity;
import com.braverex.security.RecomendFixActivity;
import com.braverex.security.SecurityWarningActivity;
import com.braverex.util.ui.ContactsActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The casts in onItemClick assume target matches type. A mismatch throws ClassCastException, which
 * is caught only in branches wrapped in try.
 */
public final class ItemClickDispatcher2 implements AdapterView.OnItemClickListener {
    /**
     * The screen or widget the click acts on. It is typed as KeyEvent.Callback, which activities
     * and views both implement, and is cast per branch.
     */
    public final KeyEvent.Callback target;
    /**
     * Selects the onItemClick branch: 0 to 10 name fixed screens, and any other value treats
     * target as a DropdownSpinner.
     */
    public final int type;

    public ItemClickDispatcher2(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Kept apart from view because the dropdown branch may replace it with the popup's
        // selected view before forwarding the click.
        View selectedView = view;
        int type = this.type;
        KeyEvent.Callback target = this.target;
        // type selects the screen whose list this listener serves
        switch (type) {
            case 0:
                try {
                    // The row is read by position from the static messages list, so that list must
                    // hold the rows in adapter order. Clicks outside selection mode (menuMode
                    // other than 1) do nothing.
                    ChatMessage item = (ChatMessage) BkavMessageActivity.messages.get(position);
                    if (((BkavMessageActivity) target).menuMode == 1) {
                        CheckedTextView checkBox = (CheckedTextView) view.findViewById(ViewIds4.message_chat_checkbox);
                        // Flips enabled and the checkbox together so the model and the row stay in
                        // step. Any exception, such as a bad position, is printed and ignored.
                        if (item.enabled) {
                            checkBox.setChecked(false);
                            item.enabled = false;
                            return;
                        }
                        checkBox.setChecked(true);
                        item.enabled = true;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                SmsPrivateActivity smsPrivateActivity = (SmsPrivateActivity) target;
                SmsEntry smsEntry = (SmsEntry) smsPrivateActivity.items.get(position);
                // Edit mode 1 toggles the row; any other mode opens the conversation.
                if (smsPrivateActivity.editMode == 1) {
                    CheckBox checkBox2 = (CheckBox) view.findViewById(ViewIds4.cb_row_sms_private_check_box);
                    if (smsEntry.checked) {
                        smsEntry.checked = false;
                        checkBox2.setChecked(false);
                    } else {
                        smsEntry.checked = true;
                        checkBox2.setChecked(true);
                    }
                    // The scan stops at the first checked row: one is enough to enable delete and
                    // restore, and none disables both.
                    boolean found = false;
                    int i = 0;
                    while (true) {
                        if (i < smsPrivateActivity.items.size()) {
                            if (((SmsEntry) smsPrivateActivity.items.get(i)).checked) {
                                found = true;
                                break;
                            } else {
                                i++;
                            }
                        } else {
                            break;
                        }
                    }
                    if (found) {
                        smsPrivateActivity.deleteButton.setEnabled(true);
                        smsPrivateActivity.restoreButton.setEnabled(true);
                        // The restore label is reset to its plain text whether or not any rows are
                        // checked.
                        smsPrivateActivity.restoreButton.setText(smsPrivateActivity.getResources().getString(LockStringIds.button_restore));
                        return;
                    }
                    smsPrivateActivity.deleteButton.setEnabled(false);
                    smsPrivateActivity.restoreButton.setEnabled(false);
                    smsPrivateActivity.restoreButton.setText(smsPrivateActivity.getResources().getString(LockStringIds.button_restore));
                    return;
                }
                // Opens the chat screen for this thread, passing its id, number, name and list
                // position as extras.
                Intent intent = new Intent(smsPrivateActivity.activity, BkavMessageActivity.class);
                int threadId = ((SmsEntry) smsPrivateActivity.items.get(position)).threadId;
                String number = ((SmsEntry) smsPrivateActivity.items.get(position)).number;
                String name = ((SmsEntry) smsPrivateActivity.items.get(position)).name;
                intent.putExtra("thread_id", threadId);
                intent.putExtra("number", number);
                intent.putExtra("position", position);
                intent.putExtra("name", name);
                // Remembers the opened row and prepares the thread through SmsHelper before the
                // new screen starts.
                smsPrivateActivity.selectedIndex = position;
                SmsHelper.prepareThread(threadId);
                smsPrivateActivity.activity.startActivity(intent);
                return;
            case 2:
                try {
                    // Selection here lives on each message's enabled flag. Errors in this branch
                    // are swallowed without logging.
                    ChatMessage chatMessage = (ChatMessage) ((SmsPrivateImportActivity) target).smsItems.get(position);
                    CheckBox checkBox3 = (CheckBox) view.findViewById(ViewIds4.cb_row_sms_detail_checkbox);
                    if (chatMessage.enabled) {
                        chatMessage.enabled = false;
                        checkBox3.setChecked(false);
                    } else {
                        chatMessage.enabled = true;
                        checkBox3.setChecked(true);
                    }
                    int count = 0;
                    for (int i2 = 0; i2 < ((SmsPrivateImportActivity) target).smsItems.size(); i2++) {
                        if (((ChatMessage) ((SmsPrivateImportActivity) target).smsItems.get(i2)).enabled) {
                            count++;
                        }
                    }
                    // Example: three enabled messages give the import label followed by (3) with
                    // no space. Zero disables the button and drops the count.
                    if (count > 0) {
                        ((SmsPrivateImportActivity) target).importButton.setEnabled(true);
                        ((SmsPrivateImportActivity) target).importButton.setText(((SmsPrivateImportActivity) target).getResources().getString(LockStringIds.button_import) + "(" + count + ")");
                        return;
                    }
                    ((SmsPrivateImportActivity) target).importButton.setEnabled(false);
                    ((SmsPrivateImportActivity) target).importButton.setText(((SmsPrivateImportActivity) target).getResources().getString(LockStringIds.button_import));
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 3:
                try {
                    // importTarget 1 opens the message list of the tapped thread, 2 toggles the
                    // thread for import, and any other value ignores the click.
                    if (((SmsPrivateThreadImportActivity) target).importTarget == 1) {
                        // Opens the import screen for the tapped thread; passing 0 and 0 to
                        // overridePendingTransition afterwards suppresses the transition
                        // animation.
                        Intent intent2 = new Intent(((SmsPrivateThreadImportActivity) target).getApplicationContext(), SmsPrivateImportActivity.class);
                        ContactItem selectableItem = (ContactItem) ((SmsPrivateThreadImportActivity) target).smsItems.get(position);
                        intent2.putExtra("thread_id", selectableItem.c);
                        // A thread row carries no count: 0 lets the import screen count the thread.
                        intent2.putExtra("msg_count", 0);
                        intent2.putExtra("number", selectableItem.number);
                        ((SmsPrivateThreadImportActivity) target).startActivity(intent2);
                        ((SmsPrivateThreadImportActivity) target).overridePendingTransition(0, 0);
                        return;
                    } else if (((SmsPrivateThreadImportActivity) target).importTarget == 2) {
                        CheckBox checkBox4 = (CheckBox) view.findViewById(ViewIds2.cb_row_main_bms_check_box);
                        ContactItem selectableItem2 = (ContactItem) ((SmsPrivateThreadImportActivity) target).smsItems.get(position);
                        if (selectableItem2.selected) {
                            selectableItem2.selected = false;
                            checkBox4.setChecked(false);
                        } else {
                            selectableItem2.selected = true;
                            checkBox4.setChecked(true);
                        }
                        // Counts every selected thread. Example: two selected give the import
                        // label followed by a space and (2).
                        int count2 = 0;
                        for (int i3 = 0; i3 < ((SmsPrivateThreadImportActivity) target).smsItems.size(); i3++) {
                            if (((ContactItem) ((SmsPrivateThreadImportActivity) target).smsItems.get(i3)).selected) {
                                count2++;
                            }
                        }
                        if (count2 > 0) {
                            ((SmsPrivateThreadImportActivity) target).importButton.setEnabled(true);
                            ((SmsPrivateThreadImportActivity) target).importButton.setText(((SmsPrivateThreadImportActivity) target).getResources().getString(LockStringIds.button_import) + " (" + count2 + ")");
                            return;
                        }
                        ((SmsPrivateThreadImportActivity) target).importButton.setEnabled(false);
                        ((SmsPrivateThreadImportActivity) target).importButton.setText(((SmsPrivateThreadImportActivity) target).getResources().getString(LockStringIds.button_import));
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e3) {
                    return;
                }
            case 4:
                NotePrivateActivity notePrivateActivity = (NotePrivateActivity) target;
                // Any non-zero edit mode toggles selection, unlike the screens above, which test
                // for exactly 1.
                if (notePrivateActivity.editMode != 0) {
                    ((NoteItem) notePrivateActivity.notes.get(position)).selected = !((NoteItem) notePrivateActivity.notes.get(position)).selected;
                    // The adapter redraws the rows rather than the checkbox being set directly, so
                    // the row view follows the flag.
                    notePrivateActivity.noteAdapter.notifyDataSetChanged();
                    boolean selected = false;
                    // This loop keeps scanning after a match; its only result is whether any note
                    // is selected.
                    for (int i4 = 0; i4 < notePrivateActivity.notes.size(); i4++) {
                        if (((NoteItem) notePrivateActivity.notes.get(i4)).selected) {
                            selected = true;
                        }
                    }
                    if (selected) {
                        notePrivateActivity.deleteButton.setEnabled(true);
                        return;
                    } else {
                        notePrivateActivity.deleteButton.setEnabled(false);
                        return;
                    }
                } else {
                    NoteItem noteItem = (NoteItem) notePrivateActivity.notes.get(position);
                    // The extras copy the note's fields, and the open screen is launched without a
                    // transition animation.
                    Intent intent3 = new Intent(notePrivateActivity.activity, NotePrivateOpenActivity.class);
                    intent3.putExtra("note_title", noteItem.title);
                    intent3.putExtra("note_body", noteItem.content);
                    intent3.putExtra("note_id", noteItem.id);
                    intent3.putExtra("note_is_new", false);
                    notePrivateActivity.activity.startActivity(intent3);
                    notePrivateActivity.overridePendingTransition(0, 0);
                    return;
                }
            case 5:
                SendActionVideoImportActivity sendActionVideoImportActivity = (SendActionVideoImportActivity) target;
                GalleryItem galleryItem = (GalleryItem) sendActionVideoImportActivity.items.get(position);
                CheckBox checkBox5 = (CheckBox) view.findViewById(ViewIds4.cb_row_video_private_check_box);
                if (galleryItem.enabled) {
                    galleryItem.enabled = false;
                    checkBox5.setChecked(false);
                } else {
                    galleryItem.enabled = true;
                    checkBox5.setChecked(true);
                }
                // notifyDataSetChanged redraws every row, even though the checkbox was already set
                // directly.
                sendActionVideoImportActivity.adapter.notifyDataSetChanged();
                int count3 = 0;
                // The cast requires items to be an ArrayList. This branch has no try, so a
                // different list type or a bad position throws out of onItemClick.
                Iterator<GalleryItem> it = ((ArrayList<GalleryItem>) sendActionVideoImportActivity.items).iterator();
                while (it.hasNext()) {
                    if (it.next().enabled) {
                        count3++;
                    }
                }
                // Example: one selected video gives restoreButton the import label followed by a
                // space and (1).
                if (count3 > 0) {
                    sendActionVideoImportActivity.restoreButton.setEnabled(true);
                    sendActionVideoImportActivity.restoreButton.setText(sendActionVideoImportActivity.getResources().getString(LockStringIds.button_import) + " (" + count3 + ")");
                    return;
                }
                sendActionVideoImportActivity.restoreButton.setEnabled(false);
                sendActionVideoImportActivity.restoreButton.setText(sendActionVideoImportActivity.getResources().getString(LockStringIds.button_import));
                return;
            case 6:
                VideoPrivateActivity videoPrivateActivity = (VideoPrivateActivity) target;
                // Only mode 1 toggles; in any other mode the tapped video opens in the viewer by
                // its file path.
                if (videoPrivateActivity.editMode == 1) {
                    VideoItem videoItem = (VideoItem) videoPrivateActivity.items.get(position);
                    CheckBox checkBox6 = (CheckBox) view.findViewById(ViewIds4.cb_row_video_private_check_box);
                    if (videoItem.checked) {
                        videoItem.checked = false;
                        checkBox6.setChecked(false);
                    } else {
                        videoItem.checked = true;
                        checkBox6.setChecked(true);
                    }
                    boolean found2 = false;
                    int i5 = 0;
                    while (true) {
                        if (i5 < videoPrivateActivity.items.size()) {
                            if (((VideoItem) videoPrivateActivity.items.get(i5)).checked) {
                                found2 = true;
                                break;
                            } else {
                                i5++;
                            }
                        } else {
                            break;
                        }
                    }
                    // When some row is checked only the enabled state changes; the restore label
                    // is reset only when none is checked.
                    if (found2) {
                        videoPrivateActivity.deleteButton.setEnabled(true);
                        videoPrivateActivity.restoreButton.setEnabled(true);
                        return;
                    }
                    videoPrivateActivity.deleteButton.setEnabled(false);
                    videoPrivateActivity.restoreButton.setEnabled(false);
                    videoPrivateActivity.restoreButton.setText(videoPrivateActivity.getResources().getString(LockStringIds.button_restore));
                    return;
                }
                try {
                    // Launch failures are caught and ignored, leaving the list as it was.
                    Intent intent4 = new Intent((VideoPrivateActivity) target, VideoPrivateViewActivity.class);
                    intent4.putExtra("extra_file_path", ((VideoItem) ((VideoPrivateActivity) target).items.get(position)).filePath);
                    ((VideoPrivateActivity) target).startActivity(intent4);
                    return;
                } catch (Exception e4) {
                    return;
                }
            case 7:
                VideoPrivateImportActivity videoPrivateImportActivity = (VideoPrivateImportActivity) target;
                // In view mode 1 the tapped position is stored in importCount before the
                // background task starts with no arguments. Other modes ignore the click.
                if (videoPrivateImportActivity.viewMode == 1) {
                    videoPrivateImportActivity.importCount = position;
                    new BackgroundTask3(videoPrivateImportActivity).execute(new Integer[0]);
                    return;
                }
                return;
            case 8:
                try {
                    // Builds a menu holder anchored to the tapped row and inflates the action menu
                    // into it. The description checks below decide what the tap actually does.
                    EventBuilder eventBuilder = new EventBuilder((SecurityWarningActivity) target, view);
                    new MenuInflater((Context) eventBuilder.context).inflate(MenuIds.action_menu, (Menu) eventBuilder.menu);
                    // Descriptions are matched against localized strings in order, and the first
                    // match wins: unknown sources, then USB debugging, then untrusted Wi-Fi, and
                    // otherwise the app's details page.
                    if (((AppInfo) ((SecurityWarningActivity) target).items.get(position)).description.contains(((SecurityWarningActivity) target).getString(SecurityStringIds.unknown_source))) {
                        ((SecurityWarningActivity) target).startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                        // Blocks the calling thread for 2000 ms after opening the settings screen,
                        // then opens the fix-hint screen with TYPE 1.
                        SystemClock.sleep(2000L);
                        Intent intent5 = new Intent(((SecurityWarningActivity) target).getApplicationContext(), RecomendFixActivity.class);
                        intent5.putExtra("TYPE", 1);
                        ((SecurityWarningActivity) target).startActivity(intent5);
                        return;
                    } else if (((AppInfo) ((SecurityWarningActivity) target).items.get(position)).description.contains(((SecurityWarningActivity) target).getString(SecurityStringIds.enable_usb_debuging))) {
                        ((SecurityWarningActivity) target).startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                        SystemClock.sleep(2000L);
                        Intent intent6 = new Intent(((SecurityWarningActivity) target).getApplicationContext(), RecomendFixActivity.class);
                        // Same sequence as above but for developer settings, with TYPE 2 for the
                        // fix-hint screen.
                        intent6.putExtra("TYPE", 2);
                        ((SecurityWarningActivity) target).startActivity(intent6);
                        return;
                    } else if (((AppInfo) ((SecurityWarningActivity) target).items.get(position)).description.contains(((SecurityWarningActivity) target).getString(SecurityStringIds.wifi_not_trust))) {
                        // Builds an HTML body with one bold value per line: the Wi-Fi name from
                        // blankFirst, password required shown as the string for no, and the
                        // security standard from blankSecond.
                        String string2 = ((SecurityWarningActivity) target).getString(SecurityStringIds.wifi_name) + ": <b>" + ((SecurityWarningActivity) target).blankFirst + "</b>";
                        AppUtils2.showFullDialog((SecurityWarningActivity) target, ((SecurityWarningActivity) target).getString(SecurityStringIds.wifi_untrust_info), (((((string2 + "<br>") + ((SecurityWarningActivity) target).getString(SecurityStringIds.wifi_password_required)) + ": <b>") + ((SecurityWarningActivity) target).getString(StringIds2.no)) + "</b>") + "<br>" + (((SecurityWarningActivity) target).getString(SecurityStringIds.security_standard) + ": <b>" + ((SecurityWarningActivity) target).blankSecond + "</b>"), ((SecurityWarningActivity) target).getString(SecurityStringIds.wifi_untrust_disconnect), ((SecurityWarningActivity) target).getString(StringIds2.continue_), new PhoneRemindListener(this, 4));
                        return;
                    } else {
                        try {
                            AppInfo appInfo = (AppInfo) ((SecurityWarningActivity) target).items.get(position);
                            if (appInfo != null) {
                                String packageName = appInfo.packageName;
                                // A null row or an empty package name opens nothing; otherwise the
                                // system app-details page for that package is shown.
                                if (!TextUtils.isEmpty(packageName)) {
                                    Intent intent7 = new Intent();
                                    intent7.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent7.setData(Uri.fromParts("package", packageName, null));
                                    ((SecurityWarningActivity) target).startActivity(intent7);
                                }
                            }
                            return;
                        } catch (Exception localException2) {
                            localException2.printStackTrace();
                            return;
                        }
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                    return;
                }
            case 9:
                ContactsActivity contactsActivity = (ContactsActivity) target;
                // addMode 4 acts as a picker: the tapped contact is returned to the caller and the
                // screen closes.
                if (contactsActivity.addMode == 4) {
                    String phone = "";
                    String name2 = "";
                    // Each field is read in its own try, so a failure leaves only that value as an
                    // empty string.
                    try {
                        phone = ((ContactItem) contactsActivity.contacts.get(position)).number;
                    } catch (Exception e5) {
                    }
                    try {
                        name2 = ((ContactItem) contactsActivity.contacts.get(position)).name;
                    } catch (Exception e6) {
                    }
                    Intent intent8 = new Intent();
                    intent8.putExtra("contact_add_phone_number", phone);
                    intent8.putExtra("contact_add_phone_name", name2);
                    // -1 is Activity.RESULT_OK.
                    contactsActivity.setResult(-1, intent8);
                    contactsActivity.finish();
                    return;
                }
                try {
                    ContactItem contactRow = (ContactItem) contactsActivity.contacts.get(position);
                    CheckBox checkBox7 = (CheckBox) view.findViewById(ViewIds2.cb_row_main_bms_check_box);
                    // The rule database is opened on each tap to check whether this number is
                    // already listed. addMode 1 checks the whitelist, 2 the blacklist, and any
                    // other mode never finds a conflict.
                    CallSmsRuleDb callSmsRuleDb = new CallSmsRuleDb(contactsActivity.getApplicationContext());
                    callSmsRuleDb.open2();
                    boolean exists = contactsActivity.addMode == 1 ? callSmsRuleDb.checkInWhitelist(contactRow.number) : contactsActivity.addMode == 2 ? callSmsRuleDb.checkInBlacklist(contactRow.number) : false;
                    callSmsRuleDb.close2();
                    // A number not yet listed toggles like other rows. Example: four checked
                    // contacts label the button with the add text followed by a space and (4).
                    if (!exists) {
                        if (contactRow.checked) {
                            contactRow.checked = false;
                            checkBox7.setChecked(false);
                        } else {
                            contactRow.checked = true;
                            checkBox7.setChecked(true);
                        }
                        int count4 = 0;
                        for (int i6 = 0; i6 < contactsActivity.contacts.size(); i6++) {
                            if (((ContactItem) contactsActivity.contacts.get(i6)).checked) {
                                count4++;
                            }
                        }
                        if (count4 > 0) {
                            contactsActivity.restoreButton.setEnabled(true);
                            contactsActivity.restoreButton.setText(contactsActivity.getResources().getString(StringIds2.add) + " (" + count4 + ")");
                            return;
                        }
                        contactsActivity.restoreButton.setEnabled(false);
                        contactsActivity.restoreButton.setText(contactsActivity.getResources().getString(StringIds2.add));
                        return;
                    }
                    // A conflicting number stays unchecked, and a dialog names it together with
                    // the list it already sits in.
                    checkBox7.setChecked(false);
                    String message = "";
                    if (contactsActivity.addMode == 1) {
                        message = contactRow.number + " - " + contactsActivity.getString(StringIds2.conflictWhiteList);
                    } else if (contactsActivity.addMode == 2) {
                        message = contactRow.number + " - " + contactsActivity.getString(StringIds2.conflictBlackList);
                    }
                    new InfoDialog(contactsActivity, message).show();
                    return;
                } catch (Exception e7) {
                    return;
                }
            case 10:
                ((MultiViewDialog) target).getClass();
                throw null;
            default:
                // Dropdown branch: a position below 0 means the click came without a row, so the
                // item is taken from the popup's current selection, or is null when the popup is
                // hidden.
                DropdownSpinner dropdownSpinner = (DropdownSpinner) target;
                Object selectedItem;
                if (position < 0) {
                    ListPopupWindow listPopup = dropdownSpinner.popup;
                    selectedItem = !listPopup.isShowing() ? null : listPopup.getListView().getSelectedItem();
                } else {
                    selectedItem = dropdownSpinner.getAdapter().getItem(position);
                }
                // The chosen item is applied to the spinner before its own listener is told.
                DropdownSpinner.applySelection(dropdownSpinner, selectedItem);
                AdapterView.OnItemClickListener onItemClickListener = dropdownSpinner.getOnItemClickListener();
                ListPopupWindow listPopup2 = dropdownSpinner.popup;
                if (onItemClickListener != null) {
                    // fall back to the popup's current selection when the click carries no row
                    if (view == null || position < 0) {
                        selectedView = listPopup2.isShowing() ? listPopup2.getListView().getSelectedView() : null;
                        position = !listPopup2.isShowing() ? -1 : listPopup2.getListView().getSelectedItemPosition();
                        // Example: with the popup hidden this gives view null, position -1 and id
                        // Long.MIN_VALUE, the value Android uses for an invalid row id.
                        id = !listPopup2.isShowing() ? Long.MIN_VALUE : listPopup2.getListView().getSelectedItemId();
                    }
                    // The popup's list view is passed as the parent, not the parent given to this
                    // method.
                    onItemClickListener.onItemClick(listPopup2.getListView(), selectedView, position, id);
                }
                // The popup is dismissed after every dropdown click, whether or not a listener is
                // set.
                listPopup2.dismiss();
                return;
        }
    }
}
