/*
 * Full-screen tooltip. Its title is the message_extras string when the starting intent carries
 * one, and otherwise the default notification-service text. A click anywhere on the root layout
 * goes to ActionClickListener4 with argument 18.
 */
package com.braverex.safebox.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionClickListener4;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.ViewIds4;

public class TooltipsActivity extends Activity {

    public TextView titleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        setContentView(LayoutIds.tooltips_usage_access);

        RelativeLayout mainlayout;
        mainlayout = (RelativeLayout) findViewById(ViewIds4.rl_tool_tip_main);
        mainlayout.setOnClickListener(new ActionClickListener4(this, 18));


        titleView = (TextView) findViewById(ViewIds4.tv_title);
        // hasExtra is checked rather than the value, so an extra that is present but null sets a
        // null text, which TextView shows as empty.
        if (!intent.hasExtra("message_extras")) {
            titleView.setText(getString(LockStringIds.setting_active_notificaton_service));
        } else {

            titleView.setText(intent.getStringExtra("message_extras"));
        }
    }

}
