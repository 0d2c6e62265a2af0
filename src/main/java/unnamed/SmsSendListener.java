/*
 * Sends an SMS after the user picks an entry, whose position is used as the SIM slot. It first
 * records the outgoing message in the app's own database, under an existing conversation for the
 * address or a newly created one. It then appends the message to the activity's static message
 * list and builds "sent" and "delivered" broadcast PendingIntents that carry the row id and list
 * position. Finally it sends through the slot's SmsManager, refreshes the list, clears and hides
 * the input and cancels the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.braverex.safebox.message.BkavMessageActivity;

public final class SmsSendListener implements AdapterView.OnItemClickListener {
    public final String address;
    public final String body;
    public final Dialog dialog;
    /**
     * owner is the BkavMessageActivity. data, when present, is a ThreadInfo whose threadId is
     * passed to the database. extra is used as the InputMethodManager.
     */
    public final ActionClickListener activityState;
    public final long date;

    public SmsSendListener(ActionClickListener activityState, String address, String body, long date, Dialog dialog) {
        this.activityState = activityState;
        this.address = address;
        this.body = body;
        this.date = date;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ActionClickListener activityState = this.activityState;
        long rowId;
        int newConversationId;
        // A positive id means a conversation for this address already exists.
        int conversationId = DatabaseHelper.getInstance(((BkavMessageActivity) activityState.owner).activity).getThreadId(this.address);
        if (conversationId > 0) {
            int messageCount = DatabaseHelper.getMessageCount(conversationId);
            // The stored snippet is cut to 42 characters plus an ellipsis for long bodies
            if (this.body.length() > 45) {
                DatabaseHelper.updateSnippet(messageCount + 1, conversationId, ((BkavMessageActivity) activityState.owner).activity, this.body.substring(0, 42) + "...");
            } else {
                DatabaseHelper.updateSnippet(messageCount + 1, conversationId, ((BkavMessageActivity) activityState.owner).activity, this.body);
            }
            // The argument after the body is the ThreadInfo threadId when data is set, or 1 when
            // it is null.
            rowId = activityState.data == null ? DatabaseHelper.insertMessage(((BkavMessageActivity) activityState.owner).activity, conversationId, this.address, this.date, 1, 2, this.body, 1, 0, 1) : DatabaseHelper.insertMessage(((BkavMessageActivity) activityState.owner).activity, conversationId, this.address, this.date, 1, 2, this.body, ((ThreadInfo) activityState.data).threadId, 0, 1);
        } else {
            if (this.body.length() > 45) {
                // A new conversation is created only when data is set; otherwise conversation id 0
                // is used for the insert.
                newConversationId = activityState.data == null ? 0 : (int) DatabaseHelper.createThread(((ThreadInfo) activityState.data).threadId, ((BkavMessageActivity) activityState.owner).activity, this.body.substring(0, 42) + "...");
            } else {
                newConversationId = activityState.data == null ? 0 : (int) DatabaseHelper.createThread(((ThreadInfo) activityState.data).threadId, ((BkavMessageActivity) activityState.owner).activity, this.body);
            }
            rowId = activityState.data == null ? DatabaseHelper.insertMessage(((BkavMessageActivity) activityState.owner).activity, newConversationId, this.address, this.date, 1, 2, this.body, 1, 0, 1) : DatabaseHelper.insertMessage(((BkavMessageActivity) activityState.owner).activity, newConversationId, this.address, this.date, 1, 2, this.body, ((ThreadInfo) activityState.data).threadId, 0, 1);
        }
        // The list update and send happen only when the insert returned a positive row id; the
        // input reset below runs in either case.
        if (rowId > 0) {
            BkavMessageActivity.messages.add(new ChatMessage(rowId, this.address, this.date, this.body));
            Intent intent = new Intent("SMS_SENT");
            intent.putExtra("row_id", rowId);
            // session_id is the index of the message just appended, so broadcast receivers can
            // find its list entry; both intents carry the same extras.
            intent.putExtra("session_id", BkavMessageActivity.messages.size() - 1);
            ((BkavMessageActivity) activityState.owner).sendIntent = AppUtils2.getBroadcastPendingIntent(0, ((BkavMessageActivity) activityState.owner).getApplicationContext(), intent);
            intent = new Intent("SMS_DELIVERED");
            intent.putExtra("row_id", rowId);
            intent.putExtra("session_id", BkavMessageActivity.messages.size() - 1);
            ((BkavMessageActivity) activityState.owner).deliveredIntent = AppUtils2.getBroadcastPendingIntent(0, ((BkavMessageActivity) activityState.owner).getApplicationContext(), intent);
            // The chosen SIM (slot i) sends the typed text, through its subscription's SmsManager.
            try {
                BkavMessageActivity screen = (BkavMessageActivity) activityState.owner;
                SubscriptionInfo subscription = SubscriptionManager.from(screen.getApplicationContext())
                        .getActiveSubscriptionInfoForSimSlotIndex(i);
                // A slot with no active subscription falls back to the default SmsManager.
                SmsManager smsManager = subscription == null ? SmsManager.getDefault()
                        : SmsManager.getSmsManagerForSubscriptionId(subscription.getSubscriptionId());
                // The text sent is read from the input field at this moment.
                smsManager.sendTextMessage(this.address, null, screen.messageInput.getText().toString(), screen.sendIntent, screen.deliveredIntent);
            } catch (Exception exception) {
                // Send failures are only printed, so the list refresh and input reset still run.
                exception.printStackTrace();
            }
            BkavMessageActivity.adapter.notifyDataSetChanged();
            new MediaRefreshTask(((BkavMessageActivity) activityState.owner).activity, 1).execute(new Void[]{null, null, null});
        }
        ((BkavMessageActivity) activityState.owner).messageInput.setText("");
        ((InputMethodManager) activityState.extra).hideSoftInputFromWindow(((BkavMessageActivity) activityState.owner).messageInput.getWindowToken(), 0);
        ((BkavMessageActivity) activityState.owner).getWindow().setSoftInputMode(2);
        this.dialog.cancel();
    }
}
