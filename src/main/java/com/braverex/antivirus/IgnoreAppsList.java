package com.braverex.antivirus;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionClickListener4;
import unnamed.BackgroundTask3;
import unnamed.IgnoreAppsDbHelper;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutIds4;
import unnamed.MultiTypeAdapter;
import unnamed.ScanResourceIds;
import unnamed.ViewIds2;

/**
 * The apps and files the scans leave out. Tapping a row offers to take it off the list; the
 * list is read again each time the screen comes back.
 */
public class IgnoreAppsList extends Activity {
    public final ArrayList ignoredApps = new ArrayList();
    public MultiTypeAdapter ignoreAdapter;
    public BackgroundTask3 loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds4.ignore_apps_list_layout);
        IgnoreAppsDbHelper.getInstance(getApplicationContext());
        ListView listView = (ListView) findViewById(ScanResourceIds.lv_ignore_apps_list_layout_content);
        listView.setEmptyView(findViewById(ScanResourceIds.tv_ignore_apps_list_layout_empty));
        ignoreAdapter = new MultiTypeAdapter(this);
        listView.setAdapter(ignoreAdapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 5));
        findViewById(ViewIds2.ib_banner_bms_back_back).setOnClickListener(new ActionClickListener4(this, 5));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new BackgroundTask3(this);
            loadTask.execute();
        }
    }
}
