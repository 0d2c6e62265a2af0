/*
 * Handles long presses on rows of several private-data list screens. The integer type picks which
 * activity the stored Activity is cast to and what the press does. Most branches inflate a shared
 * title-plus-list layout, fill an ArrayAdapter from a string array resource, and show it in a new
 * Dialog. They then give the dialog's item clicks to a separate listener built with this instance,
 * and the pressed position goes either onto an activity field or into that listener. In edit mode,
 * the file and folder screens toggle the row's selection instead of opening a menu. The type must
 * match the activity's real class, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.applock.AppLockerActivity;
import com.braverex.safebox.applock.ListImageCaptureActivity;
import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.file.FilePrivateActivity;
import com.braverex.safebox.file.FolderPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.SmsPrivateActivity;

import java.util.ArrayList;

/**
 * Long-click listener whose branch is fixed by type: 0 app locker, 1 image captures, 2 call log, 3
 * contacts, 4 files, 5 folders, 6 message thread, and any other value the SMS list.
 */
public final class ContextMenuLongClickListener
        implements AdapterView.OnItemLongClickListener {

    /**
     * can la mot activity
     */
    public final Activity activity;
    /**
     * Public and mutable, and read again on every long click, so changing it switches the branch
     * used for all later presses on the same list.
     */
    public int type;

    /**
     * Nothing checks that type agrees with the activity's class; a mismatch only fails at the cast
     * inside onItemLongClick.
     */
    public ContextMenuLongClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Folder screen shortcut that always uses branch 5.
     */
    public ContextMenuLongClickListener(FolderPrivateActivity activity) {
        this(activity, 5);
    }

    /**
     * Returns true in each branch except 6, so the long press is reported as consumed; branch 6
     * returns false even after showing its menu.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        switch (type) {
            case 0: {
                AppLockerActivity appLockerActivity = ((AppLockerActivity) activity);
                // Stores the pressed row on the activity before the menu appears; this branch
                // passes the position on in no other way.
                appLockerActivity.pendingFlag = position;
                // Created empty and filled from resources below, so row order in the menu follows
                // the resource array.
                ArrayAdapter<String> listAdapterContext = new ArrayAdapter<String>(
                        appLockerActivity.activityContext, Layouts.dialog_listview_item);
                View layout_customAlert = View.inflate(
                        appLockerActivity.activityContext,
                        Layouts.dialog_listview_title, null);
                TextView txtTitleDialog = (TextView) layout_customAlert
                        .findViewById(ViewIds.title);
                ListView listviewContentDialog = (ListView) layout_customAlert
                        .findViewById(ViewIds.dialog_listview_content);
                // Items are added in array order, so the index of a tapped menu row equals its
                // index in lock_context_menu.
                String[] menuActionReq = appLockerActivity.getResources().getStringArray(StringArrays.lock_context_menu);
                for (int j = 0; j < menuActionReq.length; j++) {
                    listAdapterContext.add(menuActionReq[j]);
                }
                txtTitleDialog.setText(appLockerActivity.getResources()
                        .getString(AppStrings.app_name));
                listviewContentDialog.setAdapter(listAdapterContext);
                // Held in an activity field, replacing any earlier dialog reference, so the
                // activity can reach the dialog that is currently open.
                appLockerActivity.usageAccessDialog = new Dialog(
                        appLockerActivity.activityContext);
                // A transparent window background lets the inflated layout's own background be the
                // visible frame.
                StringUtils.setDialogBackground(
                        appLockerActivity.usageAccessDialog,
                        android.R.color.transparent);
                appLockerActivity.usageAccessDialog
                        .setContentView(layout_customAlert);
                appLockerActivity.usageAccessDialog.show();

                // The click listener is attached after show(); taps can only arrive later, so
                // nothing is missed.
                listviewContentDialog.setOnItemClickListener(new ItemClickDispatcher(this, 13));
                return true;
            }
            case 1: {
                // Four labels in fixed order (open, properties, save, delete); the callback's
                // index for a chosen entry follows this order.
                ArrayList<String> arrFunction = new ArrayList<String>();
                ListImageCaptureActivity listImageCaptureActivity = ((ListImageCaptureActivity) activity);
                arrFunction.add(listImageCaptureActivity.getString(Strings.open_image_capture));
                arrFunction.add(listImageCaptureActivity.getString(Strings.properti_image_capture));
                arrFunction.add(listImageCaptureActivity.getString(Strings.save_image_capture));
                arrFunction.add(listImageCaptureActivity.getString(Strings.delete_image_capture));
                // The row position travels inside the callback rather than through an activity
                // field.
                ConfirmCallback mCallback = new ConfirmCallback(this, position);
                int dialogFlags = DialogDefaults.flags;
                ListDialog myListDialog = new ListDialog((ListImageCaptureActivity) activity, arrFunction, true);
                // Set before show() so any selection made in the dialog reaches this callback.
                myListDialog.callback = mCallback;
                myListDialog.show();
                return true;
            }
            case 2: {
                CallLogPrivateActivity callLogPrivateActivity = ((CallLogPrivateActivity) activity);
                // The pressed row goes into selectedCount on the activity; the name is used as it
                // stands.
                callLogPrivateActivity.selectedCount = position;
                ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(
                        callLogPrivateActivity.self, Layouts.dialog_listview_item);
                View customAlert = View.inflate(
                        callLogPrivateActivity,
                        Layouts.dialog_listview_title, null);
                TextView txtTitleDialog2 = (TextView) customAlert
                        .findViewById(ViewIds.title);
                ListView listviewContentDialog2 = (ListView) customAlert
                        .findViewById(ViewIds.dialog_listview_content);
                // For a call log entry the name field holds the phone number and path the contact
                // name, which may be null, so the title falls back to the number.
                FileEntry m = (FileEntry) callLogPrivateActivity.callLogs.get(position);
                String numberPhone = m.name;
                String name = m.path;
                // If path is null or equal to name, for example both holding the same digits, the
                // title falls back to the number; otherwise the contact name is shown.
                if (name == null || name.equals(numberPhone)) {
                    txtTitleDialog2.setText(numberPhone);
                } else {
                    txtTitleDialog2.setText(name);
                }
                ContactLookup databaseMode = callLogPrivateActivity.dbHelper;
                CallLogPrivateActivity context = callLogPrivateActivity.self;

                // Numbers for which findContact returns null get the not-in-contact menu, so the
                // two cases can offer different entries.
                if (databaseMode.findContact(context, numberPhone) == null) {
                    String[] menuActionr = callLogPrivateActivity.getResources()
                            .getStringArray(
                                    StringArrays.call_log_context_menu_not_in_contact);

                    for (int j = 0; j < menuActionr.length; j++) {
                        listAdapter.add(menuActionr[j]);
                    }

                } else {
                    String[] menuActionr = callLogPrivateActivity.getResources()
                            .getStringArray(StringArrays.call_log_context_menu);
                    for (int i = 0; i < menuActionr.length; i++) {
                        listAdapter.add(menuActionr[i]);
                    }
                }

                listviewContentDialog2.setAdapter(listAdapter);
                callLogPrivateActivity.confirmDialog = new Dialog(
                        callLogPrivateActivity.self);
                StringUtils.setDialogBackground(
                        callLogPrivateActivity.confirmDialog,
                        android.R.color.transparent);
                callLogPrivateActivity.confirmDialog
                        .setContentView(customAlert);
                callLogPrivateActivity.confirmDialog.show();

                // The click listener receives the adapter itself, whose contents depend on which
                // of the two arrays was loaded above.
                listviewContentDialog2
                        .setOnItemClickListener(
                                new ItemClickListener(
                                        2,
                                        this, listAdapter));
                return true;
            }
            case 3: {
                RecordEntry entry;
                ContactPrivateActivity contactPrivateActivity = (ContactPrivateActivity) activity;

                // Unlike the other branches, this adapter is filled directly from the array in its
                // constructor.
                ArrayAdapter<String> listAdapterz = new ArrayAdapter<String>(
                        ContactPrivateActivity.instance, Layouts.dialog_listview_item,
                        contactPrivateActivity.getResources().getStringArray(StringArrays.contact_menu_array));
                // The static instance field, not the cast activity, is the context here, so it
                // must refer to the same live screen.
                View customAlertz = View.inflate(ContactPrivateActivity.instance, Layouts.dialog_listview_title,
                        null);
                TextView txtTitleDialogz = (TextView) customAlertz.findViewById(ViewIds.title);
                ListView listviewContentDialogz = (ListView) customAlertz.findViewById(ViewIds.dialog_listview_content);

                // The cast assumes the contacts list holds RecordEntry objects; position must be
                // a valid index or get throws.
                entry = (RecordEntry) contactPrivateActivity.contacts.get(position);
                final String name1 = entry.name;
                final String phone = entry.value;

                listviewContentDialogz.setAdapter(listAdapterz);

                // When the contact has no name the phone value becomes the title; an empty name is
                // not treated as missing.
                if (name1 != null) {
                    txtTitleDialogz.setText(name1);
                } else {
                    txtTitleDialogz.setText(phone);
                }
                // Dividers are removed for this menu only.
                listviewContentDialogz.setDivider(null);
                // The dialog is kept in a static field, so it stays reachable without the activity
                // reference.
                ContactPrivateActivity.dialog = new Dialog(ContactPrivateActivity.instance);
                StringUtils.setDialogBackground(ContactPrivateActivity.dialog, android.R.color.transparent);
                ContactPrivateActivity.dialog.setContentView(customAlertz);
                ContactPrivateActivity.dialog.show();
                // The row is recorded after show() but before any menu tap can be handled.
                contactPrivateActivity.selectedCount = position;
                listviewContentDialogz.setOnItemClickListener(new ItemClickDispatcher(this, 21));
                return true;
            }
            case 4: {
                FilePrivateActivity filePrivateActivity = (FilePrivateActivity) activity;
                // In edit mode a long press flips the row's active flag; an inactive row becomes
                // active and joins selectedFiles, and a second press removes it again.
                if (filePrivateActivity.editMode == 1) {
                    filePrivateActivity.items.get(position).active = !filePrivateActivity.items.get(position).active;
                    if (filePrivateActivity.items.get(position).active) {
                        filePrivateActivity.selectedFiles.add(filePrivateActivity.items
                                .get(position));
                    } else {
                        // Removal relies on remove() matching the same item object that was added
                        // on the earlier press.
                        filePrivateActivity.selectedFiles.remove(filePrivateActivity.items
                                .get(position));
                    }
                    // Redraws the list so the changed selection state is shown.
                    filePrivateActivity.adapter.notifyDataSetChanged();
                }
                // Two separate checks; toggling does not change editMode, so at most one runs, and
                // any other mode does nothing but still returns true.
                if (filePrivateActivity.editMode == 0) {

                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            filePrivateActivity.activity,
                            Layouts.dialog_listview_item);
                    View layout_customAlert = View.inflate(filePrivateActivity.activity,
                            Layouts.dialog_listview_title, null);
                    TextView txtTitleDialog = (TextView) layout_customAlert.findViewById(ViewIds.title);
                    ListView listviewContentDialog = (ListView) layout_customAlert.findViewById(ViewIds.dialog_listview_content);

                    // A local dialog, not an activity field; it is handed to the click listener
                    // along with the position.
                    final Dialog dialog = new Dialog(filePrivateActivity.activity);
                    // The transparent background is set directly on the decor view instead of
                    // through the helper used in other branches.
                    dialog.getWindow().getDecorView()
                          .setBackgroundResource(android.R.color.transparent);
                    dialog.setContentView(layout_customAlert);
                    dialog.show();

                    listviewContentDialog.setAdapter(adapter);
                    // The title is always the same resource string, not the file's name.
                    txtTitleDialog.setText(filePrivateActivity.getString(Strings.file_private));

                    String[] mContextMenu = filePrivateActivity.getResources().getStringArray(StringArrays.file_menu_array);
                    for (int j = 0; j < mContextMenu.length; j++) {
                        adapter.add(mContextMenu[j]);
                    }
                    // The final 0 marks a file row; the folder branch passes 1 to the same
                    // listener type.
                    listviewContentDialog.setOnItemClickListener(new FileMenuClickListener(this, dialog, position, 0));

                }
                return true;
            }
            case 5: {
                FolderPrivateActivity folderPrivateActivity = (FolderPrivateActivity) activity;
                // Folder rows are cast to BackupEntry and their selected flag is flipped,
                // mirroring the file branch with selectedFolders.
                if (folderPrivateActivity.editMode == 1) {
                    ((BackupEntry) folderPrivateActivity.items.get(position)).selected = !((BackupEntry) folderPrivateActivity.items.get(position)).selected;
                    if (((BackupEntry) folderPrivateActivity.items.get(position)).selected) {
                        folderPrivateActivity.selectedFolders.add(folderPrivateActivity.items
                                .get(position));
                    } else {
                        folderPrivateActivity.selectedFolders
                                .remove(folderPrivateActivity.items.get(position));
                    }
                    // Redraws the folder list after the selection changes.
                    folderPrivateActivity.adapter.notifyDataSetChanged();
                }
                if (folderPrivateActivity.editMode == 0) {

                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            folderPrivateActivity.activity,
                            Layouts.dialog_listview_item);
                    View layout_customAlert = View.inflate(folderPrivateActivity.activity,
                            Layouts.dialog_listview_title, null);
                    TextView txtTitleDialog = (TextView) layout_customAlert.findViewById(ViewIds.title);
                    ListView listviewContentDialog = (ListView) layout_customAlert.findViewById(ViewIds.dialog_listview_content);

                    final Dialog dialog = new Dialog(folderPrivateActivity.activity);
                    dialog.getWindow().getDecorView()
                          .setBackgroundResource(android.R.color.transparent);
                    dialog.setContentView(layout_customAlert);
                    dialog.show();


                    listviewContentDialog.setAdapter(adapter);
                    // Folders reuse the file screen's title string and file_menu_array.
                    txtTitleDialog.setText(folderPrivateActivity.getString(Strings.file_private));

                    String[] mContextMenu = folderPrivateActivity.getResources().getStringArray(StringArrays.file_menu_array);
                    for (int j = 0; j < mContextMenu.length; j++) {
                        adapter.add(mContextMenu[j]);
                    }
                    // The final 1 marks a folder row for the shared listener.
                    listviewContentDialog.setOnItemClickListener(new FileMenuClickListener(this, dialog, position, 1));
                }
                return true;
            }
            case 6:
                try {
                    // Reads from the static messages list; an out-of-range position or a
                    // non-ChatMessage element throws and is caught below.
                    final ChatMessage m = (ChatMessage) BkavMessageActivity.messages.get(position);
                    // Level 0 messages get the plain detail menu and listener mode 0; any other
                    // level gets the menu with the call entry and mode 1.
                    if (m.level == 0) {
                        ((BkavMessageActivity) activity). contextMenuItems = ((BkavMessageActivity) activity)
                                .  resources.getStringArray(StringArrays.message_detail_context_menu);
                         // The menu strings are kept in contextMenuItems on the activity, and the
                         // adapter is built on them.
                         final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                 ((BkavMessageActivity) activity). activity,
                                Layouts.dialog_listview_item, ((BkavMessageActivity) activity) .   contextMenuItems);
                        View layout_customAlert = View.inflate(((BkavMessageActivity) activity). activity,
                                Layouts.dialog_listview_title, null);
                        TextView txtTitleDialog = (TextView) layout_customAlert.findViewById(ViewIds.title);
                        ListView listviewContentDialog = (ListView) layout_customAlert.findViewById(ViewIds.dialog_listview_content);
                        listviewContentDialog.setAdapter(adapter);
                        // The title is a fixed literal rather than a string resource.
                        txtTitleDialog.setText("Tùy chọn");

                        ((BkavMessageActivity) activity).   dialog = new Dialog(((BkavMessageActivity) activity).   activity);
                        ((BkavMessageActivity) activity).   dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                        ((BkavMessageActivity) activity).   dialog.setContentView(layout_customAlert);

                        ((BkavMessageActivity) activity).   dialog.show();

                        // The listener receives the message object itself, not its index.
                        listviewContentDialog.setOnItemClickListener(new MessageMenuClickListener(this, m, 0));
                    } else {

                        ((BkavMessageActivity) activity). contextMenuItems = ((BkavMessageActivity) activity).resources
                                .getStringArray(StringArrays.message_detail_context_menu_call);
                        // This branch uses the platform simple_list_item_1 row layout instead of
                        // the app's dialog item layout.
                        final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(((BkavMessageActivity) activity).activity,
                                android.R.layout.simple_list_item_1,((BkavMessageActivity) activity).contextMenuItems);
                        View layout_customAlert1 = View.inflate(((BkavMessageActivity) activity).activity,
                                Layouts.dialog_listview_title, null);
                        TextView txtTitleDialog1 = (TextView) layout_customAlert1.findViewById(ViewIds.title);
                        ListView listviewContentDialog1 = (ListView) layout_customAlert1.findViewById(ViewIds.dialog_listview_content);
                        listviewContentDialog1.setAdapter(adapter1);
                        txtTitleDialog1.setText("Tùy chọn");

                        ((BkavMessageActivity) activity).  dialog = new Dialog(((BkavMessageActivity) activity).activity);
                        ((BkavMessageActivity) activity).  dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                        ((BkavMessageActivity) activity). dialog.setContentView(layout_customAlert1);
                        ((BkavMessageActivity) activity).   dialog.show();

                        listviewContentDialog1.setOnItemClickListener(new MessageMenuClickListener(this, m, 1));
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            default: {
                // Reached for any type outside 0 to 6, so any such value needs the activity to be
                // an SmsPrivateActivity.
                SmsPrivateActivity smsPrivateActivity = (SmsPrivateActivity) activity;
                ArrayAdapter<String> listAdapterContext2 = new ArrayAdapter<String>(
                        smsPrivateActivity.activity, Layouts.dialog_listview_item);
                View layout_customAlert2 = View.inflate(
                        smsPrivateActivity.activity,
                        Layouts.dialog_listview_title, null);
                TextView txtTitleDialog2 = (TextView) layout_customAlert2
                        .findViewById(ViewIds.title);
                ListView listviewContentDialog2 = (ListView) layout_customAlert2
                        .findViewById(ViewIds.dialog_listview_content);
                SmsEntry sms = smsPrivateActivity.items.get(position);
                String name = sms.name;
                String smsAddress = sms.address;
                smsPrivateActivity.confirmDialog = new Dialog(smsPrivateActivity.activity);
                StringUtils.setDialogBackground(smsPrivateActivity.confirmDialog,
                        android.R.color.transparent);
                smsPrivateActivity.confirmDialog.setContentView(layout_customAlert2);
                smsPrivateActivity.confirmDialog.show();
                // The row is stored in pendingCount while the dialog is already showing.
                smsPrivateActivity.pendingCount = position;
                listviewContentDialog2.setAdapter(listAdapterContext2);
                // The title shows the address when the name is empty or the same as the address,
                // otherwise the name.
                if (name.equals("") || name.equals(smsAddress)) {
                    txtTitleDialog2.setText(smsAddress);
                } else {
                    txtTitleDialog2.setText(name);
                }
                // As in the call log branch, the menu depends on whether findContact returns null
                // for the address.
                if (smsPrivateActivity.contactDb.findContact(smsPrivateActivity.activity,
                        smsAddress) == null) {
                    String[] menuActionReq2 = smsPrivateActivity.getResources()
                            .getStringArray(
                                    StringArrays.message_context_menu_not_in_contact);
                    // Filling the adapter after show() still updates the list, because
                    // ArrayAdapter.add notifies its observers by default.
                    for (int j = 0; j < menuActionReq2.length; j++) {
                        listAdapterContext2.add(menuActionReq2[j]);
                    }
                } else {
                    String[] menuActionReq2 = smsPrivateActivity.getResources()
                            .getStringArray(StringArrays.message_context_menu);
                    for (int j = 0; j < menuActionReq2.length; j++) {
                        listAdapterContext2.add(menuActionReq2[j]);
                    }
                }
                // Listener mode 4 with the adapter whose contents depend on the contact check
                // above.
                listviewContentDialog2
                        .setOnItemClickListener(new ItemClickListener(
                                4, this,
                                listAdapterContext2));
                return true;
            }
        }
    }

}
