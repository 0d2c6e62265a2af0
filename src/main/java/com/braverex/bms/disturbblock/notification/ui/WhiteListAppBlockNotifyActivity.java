package com.braverex.bms.disturbblock.notification.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.BackgroundTask3;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutResources;
import unnamed.MultiTypeRowAdapter;
import unnamed.NotificationBlockDb;
import unnamed.R;
import unnamed.ViewIds;
import unnamed.ViewIds2;

/**
 * The apps whose notifications the disturb block lets through. Rows are ticked by tapping them;
 * the delete button takes the ticked apps off the list.
 */
public class WhiteListAppBlockNotifyActivity extends Activity {
    public NotificationBlockDb notificationDb;
    public ArrayList whiteListPackages = new ArrayList();
    public final ArrayList checkedStates = new ArrayList();
    public MultiTypeRowAdapter adapter;
    public ListView listView;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_white_list_app_usage);
        listView = (ListView) findViewById(ViewIds2.lv_listview_layout_content);
        emptyText = (TextView) findViewById(R.id.tv_white_list_app_usage_empty);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 10));
        findViewById(ViewIds2.ib_banner_bms_back_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(ViewIds.b_fragment_disturb_block_notification_white_list_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteChecked();
            }
        });
        load();
    }

    /** Reads the white list again. */
    public final void load() {
        checkedStates.clear();
        new BackgroundTask3(this, 4).execute();
    }

    /** Takes the ticked apps off the white list, then shows the list again. */
    public final void deleteChecked() {
        AppPreferences prefs = AppPreferences.getInstance(getApplicationContext());
        for (int i = 0; i < whiteListPackages.size() && i < checkedStates.size(); i++) {
            if (Boolean.TRUE.equals(checkedStates.get(i))) {
                String packageName = (String) whiteListPackages.get(i);
                NotificationBlockDb.removeWhiteListEntry(packageName);
                prefs.remove(packageName);
            }
        }
        load();
    }
}
