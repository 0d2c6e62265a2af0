package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.braverex.safebox.message.BkavMessageActivity;

/**
 * Handles a choice in the send dialog, where the clicked position is the SIM slot: stores the
 * message, queues it in the shared list, then sends.
 */
public final class SmsSendListener implements AdapterView.OnItemClickListener {
    public final String address;
    public final String body;
    public final Dialog dialog;
    public final ActionClickListener activityState;
    public final long threadId;

    public SmsSendListener(ActionClickListener activityState, String str, String str2, long j, Dialog dialog) {
        this.activityState = activityState;
        this.address = str;
        this.body = str2;
        this.threadId = j;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ActionClickListener activityState = this.activityState;
        long j2;
        int i2;
        // A positive id means a conversation already exists for this address and only its count
        // and snippet change.
        int conversationId = DatabaseHelper.getInstance(((BkavMessageActivity) activityState.host).activity).findConversationId(this.address);
        if (conversationId > 0) {
            int e = DatabaseHelper.getMessageCount(conversationId);
            // The stored snippet is cut to 42 characters plus an ellipsis for long bodies
            if (this.body.length() > 45) {
                // Bodies longer than 45 characters become the first 42 plus "..." so the snippet
                // is at most 45; a 50-character body gives 42 + 3 = 45.
                DatabaseHelper.updateConversation(e + 1, conversationId, ((BkavMessageActivity) activityState.host).activity, this.body.substring(0, 42) + "...");
            } else {
                DatabaseHelper.updateConversation(e + 1, conversationId, ((BkavMessageActivity) activityState.host).activity, this.body);
            }
            // With no thread data the message is filed under group 1, otherwise under the thread's
            // group id.
            j2 = activityState.data == null ? DatabaseHelper.insertMessage(((BkavMessageActivity) activityState.host).activity, conversationId, this.address, this.threadId, 1, 2, this.body, 1, 0, 1) : DatabaseHelper.insertMessage(((BkavMessageActivity) activityState.host).activity, conversationId, this.address, this.threadId, 1, 2, this.body, ((ThreadInfo) activityState.data).groupId, 0, 1);
        } else {
            if (this.body.length() > 45) {
                // With no thread data no conversation row is made and the message is inserted
                // under conversation 0.
                i2 = activityState.data == null ? 0 : (int) DatabaseHelper.insertConversation(((ThreadInfo) activityState.data).groupId, ((BkavMessageActivity) activityState.host).activity, this.body.substring(0, 42) + "...");
            } else {
                i2 = activityState.data == null ? 0 : (int) DatabaseHelper.insertConversation(((ThreadInfo) activityState.data).groupId, ((BkavMessageActivity) activityState.host).activity, this.body);
            }
            j2 = activityState.data == null ? DatabaseHelper.insertMessage(((BkavMessageActivity) activityState.host).activity, i2, this.address, this.threadId, 1, 2, this.body, 1, 0, 1) : DatabaseHelper.insertMessage(((BkavMessageActivity) activityState.host).activity, i2, this.address, this.threadId, 1, 2, this.body, ((ThreadInfo) activityState.data).groupId, 0, 1);
        }
        // Nothing is sent unless the message row was stored; the input is still cleared and the
        // dialog closed either way.
        if (j2 > 0) {
            BkavMessageActivity.messages.add(new ChatMessage(j2, this.address, this.threadId, this.body));
            Intent intent = new Intent("SMS_SENT");
            intent.putExtra("row_id", j2);
            // The session id is the index of the message just added, so both broadcasts point back
            // to the same list entry.
            intent.putExtra("session_id", BkavMessageActivity.messages.size() - 1);
            ((BkavMessageActivity) activityState.host).sendIntent = BoxUtils.getBroadcastPendingIntent(0, ((BkavMessageActivity) activityState.host).getApplicationContext(), intent);
            intent = new Intent("SMS_DELIVERED");
            intent.putExtra("row_id", j2);
            intent.putExtra("session_id", BkavMessageActivity.messages.size() - 1);
            ((BkavMessageActivity) activityState.host).deliveredIntent = BoxUtils.getBroadcastPendingIntent(0, ((BkavMessageActivity) activityState.host).getApplicationContext(), intent);
            if (((BkavMessageActivity) activityState.host).statusInfo.slotSendEnabled) {
                try {
                    ((BkavMessageActivity) activityState.host).getApplicationContext();
                    // The text sent is read from the input box, not from this.body; the box is
                    // only cleared after sending.
                    SmsUtils.sendTextOnSlot(this.address, ((BkavMessageActivity) activityState.host).smsInput.getText().toString(), ((BkavMessageActivity) activityState.host).sendIntent, ((BkavMessageActivity) activityState.host).deliveredIntent, i);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (((BkavMessageActivity) activityState.host).statusInfo.zenfoneSendEnabled) {
                try {
                    SmsManager secondSmsManager = SmsUtils.getSecondSmsManager();
                    if (i != 0) {
                        LogUtils.debug("Send SMS ZENFONE SIM SLOT : " + i);
                        ((BkavMessageActivity) activityState.host).getApplicationContext();
                        SmsUtils.sendTextWithFallback(secondSmsManager, this.address, ((BkavMessageActivity) activityState.host).smsInput.getText().toString(), ((BkavMessageActivity) activityState.host).sendIntent, ((BkavMessageActivity) activityState.host).deliveredIntent);
                    } else {
                        LogUtils.debug("Send SMS DEFAULT  : " + i);
                    }
                    ((BkavMessageActivity) activityState.host).getApplicationContext();
                    // This runs for every slot, so a non-zero slot sends once through the second
                    // manager and once more here.
                    PhoneUtils.sendSms(this.address, ((BkavMessageActivity) activityState.host).smsInput.getText().toString(), ((BkavMessageActivity) activityState.host).sendIntent, ((BkavMessageActivity) activityState.host).deliveredIntent);
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            }
            BkavMessageActivity.adapter.notifyDataSetChanged();
            new MediaRefreshTask(((BkavMessageActivity) activityState.host).activity, 1).execute(new Void[]{null, null, null});
        }
        ((BkavMessageActivity) activityState.host).smsInput.setText("");
        ((InputMethodManager) activityState.extra).hideSoftInputFromWindow(((BkavMessageActivity) activityState.host).smsInput.getWindowToken(), 0);
        ((BkavMessageActivity) activityState.host).getWindow().setSoftInputMode(2);
        this.dialog.cancel();
    }
}
