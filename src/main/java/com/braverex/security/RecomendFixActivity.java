/*
 * Shows a fix-recommendation screen. Its title and detail text are picked by the integer "TYPE"
 * intent extra, and its OK button is wired to a shared click listener.
 */
package com.braverex.security;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ActionClickListener4;
import unnamed.LayoutIds2;
import unnamed.SecurityStringIds;
import unnamed.StringIds2;
import unnamed.ViewIds1;

public class RecomendFixActivity extends Activity {
    public Button okButton;
    public TextView detailText;
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.recommend_fix_activity);

        titleText = findViewById(ViewIds1.tv_title);
        detailText = findViewById(ViewIds1.tv_detail);

        try {
            // "TYPE" defaults to 0 when absent, so only 1 (unknown sources) and 2 (USB debugging)
            // replace the texts. Any other value leaves whatever the layout shows, and an
            // exception during the lookup is swallowed so the screen still opens.
            int fixType = getIntent().getIntExtra("TYPE", 0);
            if (fixType == 1) {
                detailText.setText(getString(SecurityStringIds.unknow_source_recommend));
                titleText.setText(getString(SecurityStringIds.fix_unknow_title));
            } else if (fixType == 2) {
                detailText.setText(getString(SecurityStringIds.enable_usb_debuging_recommend));
                titleText.setText(getString(SecurityStringIds.fix_usb_title));
            }

        } catch (Exception ex) {

        }

        okButton = findViewById(ViewIds1.bt_ok);
        // The int overload of setText resolves the string resource id.
        okButton.setText(StringIds2.ok);
        okButton.setOnClickListener(new ActionClickListener4(this, 21));
    }
}
