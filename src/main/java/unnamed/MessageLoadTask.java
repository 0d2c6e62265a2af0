package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.braverex.safebox.message.BkavMessageActivity;

import java.util.ArrayList;

/**
 * Loads one page of a private thread's messages for the conversation screen. The page is the
 * next pageSize messages older than those shown (from the screen's messageOffset); they are put
 * above the shown ones, oldest first, so the list stays in time order.
 */
public final class MessageLoadTask extends AsyncTask<Long, Void, ArrayList> {
    public final BkavMessageActivity owner;
    public final Context context;
    public final int pageSize;
    public final int threadId;

    public MessageLoadTask(BkavMessageActivity owner, Context context, int pageSize, int threadId) {
        this.owner = owner;
        this.context = context;
        this.pageSize = pageSize;
        this.threadId = threadId;
    }

    @Override
    protected ArrayList doInBackground(Long... unused) {
        if (threadId <= 0) {
            return new ArrayList();
        }
        SmsHelper.getInstance(context);
        return SmsHelper.getMessages(context, threadId, pageSize, owner.messageOffset);
    }

    @Override
    protected void onPostExecute(ArrayList page) {
        if (page != null && !page.isEmpty()) {
            ArrayList older = new ArrayList();
            // The page is newest first; it goes above the shown messages oldest first.
            for (int i = page.size() - 1; i >= 0; i--) {
                if (page.get(i) != null) {
                    older.add(page.get(i));
                }
            }
            BkavMessageActivity.messages.addAll(0, older);
            owner.messageOffset += page.size();
            owner.messageCount += older.size();
            if (BkavMessageActivity.adapter != null) {
                BkavMessageActivity.adapter.notifyDataSetChanged();
            }
            if (owner.gridView != null && older.size() == BkavMessageActivity.messages.size()) {
                owner.gridView.setSelection(BkavMessageActivity.messages.size() - 1);
            }
        }
        if (owner.pullRefreshGrid != null) {
            owner.pullRefreshGrid.onRefreshComplete();
        }
    }

    @Override
    protected void onCancelled(ArrayList page) {
        if (owner.pullRefreshGrid != null) {
            owner.pullRefreshGrid.onRefreshComplete();
        }
    }
}
