package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braverex.bms.disturbblock.ads.AdsBlockDiaryActivity;
import com.braverex.bms.disturbblock.notification.ui.NotificationsListActivity;

/**
 * The disturb-block panel of the main screen. Its menu opens the ad detector (a scan of the
 * installed apps for ad SDKs, shown in detailLayout with its progress), the ad block diary and the
 * list of blocked notifications. The main screen's back key closes detailLayout.
 */
public class DisturbBlockFragment extends Fragment {
    public LinearLayout menuLayout;
    public LinearLayout detailLayout;
    public TextView titleView;
    public ImageButton backButton;
    public ProgressBar progressBar;
    public Button scanButton;
    /** Set while the ad scan runs; clearing it makes AppScanTask stop. */
    public boolean isScanning = false;

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private TextView addMenuRow(Context context, String text, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setPadding(dp(16), dp(14), dp(16), dp(14));
        row.setOnClickListener(listener);
        menuLayout.addView(row);
        return row;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDetail();
            }
        });
        header.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(dp(16), dp(8), dp(16), dp(8));
        titleView.setText(getString(StringIds2.disturb_block_title));
        header.addView(titleView);
        root.addView(header);

        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        addMenuRow(context, getString(StringIds2.disturb_block_ads_title_activity_show), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                titleView.setText(getString(StringIds2.disturb_block_ads_title_activity_show));
                backButton.setVisibility(View.VISIBLE);
            }
        });
        addMenuRow(context, getString(StringIds2.disturb_block_ad_title_list_block), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AdsBlockDiaryActivity.class));
            }
        });
        addMenuRow(context, getString(R.string.disturb_block_notification_list_block), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, NotificationsListActivity.class));
            }
        });
        root.addView(menuLayout);

        detailLayout = new LinearLayout(context);
        detailLayout.setOrientation(LinearLayout.VERTICAL);
        detailLayout.setPadding(dp(16), dp(8), dp(16), dp(8));
        detailLayout.setVisibility(View.GONE);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        detailLayout.addView(progressBar);
        scanButton = new Button(context);
        scanButton.setText(getString(StringIds3.scan));
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap while scanning stops the scan.
                if (isScanning) {
                    isScanning = false;
                    return;
                }
                isScanning = true;
                progressBar.setProgress(0);
                new AppScanTask(DisturbBlockFragment.this, context.getApplicationContext(), 1).execute((Long) null);
            }
        });
        detailLayout.addView(scanButton);
        root.addView(detailLayout);
        return root;
    }

    /** Leaves the ad detector and shows the menu again. */
    public final void closeDetail() {
        detailLayout.setVisibility(View.GONE);
        menuLayout.setVisibility(View.VISIBLE);
        titleView.setText(getString(StringIds2.disturb_block_title));
        backButton.setVisibility(View.GONE);
    }
}
