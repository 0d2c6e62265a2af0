/*
 * Handles a click on the license screen by running one of several actions. An integer fixed at
 * construction picks the action, and each action works on the owning LicenseFragment and its
 * prefs. The actions open a web store page, start customer-info, key-request or
 * monthly-recommendation screens, begin a purchase, or hide the back button. The purchase path
 * sets the shared AppUtils.errorCount to 1 or 2, depending on whether prefs report active.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braverex.license.BuyBMSActivity;
import com.braverex.license.CustomerProInfoActivity;
import com.braverex.license.MonthlyLicenseRecommendActivity;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.setup.KeyRequestActivity;

public final class LicenseClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch. Action 0 is reachable only through the two-argument constructor,
     * because the three-argument one turns 0 into 1.
     */
    public int action;
    public final LicenseFragment fragment;

    // Actions 2 to 5 are kept as given; any other value becomes action 1. The last argument is ignored.
    public LicenseClickListener(LicenseFragment fragment, int action, int ignored) {
        this(fragment, action == 2 ? 2 : action == 3 ? 3 : action == 4 ? 4 : action == 5 ? 5 : 1);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LicenseFragment fragment;
        int i = this.action;
        LicenseFragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW");
                // The stored phone number becomes the tk query value; an empty number leaves "tk="
                // with nothing after it.
                intent.setData(Uri.parse("http://store.example/bms?tk=" + fragment2.prefs.getHavePhoneNumber()));
                fragment2.startActivity(intent);
                return;
            case 1:
                // The customer-info result comes back to the fragment under request code 1191.
                fragment2.startActivityForResult(new Intent(fragment2.getActivity(), CustomerProInfoActivity.class), 1191);
                return;
            case 2:
                // Account location 0 goes straight to in-app purchase. Other locations need a saved phone
                // before opening the purchase screen.
                if (fragment2.prefs.getAccountLocation(0) == 0) {
                    boolean isProUser = fragment2.prefs.getActive();
                    fragment = fragment2;
                    if (!isProUser) {
                        // errorCount is 1 when prefs are not active and 2 when they are; the phone
                        // branch below uses the same values.
                        AppUtils.errorCount = 1;
                    } else {
                        AppUtils.errorCount = 2;
                    }
                    // Loading is shown before the purchase starts, and the phone number is passed
                    // along with renewListener.
                    fragment.setLoading(true);
                    fragment.billingHelper.startPurchase(fragment.getActivity(), fragment.renewListener, fragment.prefs.getHavePhoneNumber());
                } else if (fragment2.prefs.getHavePhoneNumber().length() == 0) {
                    fragment = fragment2;
                    fragment.startActivity(new Intent(fragment2.getContext(), GetPhoneNumber.class));
                } else {
                    fragment = fragment2;
                    if (!fragment.prefs.getActive()) {
                        AppUtils.errorCount = 1;
                        fragment.prefs.setOrderType("01");
                    } else {
                        fragment.prefs.setOrderType("02");
                        AppUtils.errorCount = 2;
                    }
                    fragment.startActivity(new Intent(fragment.getContext(), BuyBMSActivity.class));
                }
                return;
            case 3:
                // 8 is View.GONE, so the button also stops taking layout space.
                fragment2.backButton.setVisibility(8);
                return;
            case 4:
                if (fragment2.prefs.getHavePhoneNumber().length() == 0) {
                    fragment2.startActivity(new Intent(fragment2.getContext(), GetPhoneNumber.class));
                }
                // There is no return above, so KeyRequestActivity starts even when GetPhoneNumber
                // was just opened.
                fragment2.startActivity(new Intent(fragment2.getContext(), KeyRequestActivity.class));
                return;
            // Catches action 5 and any value outside 0 to 4.
            default:
                fragment2.startActivity(new Intent(fragment2.getActivity(), MonthlyLicenseRecommendActivity.class));
                return;
        }
    }

    /**
     * Stores the action unchanged, so 0 or out-of-range values are kept here.
     */
    public LicenseClickListener(LicenseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
