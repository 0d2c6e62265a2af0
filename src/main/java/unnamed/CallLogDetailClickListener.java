package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.safebox.call.CallLogPrivateDetailActivity;
import com.braverex.safebox.message.BkavMessageActivity;

/**
 * Clicks of the call history of one number: 0 back, 1 opens the private conversation with the
 * number, any other value calls it.
 */
public final class CallLogDetailClickListener implements View.OnClickListener {
	public final CallLogPrivateDetailActivity activity;
	public final int action;

	public CallLogDetailClickListener(CallLogPrivateDetailActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		CallLogPrivateDetailActivity activity = this.activity;
		switch (action) {
			case 0:
				activity.onBackPressed();
				return;
			case 1: {
				// Without a thread id the conversation screen looks the thread up by number.
				Intent intent = new Intent(activity, BkavMessageActivity.class);
				intent.putExtra("number", activity.phoneNumber);
				intent.putExtra("name", activity.contactName);
				activity.startActivity(intent);
				return;
			}
			default:
				try {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:" + activity.phoneNumber));
					activity.startActivity(callIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}
}
