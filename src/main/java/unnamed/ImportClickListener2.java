package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.message.SmsPrivateImportActivity;

import java.util.ArrayList;

/**
 * Clicks of the message picker: 1 moves the ticked messages of the thread into the private
 * message box, 0 (back) and any other value (cancel) go back to the thread list.
 */
public final class ImportClickListener2 implements View.OnClickListener {
    public final SmsPrivateImportActivity activity;
    public final int action;

    public ImportClickListener2(SmsPrivateImportActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        SmsPrivateImportActivity activity = this.activity;
        if (action != 1) {
            activity.onBackPressed();
            return;
        }
        ArrayList selected = new ArrayList();
        for (Object o : activity.smsItems) {
            if (o != null && ((ChatMessage) o).enabled) {
                selected.add(o);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        String address = activity.phoneNumber;
        SmsHelper.getInstance(activity);
        // The messages join the private thread of the number, which is created on first use.
        int threadId = SmsHelper.findThreadId(address);
        if (threadId <= 0) {
            threadId = (int) SmsHelper.insertThread(1, activity, address);
        }
        int imported = 0;
        for (Object o : selected) {
            ChatMessage message = (ChatMessage) o;
            long row = SmsHelper.insertSms(activity, threadId, address, message.date, 1, message.type,
                    message.body, 1, 0, 0);
            if (row >= 0) {
                imported++;
                // Only the default SMS app may delete from the phone's messages; elsewhere the
                // copy in the phone stays.
                try {
                    activity.getContentResolver().delete(Uri.parse("content://sms/" + message.id), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (imported > 0 && threadId > 0) {
            ChatMessage last = (ChatMessage) selected.get(selected.size() - 1);
            SmsHelper.updateSnippet(SmsHelper.getMsgCount(threadId), threadId, activity, last.body);
        }
        Toast.makeText(activity, imported + " " + activity.getString(LockStringIds.imported), Toast.LENGTH_SHORT).show();
        new MediaRefreshTask(activity, 1).execute(new Void[]{null, null, null});
        activity.finish();
    }
}
