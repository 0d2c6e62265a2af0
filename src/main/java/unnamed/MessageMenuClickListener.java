/*
 * Handles taps in the option dialog of the message detail screen. It branches first on the menu
 * kind this instance was made for, then on the tapped position. Every branch works through the
 * BkavMessageActivity held by the long-click holder: it calls, forwards, copies, restores or
 * deletes the chosen ChatMessage, or toggles the activity between single-message and selection
 * menu modes. Restore and delete act on all enabled messages when menuMode is 1 and on the single
 * item otherwise. They share the activity's static message list and adapter, and the single-item
 * path finishes the screen once the adapter is empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageMenuClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the detail menu with positions 0 to 5; any other value selects the two-entry menu
     * handled in the outer default.
     */
    public final int action;
    public final ContextMenuLongClickListener holder;
    /**
     * The message the dialog was opened for; the single-item paths act on it.
     */
    public final ChatMessage item;

    public MessageMenuClickListener(ContextMenuLongClickListener messageMenuItemClickListener, ChatMessage chatMessage, int i) {
        this.action = i;
        this.holder = messageMenuItemClickListener;
        this.item = chatMessage;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.action;
        ContextMenuLongClickListener messageMenuItemClickListener = this.holder;
        ChatMessage chatMessage = this.item;
        switch (i2) {
            case 0:
                Intent intent;
                switch (i) {
                    case 0:
                        // Passes the message's name to AppUtils2.callNumber, then closes the
                        // dialog.
                        AppUtils2.callNumber(((BkavMessageActivity) messageMenuItemClickListener.activity).activity, chatMessage.name);
                        ((BkavMessageActivity) messageMenuItemClickListener.activity).dialog.dismiss();
                        return;
                    case 1:
                        // An smsto: URI with no recipient opens a composer prefilled with the
                        // message label as its body and leaves the recipient to the user.
                        intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
                        intent.putExtra("sms_body", chatMessage.label);
                        ((BkavMessageActivity) messageMenuItemClickListener.activity).startActivity(intent);
                        ((BkavMessageActivity) messageMenuItemClickListener.activity).dialog.dismiss();
                        return;
                    // Copies the label to the clipboard, confirms with a short toast (duration 0)
                    // and closes the dialog.
                    case 2:
                        ((BkavMessageActivity) messageMenuItemClickListener.activity).clipboard.setText(chatMessage.label);
                        BkavMessageActivity bkavMessageActivity8 = (BkavMessageActivity) messageMenuItemClickListener.activity;
                        Toast.makeText(bkavMessageActivity8.activity, StringRes.message_clipboard, 0).show();
                        bkavMessageActivity8.dialog.dismiss();
                        return;
                    case 3:
                        BkavMessageActivity bkavMessageActivity3 = (BkavMessageActivity) messageMenuItemClickListener.activity;
                        // In selection mode, restore applies to every enabled message in the list;
                        // no task starts when none are enabled.
                        if (bkavMessageActivity3.menuMode == 1) {
                            ArrayList arrayList2 = new ArrayList();
                            // messages and adapter are static fields on BkavMessageActivity, so
                            // this reads the list that every path here edits.
                            Iterator it2 = BkavMessageActivity.messages.iterator();
                            while (it2.hasNext()) {
                                ChatMessage chatMessage3 = (ChatMessage) it2.next();
                                if (chatMessage3.enabled) {
                                    arrayList2.add(chatMessage3);
                                }
                            }
                            if (arrayList2.size() > 0) {
                                // RestoreTask handles the chosen messages, and a MediaRefreshTask
                                // is started next to it.
                                new RestoreTask((BkavMessageActivity) messageMenuItemClickListener.activity, ((BkavMessageActivity) messageMenuItemClickListener.activity).activity, arrayList2).execute(null, null, null);
                                new MediaRefreshTask(((BkavMessageActivity) messageMenuItemClickListener.activity).activity, 1).execute(null, null, null);
                            }
                        } else {
                            PreferenceStore instance3 = PreferenceStore.getInstance(bkavMessageActivity3.activity);
                            // The add_delete_sms_from_app preference is true only while this
                            // single restore runs and is reset to false afterwards.
                            instance3.putBoolean2("add_delete_sms_from_app", true);
                            // A null item skips the restore but still resets the flag, refreshes
                            // and may finish the screen.
                            if (chatMessage != null) {
                                BkavMessageActivity bkavMessageActivity4 = (BkavMessageActivity) messageMenuItemClickListener.activity;
                                // The message is restored by id, then dropped from the shared
                                // list, and the adapter is told to redraw.
                                ApiUrls.restoreMessage(bkavMessageActivity4.activity, chatMessage.id);
                                BkavMessageActivity.messages.remove(chatMessage);
                                BkavMessageActivity.adapter.notifyDataSetChanged();
                            }
                            instance3.putBoolean2("add_delete_sms_from_app", false);
                            BkavMessageActivity bkavMessageActivity22 = (BkavMessageActivity) messageMenuItemClickListener.activity;
                            new MediaRefreshTask(bkavMessageActivity22.activity, 1).execute(null, null, null);
                            // Once the last message is gone, the detail screen closes.
                            if (BkavMessageActivity.adapter.isEmpty()) {
                                bkavMessageActivity22.finish();
                            }
                        }
                        ((BkavMessageActivity) messageMenuItemClickListener.activity).dialog.dismiss();
                        return;
                    case 4:
                        BkavMessageActivity bkavMessageActivity = (BkavMessageActivity) messageMenuItemClickListener.activity;
                        // Delete mirrors restore: selection mode sends all enabled messages to
                        // DeleteSmsTask, otherwise only this message is removed. Unlike the other
                        // entries, this one ends by cancelling the dialog instead of dismissing
                        // it.
                        if (bkavMessageActivity.menuMode == 1) {
                            ArrayList arrayList = new ArrayList();
                            Iterator it = BkavMessageActivity.messages.iterator();
                            while (it.hasNext()) {
                                ChatMessage chatMessage2 = (ChatMessage) it.next();
                                if (chatMessage2.enabled) {
                                    arrayList.add(chatMessage2);
                                }
                            }
                            if (arrayList.size() > 0) {
                                new DeleteSmsTask((BkavMessageActivity) messageMenuItemClickListener.activity, ((BkavMessageActivity) messageMenuItemClickListener.activity).activity, arrayList).execute(null, null, null);
                                new MediaRefreshTask(((BkavMessageActivity) messageMenuItemClickListener.activity).activity, 1).execute(null, null, null);
                            }
                        } else {
                            PreferenceStore instance = PreferenceStore.getInstance(bkavMessageActivity.activity);
                            instance.putBoolean2("add_delete_sms_from_app", true);
                            if (chatMessage != null) {
                                BkavMessageActivity.messages.remove(chatMessage);
                                long j2 = chatMessage.id;
                                DatabaseHelper instance2 = DatabaseHelper.getInstance(((BkavMessageActivity) messageMenuItemClickListener.activity).activity);
                                instance2.openDatabase();
                                // The row is deleted from the local sms table by its _id, passed
                                // as a bound argument, after the message has left the in-memory
                                // list.
                                DatabaseHelper.database.delete("sms", "_id=?", new String[]{String.valueOf(j2)});
                                BkavMessageActivity.adapter.notifyDataSetChanged();
                            }
                            instance.putBoolean2("add_delete_sms_from_app", false);
                            BkavMessageActivity bkavMessageActivity2 = (BkavMessageActivity) messageMenuItemClickListener.activity;
                            new MediaRefreshTask(bkavMessageActivity2.activity, 1).execute(null, null, null);
                            if (BkavMessageActivity.adapter.isEmpty()) {
                                bkavMessageActivity2.finish();
                            }
                        }
                        ((BkavMessageActivity) messageMenuItemClickListener.activity).dialog.cancel();
                        return;
                    case 5:
                        BkavMessageActivity bkavMessageActivity7 = (BkavMessageActivity) messageMenuItemClickListener.activity;
                        // Toggles menuMode between 0 and 1 and loads the matching context menu
                        // strings, so the next dialog shows the other menu; notifying the adapter
                        // redraws the list for the new mode.
                        if (bkavMessageActivity7.menuMode == 0) {
                            bkavMessageActivity7.menuMode = 1;
                            bkavMessageActivity7.contextMenuItems = bkavMessageActivity7.resources.getStringArray(ArrayRes.message_detail_context_menu2);
                        } else {
                            bkavMessageActivity7.menuMode = 0;
                            bkavMessageActivity7.contextMenuItems = bkavMessageActivity7.resources.getStringArray(ArrayRes.message_detail_context_menu);
                        }
                        BkavMessageActivity.adapter.notifyDataSetChanged();
                        ((BkavMessageActivity) messageMenuItemClickListener.activity).dialog.dismiss();
                        return;
                    default:
                        // Positions beyond 5 return without closing the dialog.
                        return;
                }
            default:
                // Short menu: position 0 deletes and position 1 forwards, and the dialog is then
                // cancelled for any position.
                switch (i) {
                    case 0:
                        BkavMessageActivity bkavMessageActivity6 = (BkavMessageActivity) messageMenuItemClickListener.activity;
                        // Same selection-mode delete as position 4 of the detail menu, except that
                        // no MediaRefreshTask is started here.
                        if (bkavMessageActivity6.menuMode == 1) {
                            ArrayList arrayList4 = new ArrayList();
                            Iterator it4 = BkavMessageActivity.messages.iterator();
                            while (it4.hasNext()) {
                                ChatMessage chatMessage5 = (ChatMessage) it4.next();
                                if (chatMessage5.enabled) {
                                    arrayList4.add(chatMessage5);
                                }
                            }
                            if (arrayList4.size() > 0) {
                                new DeleteSmsTask((BkavMessageActivity) messageMenuItemClickListener.activity, ((BkavMessageActivity) messageMenuItemClickListener.activity).activity, arrayList4).execute(null, null, null);
                            }
                        } else {
                            // The single-message delete matches position 4: flag on, list removal,
                            // row delete by _id, flag off, refresh, and close when the list is
                            // empty.
                            PreferenceStore instance6 = PreferenceStore.getInstance(bkavMessageActivity6.activity);
                            instance6.putBoolean2("add_delete_sms_from_app", true);
                            if (chatMessage != null) {
                                BkavMessageActivity.messages.remove(chatMessage);
                                long j4 = chatMessage.id;
                                DatabaseHelper instance7 = DatabaseHelper.getInstance(((BkavMessageActivity) messageMenuItemClickListener.activity).activity);
                                instance7.openDatabase();
                                DatabaseHelper.database.delete("sms", "_id=?", new String[]{String.valueOf(j4)});
                                BkavMessageActivity.adapter.notifyDataSetChanged();
                            }
                            instance6.putBoolean2("add_delete_sms_from_app", false);
                            BkavMessageActivity bkavMessageActivity23 = (BkavMessageActivity) messageMenuItemClickListener.activity;
                            new MediaRefreshTask(bkavMessageActivity23.activity, 1).execute(null, null, null);
                            if (BkavMessageActivity.adapter.isEmpty()) {
                                bkavMessageActivity23.finish();
                            }
                        }
                        break;
                    case 1:
                        // Forwarding builds the same recipient-less smsto: intent as the detail
                        // menu.
                        intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
                        intent.putExtra("sms_body", chatMessage.label);
                        ((BkavMessageActivity) messageMenuItemClickListener.activity).startActivity(intent);
                        break;
                    default:
                        break;
                }
                ((BkavMessageActivity) messageMenuItemClickListener.activity).dialog.cancel();
                return;
        }
    }
}
