package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.safebox.message.BkavMessageActivity;

/**
 * Action-bar buttons of the conversation screen: 0 goes back, any other value calls the number.
 */
public final class ActionBarClickListener implements View.OnClickListener {
    public final BkavMessageActivity activity;
    public final int action;

    public ActionBarClickListener(BkavMessageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        BkavMessageActivity activity = this.activity;
        if (action == 0) {
            activity.onMessageBack(v);
            return;
        }
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + activity.address));
            activity.startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
