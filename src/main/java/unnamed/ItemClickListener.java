/*
 * Handles list item clicks for several screens, choosing the behaviour by the kind code given at
 * construction and casting target and argument to the types that kind expects. Kind 0 forwards to
 * an alert's listener and 1 selects a row in a list picker and closes it. Kinds 2 and 4 run
 * context-menu actions on a call log or SMS entry, 3 toggles image selection, and every other kind
 * toggles video selection. The casts are unchecked, so a target or argument that doesn't match the
 * kind throws ClassCastException at click time. The selection branches recount checked items after
 * each toggle and update the import button passed as argument.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.contact.ContactPrivateDetailActivity;
import com.braverex.safebox.image.ImagePrivateImportActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.message.SmsPrivateActivity;
import com.braverex.safebox.video.VideoPrivateImportActivity;

import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Picks the branch in onItemClick: 0 to 4 have their own cases and every other value runs the
     * video selection branch.
     */
    public final int kind;
    /**
     * What the branch acts on, such as alert params, a list picker, a context-menu listener or an
     * import activity, depending on kind.
     */
    public final Object target;
    /**
     * Extra object for the branch: the dialog controller for kind 0, the menu's ArrayAdapter for
     * kinds 2 and 4, and the import button for the selection branches.
     */
    public final Object argument;

    public ItemClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The params' listener receives the controller's dialog and the clicked position,
                // so the alert's own handler sees the click as a dialog button index.
                AlertParams params = (AlertParams) target;
                params.onClickListener.onClick(((AlertDialogController) argument).dialog, index);
                // The dialog is dismissed only when params.cancelable is false; otherwise it stays
                // open after the click.
                if (!params.cancelable) {
                    ((AlertDialogController) argument).dialog.dismissDialog();
                    return;
                }
                return;
            }
            case 1: {
                ListPickerDialog dialog = (ListPickerDialog) target;
                // Moves the selection to the clicked row, then fires the click again through the
                // list view so its own item listener sees it, with the adapter's id for that row.
                dialog.listView.setSelection(index);
                AdapterView adapter = dialog.listView;
                // performItemClick is skipped when the list view has no listener, but the picker
                // closes in either case.
                if (adapter.getOnItemClickListener() != null) {
                    adapter.performItemClick(view, index, dialog.adapter.getItemId(index));
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                // The menu label at the clicked position is read so that position 0 can tell the
                // add-to-contact entry from the other contact entry.
                String text = ArrayAdapter.class.cast((Object)argument).getItem(index).toString();
                ContextMenuLongClickListener listener = (ContextMenuLongClickListener) target;
                final CallLogPrivateActivity activity = (CallLogPrivateActivity) listener.activity;
                // The entry is chosen by selectedCount, which must be the index of the row the
                // menu was opened for. It is wrapped in a one-item list because the batch task and
                // removeAll work on lists.
                final FileEntry callLog = (FileEntry) activity.callLogs.get(activity.selectedCount);
                final ArrayList selectedItems = new ArrayList();
                selectedItems.add(callLog);
                Activity hostActivity = listener.activity;
                // Menu positions are 0 for contact, 1 to call, 2 to open messages, and 3 and 4 to
                // drop the entry and run BatchOperationTask with modes 1 and 0. Other positions
                // only return.
                switch (index) {
                    case 0: {
                        ((CallLogPrivateActivity) hostActivity).confirmDialog.dismiss();
                        // When the label is not the add-to-contact text, the contact screen starts
                        // with plain startActivity. When it matches, the same new-contact intent
                        // starts for a result with request code 115.
                        if (!text.equals(((CallLogPrivateActivity) hostActivity).getString(LockStringIds.message_add_to_contact))) {
                            activity.confirmDialog.dismiss();
                            Intent lockContact = new Intent(activity.self, ContactPrivateDetailActivity.class);
                            // The entry's name field supplies the phone number and its path field
                            // the display name.
                            lockContact.putExtra("extra_phone_number", callLog.name);
                            lockContact.putExtra("extra_name", callLog.path);
                            lockContact.putExtra("extra_is_new_contact", true);
                            activity.startActivity(lockContact);
                            return;
                        }
                        ((CallLogPrivateActivity) hostActivity).confirmDialog.dismiss();
                        Intent lockContact = new Intent(((CallLogPrivateActivity) hostActivity).self, ContactPrivateDetailActivity.class);
                        lockContact.putExtra("extra_phone_number", callLog.name);
                        lockContact.putExtra("extra_name", callLog.path);
                        lockContact.putExtra("extra_is_new_contact", true);
                        ((CallLogPrivateActivity) hostActivity).startActivityForResult(lockContact, 115);
                        break;
                    }
                    case 1: {
                        ((CallLogPrivateActivity) hostActivity).confirmDialog.dismiss();
                        AppUtils2.callNumber(((CallLogPrivateActivity) hostActivity).self, callLog.name);
                        break;
                    }
                    case 2: {
                        ((CallLogPrivateActivity) hostActivity).confirmDialog.dismiss();
                        DatabaseHelper db = DatabaseHelper.getInstance(((CallLogPrivateActivity) hostActivity).self);
                        Intent intent = new Intent(((CallLogPrivateActivity) hostActivity).self, BkavMessageActivity.class);
                        String phoneNumber = callLog.name;
                        // Finds the conversation thread for the number and passes the thread id
                        // and number to the message screen. The thread is marked read before the
                        // screen starts; the intent carries FLAG_ACTIVITY_NEW_TASK.
                        int threadId = db.findThreadId(phoneNumber);
                        intent.putExtra("thread_id", threadId);
                        intent.putExtra("number", phoneNumber);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        DatabaseHelper.markThreadRead(threadId);
                        ((CallLogPrivateActivity) hostActivity).self.startActivity(intent);
                        break;
                    }
                    case 4: {
                        ((CallLogPrivateActivity) hostActivity).confirmDialog.dismiss();
                        ((CallLogPrivateActivity) hostActivity).callLogs.removeAll(selectedItems);
                        // The entry leaves callLogs before the background task starts, so the list
                        // no longer holds it while the task runs; mode 0 is passed here and mode 1
                        // in case 3.
                        new BatchOperationTask(activity, activity, selectedItems, 0).execute(selectedItems, null, null);
                        break;
                    }
                    case 3: {
                        ((CallLogPrivateActivity) hostActivity).confirmDialog.dismiss();
                        ((CallLogPrivateActivity) hostActivity).callLogs.removeAll(selectedItems);
                        new BatchOperationTask(activity, activity, selectedItems, 1).execute(selectedItems, null, null);
                        break;
                    }
                }
                return;
            }
            case 3: {
                ImagePrivateImportActivity activity = (ImagePrivateImportActivity) target;
                // In mode 1 the click picks a group: its position is stored in totalCount and the
                // loader task runs. In mode 2 the click toggles one image inside the group at
                // totalCount. Other modes ignore the click.
                if (activity.importViewMode == 1) {
                    activity.totalCount = index;
                    new DataLoadTask2(activity).execute(new Integer[0]);
                } else if (activity.importViewMode == 2) {
                    // Failures while showing the home button are swallowed so the toggle below
                    // still happens.
                    try {
                        ((ImagePrivateImportActivity) target).homeButton.setVisibility(View.VISIBLE);
                        ((ImagePrivateImportActivity) target).homeButton.setOnClickListener(new ActionClickListener4(this, 16));
                    } catch (Exception ignored) {
                    }
                    // The row's mask icon and checkbox are looked up on the clicked view, so they
                    // always belong to the toggled item.
                    ImageView checkIcon = (ImageView) view.findViewById(ViewIds4.ivrow_gallery_image_private_image_mask);
                    CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_gallery_image_private_check_box);
                    ArrayList imageGroups = activity.importedPaths;
                    // Flips the item's enabled flag together with the checkbox and mask icon, and
                    // stores View.GONE or View.VISIBLE in the item's count so the state survives
                    // row rebinding.
                    if (((GalleryItem) ((RuleDataHolder) imageGroups.get(activity.totalCount)).labels.get(index)).enabled) {
                        ((GalleryItem) ((RuleDataHolder) imageGroups.get(activity.totalCount)).labels.get(index)).enabled = false;
                        checkBox.setChecked(false);
                        ((GalleryItem) ((RuleDataHolder) imageGroups.get(activity.totalCount)).labels.get(index)).count = View.GONE;
                        checkIcon.setVisibility(View.GONE);
                    } else {
                        ((GalleryItem) ((RuleDataHolder) imageGroups.get(activity.totalCount)).labels.get(index)).enabled = true;
                        checkBox.setChecked(true);
                        ((GalleryItem) ((RuleDataHolder) imageGroups.get(activity.totalCount)).labels.get(index)).count = View.VISIBLE;
                        checkIcon.setVisibility(View.VISIBLE);
                    }
                    // Recounts every enabled item in the current group. For example, 3 of 10
                    // checked gives count 3.
                    int count = 0;
                    for (int groupIndex = 0; groupIndex < ((RuleDataHolder) imageGroups.get(activity.totalCount)).labels.size(); groupIndex++) {
                        if (((GalleryItem) ((RuleDataHolder) imageGroups.get(activity.totalCount)).labels.get(groupIndex)).enabled) {
                            ++count;
                        }
                    }
                    // With any item checked, the button is enabled and labelled with the count, as
                    // in "<label> (3)". With none, it is disabled with the bare label.
                    if (count > 0) {
                        ((Button) argument).setEnabled(true);
                        ((Button) argument).setText(activity.getResources().getString(LockStringIds.button_import) + " (" + count + ")");
                    } else {
                        ((Button) argument).setEnabled(false);
                        ((Button) argument).setText(activity.getResources().getString(LockStringIds.button_import));
                    }
                }
                return;
            }
            case 4: {
                ContextMenuLongClickListener activity = (ContextMenuLongClickListener) target;
                ((SmsPrivateActivity) activity.activity).confirmDialog.dismiss();
                // The label decides the contact action at position 0. The SMS entry is picked by
                // pendingCount, which must index the row the menu was opened for.
                String menuLabel = ArrayAdapter.class.cast((Object)argument).getItem(index).toString();
                Activity hostActivity = activity.activity;
                final SmsEntry smsItem = (SmsEntry) ((SmsPrivateActivity) hostActivity).items.get(((SmsPrivateActivity) hostActivity).pendingCount);
                // Wrapped in a one-item list because removeAll and DefaultSmsContext work on
                // lists.
                ArrayList smsList = new ArrayList();
                smsList.add(smsItem);
                // Menu positions are 0 for contact, 1 to call, 2 to run DefaultSmsContext with
                // mode 0, and 3 to run it with mode 1. Other positions do nothing beyond closing
                // the menu.
                switch (index) {
                    case 1: {
                        AppUtils2.callNumber(((SmsPrivateActivity) hostActivity).activity, smsItem.number);
                        break;
                    }
                    // The entry is removed and the adapter refreshed before the task runs, so the
                    // row disappears at once.
                    case 2: {
                        ((SmsPrivateActivity) hostActivity).items.removeAll(smsList);
                        ((SmsPrivateActivity) hostActivity).adapter.notifyDataSetChanged();
                        new DefaultSmsContext((SmsPrivateActivity) hostActivity, ((SmsPrivateActivity) hostActivity).activity, smsList, ((SmsPrivateActivity) hostActivity).restoreListener, 0).execute(null, null, null);
                        break;
                    }
                    case 3: {
                        // Mode 1 runs only when the Bphone build flag is set or this app is the
                        // default SMS app. Otherwise an info dialog asks to set the default SMS
                        // app, and the entry is left in the list.
                        if (!AppPreferences.getInstance(((SmsPrivateActivity) hostActivity).activity).getBuildBphone(Boolean.FALSE)
                                && !((SmsPrivateActivity) hostActivity).activity.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(((SmsPrivateActivity) hostActivity).activity))) {
                            View dialogView = View.inflate((SmsPrivateActivity) hostActivity, LayoutIds.dialog_info_nocancle, null);
                            TextView messageText = (TextView) dialogView.findViewById(ViewIds4.dialog_info_no_cancle_message);
                            Button okButton = (Button) dialogView.findViewById(ViewIds4.dialog_info_no_cancle_btnok);
                            messageText.setText(((SmsPrivateActivity) hostActivity).getString(LockStringIds.set_default_sms));
                            Dialog restoreDialog = new Dialog((SmsPrivateActivity) hostActivity);
                            // A transparent decor background lets the inflated layout supply the
                            // dialog's visible frame.
                            restoreDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                            restoreDialog.setContentView(dialogView);
                            restoreDialog.show();
                            // Handling of the OK button is passed to ActionClickListener3 with
                            // code 13, this listener and the dialog.
                            okButton.setOnClickListener(new ActionClickListener3(13, this, restoreDialog));
                        } else {
                            ((SmsPrivateActivity) hostActivity).items.removeAll(smsList);
                            ((SmsPrivateActivity) hostActivity).adapter.notifyDataSetChanged();
                            new DefaultSmsContext((SmsPrivateActivity) hostActivity, ((SmsPrivateActivity) hostActivity).activity, smsList, ((SmsPrivateActivity) hostActivity).restoreListener, 1).execute(null, null, null);
                        }
                        break;
                    }
                    case 0: {
                        // A matching label starts the new-contact screen for a result with request
                        // code 5; any other label starts it without a result.
                        if (menuLabel.equals(((SmsPrivateActivity) hostActivity).getString(LockStringIds.message_add_to_contact))) {
                            Intent lockContact = new Intent(((SmsPrivateActivity) hostActivity).activity, ContactPrivateDetailActivity.class);
                            lockContact.putExtra("extra_phone_number", smsItem.number);
                            lockContact.putExtra("extra_name", smsItem.name);
                            lockContact.putExtra("extra_is_new_contact", true);
                            ((SmsPrivateActivity) hostActivity).startActivityForResult(lockContact, 5);
                        } else {
                            Intent lockContact = new Intent(((SmsPrivateActivity) hostActivity).activity, ContactPrivateDetailActivity.class);
                            lockContact.putExtra("extra_phone_number", smsItem.number);
                            lockContact.putExtra("extra_name", smsItem.name);
                            lockContact.putExtra("extra_is_new_contact", true);
                            ((SmsPrivateActivity) hostActivity).startActivity(lockContact);
                        }
                        break;
                    }
                }
                return;
            }
            default: {
                // Only view mode 2 reacts; the click toggles one video within the group at
                // importCount in selectedItems.
                VideoPrivateImportActivity activity = (VideoPrivateImportActivity) target;
                if (activity.viewMode == 2) {
                    AdConfig dataHolder = (AdConfig) ((ArrayList) activity.selectedItems).get(activity.importCount);
                    GalleryItem item = (GalleryItem) dataHolder.entries.get(index);
                    // Flips the item's enabled flag and mirrors it on the row's checkbox. Unlike
                    // the image branch, no mask icon or count field is touched.
                    CheckBox checkBox = (CheckBox) view.findViewById(ViewIds4.cb_row_video_private_check_box);
                    if (item.enabled) {
                        item.enabled = false;
                        checkBox.setChecked(false);
                    } else {
                        item.enabled = true;
                        checkBox.setChecked(true);
                    }
                    // Counts enabled entries in the current group so the import button below shows
                    // how many are chosen.
                    int count = 0;
                    for (int i = 0; i < ((AdConfig) ((ArrayList) activity.selectedItems).get(activity.importCount)).entries.size(); ++i) {
                        if (!((GalleryItem) ((AdConfig) ((ArrayList) activity.selectedItems).get(activity.importCount)).entries.get(i)).enabled) {
                            continue;
                        }
                        ++count;
                    }
                    // Same button rule as for images: enabled with "<label> (n)" when n > 0, else
                    // disabled with the bare label.
                    if (count > 0) {
                        ((Button) argument).setEnabled(true);
                        ((Button) argument).setText(activity.getResources().getString(LockStringIds.button_import) + " (" + count + ")");
                    } else {
                        ((Button) argument).setEnabled(false);
                        ((Button) argument).setText(activity.getResources().getString(LockStringIds.button_import));
                    }
                }
                return;
            }
        }
    }
}
