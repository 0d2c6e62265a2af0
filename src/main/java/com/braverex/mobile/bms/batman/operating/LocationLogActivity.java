package com.braverex.mobile.bms.batman.operating;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.Callback;

/**
 * The log of positions reported by the locate command; its menu deletes the log after a
 * confirmation.
 */
public class LocationLogActivity extends Activity {
    public TextView statusView;
    public View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_log);
        setTitle(getString(R.string.view_location_tracking_log));
        statusView = findViewById(R.id.tv_activity_location_log_content);
        progressView = findViewById(android.R.id.progress);
        progressView.setVisibility(View.GONE);
        statusView.setText(AppPreferences.getInstance(this).getString("ReportLocationLog", ""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.delete_location_log));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            AppUtils2.showDialogWithCallback(this, getString(R.string.delete_location_log),
                    new Callback(this, 25));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
