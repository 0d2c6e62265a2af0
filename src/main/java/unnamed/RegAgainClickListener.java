package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.braverex.core.BkavApplication;
import com.braverex.setup.RegAgainActivity;

/**
 * Buttons of the account-conflict screen: 0 sends the stored registration again, 1 closes the
 * screen.
 */
public final class RegAgainClickListener implements View.OnClickListener {
    public final RegAgainActivity activity;
    public final int action;

    public RegAgainClickListener(RegAgainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action != 0) {
            activity.finish();
            return;
        }
        if (!AppUtils2.isNetworkConnected(activity)) {
            AppUtils2.showNoNetworkToast(activity);
            return;
        }
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(StringIds2.registering));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // Task 22 posts the registration kept from the account screen.
        ((BkavApplication) activity.getApplication()).executor.execute(new PostTask(activity, 22));
    }
}
