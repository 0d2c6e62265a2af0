package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braverex.core.BkavApplication;
import com.braverex.main.R;
import com.braverex.standin.BillingStandIn;

/**
 * Licence panel of the main screen: the licence state as the app last stored it (active until the
 * end date, or expired), the customer details (a tap edits them), and buttons to enter a licence
 * key (or register by SMS) and to buy or renew a licence. Key checks answer through the handler
 * (FragmentHelper, mode 2); in-app purchases through renewListener.
 */
public final class LicenseFragment extends Fragment {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public AppPreferences prefs;
    public final FragmentHelper handler = new FragmentHelper(this, this);
    public TextView licenseKeyText;
    public TextView daysLeftText;
    public TextView infoContentText;
    public Button registerButton;
    public Button buyButton;
    public ImageButton backButton;
    public View loadingView;
    public BillingStandIn billingHelper = new BillingStandIn();
    public final PurchaseListener renewListener = new PurchaseListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_license, container, false);
        prefs = AppPreferences.getInstance(getContext().getApplicationContext());
        licenseKeyText = view.findViewById(ViewIds3.licenseKey);
        daysLeftText = view.findViewById(ViewIds3.tv_fragment_license_line);
        infoContentText = view.findViewById(ViewIds3.sgtc_license_tab_content_textview);
        registerButton = view.findViewById(ViewIds3.sgtc_license_tab_register_button);
        buyButton = view.findViewById(R.id.b_fragment_license_buy);
        loadingView = view.findViewById(R.id.pb_fragment_license_loading);
        backButton = getActivity().findViewById(ViewIds3.ib_layout_license_back);

        // Location 3 registers by SMS (its answer, "001", hides this button); elsewhere it takes a key.
        registerButton.setOnClickListener(prefs.getAccountLocation(0) == 3
                ? new RegisterClickListener(this) : new LicenseClickListener(this, 4, 0));
        buyButton.setOnClickListener(new LicenseClickListener(this, 2, 0));
        view.findViewById(ViewIds3.customer_info_layout).setOnClickListener(new LicenseClickListener(this, 1, 0));
        backButton.setOnClickListener(new LicenseClickListener(this, 3, 0));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showLicenseState();
        // Task 8 fills in the customer details.
        ((BkavApplication) getActivity().getApplication()).executor.execute(new PostTask(this, 8));
    }

    /**
     * Shows what the stored licence state says; an expired licence or a past end date counts as
     * not active.
     */
    public final void showLicenseState() {
        long dateEnd = prefs.getDateEnd(0L);
        long now = System.currentTimeMillis();
        boolean active = prefs.getActive() && !prefs.getExperied(false) && dateEnd > now;
        if (active) {
            licenseKeyText.setText(getString(StringIds2.license_active));
            daysLeftText.setText(getString(R.string.use_days) + ": " + ((dateEnd - now) / DAY_MS));
            registerButton.setVisibility(View.GONE);
        } else {
            licenseKeyText.setText(getString(R.string.license_key));
            daysLeftText.setText("");
            registerButton.setVisibility(View.VISIBLE);
        }
        // As after a renewal (RenewSuccessRunnable): a renewed licence that has not expired is not bought again.
        buyButton.setVisibility(!prefs.getExperied(false) && prefs.getRenewedThailand() ? View.GONE : View.VISIBLE);
    }

    /** Shows the progress of a purchase while it runs. */
    public final void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void logError(String message) {
        AppUtils2.writeDebugLog(message);
        showDialog(message);
    }

    public final void showDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(StringIds2.title))
                .setMessage(message)
                .setPositiveButton(getString(StringIds2.ok), null)
                .show();
    }
}
