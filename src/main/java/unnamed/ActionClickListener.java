/*
 * Handles clicks for three kinds of buttons, chosen by the type code given at construction, with
 * owner, data and extra cast to whatever that code needs. Code 0 comes from the contact rows of
 * MultiViewAdapter and opens the message screen on the thread for a number. Code 1 sends the typed
 * text from the message activity, either through a SIM picker dialog or by recording it with
 * DatabaseHelper and passing it to ApiUrls.sendSms. Any other code opens the system prompt for
 * changing the default SMS app and closes a dialog. The listener keeps no state between clicks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.contact.ContactPrivateActivity;
import com.braverex.safebox.message.BkavMessageActivity;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 opens a conversation, 1 sends a message, and any other value
    * changes the default SMS app.
    */
   public final int type;
   /**
    * The object the click acts on: a MultiViewAdapter for code 0, the message activity for code 1,
    * and a DefaultSmsContext otherwise.
    */
   public final Object owner;
   /**
    * Code 0 expects the phone number as a String, code 1 a ThreadInfo or null (used only when a
    * new thread has to be created), and other codes a PreferenceStore.
    */
   public final Object data;
   /**
    * Code 0 expects the contact name, code 1 the InputMethodManager used to hide the keyboard, and
    * other codes the Dialog to dismiss.
    */
   public final Object extra;

   public ActionClickListener(Object owner, Object data, Object extra, int type) {
      this.type = type;
      this.owner = owner;
      this.data = data;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0: {
            MultiViewAdapter adapter = (MultiViewAdapter) owner;
            Intent intent = new Intent(adapter.context, BkavMessageActivity.class);
            Activity activity = adapter.activity;
            DatabaseHelper helper = DatabaseHelper.getInstance(activity);
            String number = (String) data;
            helper.getClass();
            // The thread for the number is looked up first so that the screen opens on the
            // existing conversation; the same id goes into the extras and to openThread.
            int threadId = DatabaseHelper.getThreadId(number);
            intent.putExtra("thread_id", threadId);
            intent.putExtra("number", number);
            intent.putExtra("name", (String) extra);
            intent.putExtra("open_from_contact", true);
            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the adapter's
            // context, which may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DatabaseHelper.getInstance(activity).getClass();
            // openThread is called with the same id before the screen is launched, so its database
            // work is finished by then.
            DatabaseHelper.openThread(threadId);
            adapter.context.startActivity(intent);
            return;
         }
         case 1: {
            BkavMessageActivity activity = (BkavMessageActivity) owner;
            String text = activity.messageInput.getText().toString();
            // Empty input does nothing: no dialog, no database write, and the input and keyboard
            // are left as they are.
            if (text != null && !text.equals("")) {
               String address = activity.address;
               long currentTimeMillis = System.currentTimeMillis();
               BoxUtils.log("CLICK SEND SMS: ");
               // With simInfo.active set, sending is handed to SmsSendListener, which receives
               // this listener, the address, the text, the timestamp and the dialog; none of the
               // database steps below run in that case.
               if (activity.simInfo.active) {
                  // dual SIM: let the user pick the SIM to send with
                  ArrayAdapter simAdapter = new ArrayAdapter<>(activity.activity, LayoutIds.dialog_listview_item, new String[]{"SIM 1", "SIM 2"});
                  View dialogView = View.inflate(activity.activity, LayoutIds.dialog_listview_title, null);
                  TextView titleView = (TextView) dialogView.findViewById(ViewIds4.title);
                  ListView listView = (ListView) dialogView.findViewById(ViewIds4.dialog_listview_content);
                  listView.setAdapter(simAdapter);
                  titleView.setText("Chọn SIM để gửi tin nhắn");
                  Dialog dialog = new Dialog(activity.activity);
                  dialog.getWindow().getDecorView().setBackgroundResource(17170445);
                  dialog.setContentView(dialogView);
                  dialog.show();
                  // The item listener is attached after show(); the text and timestamp it carries
                  // are the ones read at the moment of this click.
                  listView.setOnItemClickListener(new SmsSendListener(this, address, text, currentTimeMillis, dialog));
               } else {
                  DatabaseHelper helper = DatabaseHelper.getInstance(activity.activity);
                  helper.getClass();
                  int threadId = DatabaseHelper.getThreadId(address);
                  long rowId;
                  // A positive id means the address already has a thread, so its snippet and
                  // message count are updated and the message is added to it.
                  if (threadId > 0) {
                     // count + 1 accounts for the message that is about to be inserted.
                     int count = DatabaseHelper.getMessageCount(threadId);
                     // Snippets are capped at 45 characters: a 50-character text is stored as its
                     // first 42 characters plus "..." (45 in total), while a 45-character text is
                     // kept whole.
                     if (text.length() > 45) {
                        DatabaseHelper.updateSnippet(count + 1, threadId, activity.activity, text.substring(0, 42) + "...");
                     } else {
                        DatabaseHelper.updateSnippet(count + 1, threadId, activity.activity, text);
                     }

                     // Both arms pass the same values; the row id returned here decides below
                     // whether sending goes ahead.
                     rowId = data == null
                           ? DatabaseHelper.insertMessage(activity.activity, threadId, address, currentTimeMillis, 1, 2, text, 1, 0, 1)
                           : DatabaseHelper.insertMessage(activity.activity, threadId, address, currentTimeMillis, 1, 2, text, 1, 0, 1);
                  } else {
                     // No thread exists for the address, so one is created from the ThreadInfo in
                     // data, using the same 45-character snippet rule.
                     long createdId;
                     int newThreadId;
                     if (text.length() > 45) {
                        BkavMessageActivity context = activity.activity;
                        String snippet = text.substring(0, 42) + "...";
                        // As in the short-text branch, a null data stores the message under
                        // thread 0.
                        if (data == null) {
                           newThreadId = 0;
                        } else {
                           // createThread returns a long id, which is narrowed to int for the
                           // message row.
                           createdId = DatabaseHelper.createThread(((ThreadInfo) data).threadId, context, snippet);
                           newThreadId = (int) createdId;
                        }
                     } else {
                        ThreadInfo threadInfo = (ThreadInfo) data;
                        if (threadInfo == null) {
                           newThreadId = 0;
                        } else {
                           BkavMessageActivity context = activity.activity;
                           createdId = DatabaseHelper.createThread(threadInfo.threadId, context, text);
                           newThreadId = (int) createdId;
                        }
                     }

                     rowId = data == null
                           ? DatabaseHelper.insertMessage(activity.activity, newThreadId, address, currentTimeMillis, 1, 2, text, 1, 0, 1)
                           : DatabaseHelper.insertMessage(activity.activity, newThreadId, address, currentTimeMillis, 1, 2, text, 1, 0, 1);
                  }

                  // Only a positive row id leads to the SMS being listed and sent; otherwise
                  // neither happens, but the input is still cleared below.
                  if (rowId > 0L) {
                     // The message is appended to the shared static list, so its index is size() -
                     // 1, which is the session_id put into both broadcast intents.
                     BkavMessageActivity.messages.add(new ChatMessage(rowId, address, currentTimeMillis, text));
                     Intent sentIntent = new Intent("SMS_SENT");
                     sentIntent.putExtra("row_id", rowId);
                     sentIntent.putExtra("session_id", BkavMessageActivity.messages.size() - 1);
                     // Both PendingIntents use request code 0 and carry the row id and the list
                     // index, so the broadcast for each outcome identifies the stored row and the
                     // list entry.
                     activity.sendIntent = AppUtils2.getBroadcastPendingIntent(0, activity.getApplicationContext(), sentIntent);
                     Intent deliveredIntent = new Intent("SMS_DELIVERED");
                     deliveredIntent.putExtra("row_id", rowId);
                     deliveredIntent.putExtra("session_id", BkavMessageActivity.messages.size() - 1);
                     activity.deliveredIntent = AppUtils2.getBroadcastPendingIntent(0, activity.getApplicationContext(), deliveredIntent);
                     activity.getApplicationContext();
                     // The text is read from the input again instead of reusing text; this works
                     // only because the input is cleared after this call.
                     ApiUrls.sendSms(address, activity.messageInput.getText().toString(), activity.sendIntent, activity.deliveredIntent);
                     BkavMessageActivity.adapter.notifyDataSetChanged();
                     new MediaRefreshTask(activity.activity, 1).execute(new Void[]{null, null, null});
                  }

                  // Clearing the input and hiding the keyboard happen whether or not the insert
                  // succeeded.
                  activity.messageInput.setText("");
                  ((InputMethodManager) extra).hideSoftInputFromWindow(activity.messageInput.getWindowToken(), 0);
                  // Soft input mode 2 asks the window to keep the keyboard hidden.
                  activity.getWindow().setSoftInputMode(2);
               }
            }
            return;
         }
         default: {
            // The system prompt is started with the package named in the "default_sms" preference;
            // this app's own package is passed to getString as the default value.
            Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
            PreferenceStore store = (PreferenceStore) data;
            DefaultSmsContext smsContext = (DefaultSmsContext) owner;
            store.getString("default_sms", smsContext.context.getPackageName());
            intent.putExtra("package", store.getString("default_sms", smsContext.context.getPackageName()));
            // The dialog is dismissed right after the prompt is started; the outcome of the prompt
            // is not checked here.
            smsContext.activity.startActivity(intent);
            ((Dialog) extra).dismiss();
            return;
         }
      }
   }
}
