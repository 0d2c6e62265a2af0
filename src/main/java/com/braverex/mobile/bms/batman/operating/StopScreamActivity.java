package com.braverex.mobile.bms.batman.operating;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.braverex.mobile.bms.batman.R;

import unnamed.ActionClickListener4;

/**
 * Shown while the alarm sounds; its button stops the alarm.
 */
public class StopScreamActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_scream);
        Button stopButton = findViewById(R.id.button_stop_scream);
        stopButton.setText(getString(R.string.stop_screaming));
        stopButton.setOnClickListener(new ActionClickListener4(this, 13));
    }
}
