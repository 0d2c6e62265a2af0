package unnamed;

import android.content.DialogInterface;

import com.braverex.license.MonthlyLicenseRecommendActivity;

/**
 * OK of the monthly licence offer's message dialog: closes the message.
 */
public final class AlertOkClickListener implements DialogInterface.OnClickListener {
    public final MonthlyLicenseRecommendActivity activity;
    public final int action;

    public AlertOkClickListener(MonthlyLicenseRecommendActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
