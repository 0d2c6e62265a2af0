package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braverex.core.BkavApplication;
import com.braverex.license.BuyBMSActivity;
import com.braverex.main.R;
import com.braverex.setup.KeyRequestActivity;

/**
 * Licence panel of the main screen: the licence state as the app last stored it (active until the
 * end date, or expired), the customer details, and buttons to enter a licence key or order a
 * licence. Key checks answer through the handler (FragmentHelper, mode 2).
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_license, container, false);
        prefs = AppPreferences.getInstance(getContext().getApplicationContext());
        licenseKeyText = view.findViewById(ViewIds3.licenseKey);
        daysLeftText = view.findViewById(ViewIds3.tv_fragment_license_line);
        infoContentText = view.findViewById(ViewIds3.sgtc_license_tab_content_textview);
        registerButton = view.findViewById(ViewIds3.sgtc_license_tab_register_button);
        buyButton = view.findViewById(R.id.b_fragment_license_buy);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), KeyRequestActivity.class));
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BuyBMSActivity.class));
            }
        });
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
        buyButton.setVisibility(View.VISIBLE);
    }

    public final void showDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(StringIds2.title))
                .setMessage(message)
                .setPositiveButton(getString(StringIds2.ok), null)
                .show();
    }
}
