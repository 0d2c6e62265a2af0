/*
 * Routes clicks on the upgrade screen by action: 0 closes it, 1 opens the purchase screen when a
 * network is available, 2 opens the market page, and any other value, including the default 3,
 * starts the key request flow.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.UpgradeBMSPro;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.KeyRequestActivity;

public  final class UpgradeClickListener
        implements View.OnClickListener
{
    public final UpgradeBMSPro activity;
    public int action =  3;

    public UpgradeClickListener(UpgradeBMSPro activity)
    {
        this.activity =  activity;
    }

    public UpgradeClickListener(UpgradeBMSPro activity, int param) {
        action = param;
        this.activity    = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                activity.finish();
                break;

            case 1:
                if (!AppUtils2.isNetworkConnected(activity))
                {
                    AppUtils2.showNoNetworkToast(activity);
                    return;
                }
                // Purchase code "05" is stored in the license store before the purchase screen
                // starts.
                activity.licenseStore.setPurchaseCode("05");
                activity.startActivity(new Intent(activity, BuyBMSActivity.class));
                break;

            case 2:

                // Failures opening the market page are printed and ignored.
                try
                {
                    AppUtils2.openMarketPage(activity);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;

            default:
                // An empty stored phone number also starts the phone number screen; the key
                // request screen is started in both cases, after it.
                if (activity.licenseStore.getPhoneNumber().length() == 0)
                {
                    activity.startActivity(new Intent(activity, GetPhoneNumber.class));
                }

                activity.startActivity(new Intent(activity, KeyRequestActivity.class));
                break;
        }
    }
}
