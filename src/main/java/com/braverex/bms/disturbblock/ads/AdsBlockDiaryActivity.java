/*
 * Shows the list of blocked ad entries. onCreate sets the banner title, wires the back and logo
 * buttons to DiaryClickListener codes 0 and 1, and binds an AdsListAdapter to the list with
 * ItemClickDispatcher code 7. It then starts an AppScanTask with code 0. Nothing in this class
 * adds to entries, and onDestroy only calls the superclass.
 */
package com.braverex.bms.disturbblock.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AdsListAdapter;
import unnamed.AppScanTask;
import unnamed.DiaryClickListener;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutResources;
import unnamed.StringIds2;
import unnamed.ViewIds2;

public class AdsBlockDiaryActivity extends Activity {

    public ListView listView;
    public ArrayList entries = new ArrayList();
    public AdsListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_ads_block_diary);

        TextView textViewTitleActionBar = (TextView) findViewById(ViewIds2.tv_banner_bms_back_title);
        textViewTitleActionBar.setText(getString(StringIds2.disturb_block_ad_title_list_block));

        ImageButton backButton = (ImageButton) findViewById(ViewIds2.ib_banner_bms_back_back);
        backButton.setOnClickListener(new DiaryClickListener(this, 0));

        Button b_banner_bms_logo = (Button)findViewById(ViewIds2.b_banner_bms_logo);
        b_banner_bms_logo.setOnClickListener(new DiaryClickListener(this, 1));

        adapter = new AdsListAdapter(AdsBlockDiaryActivity.this, AdsBlockDiaryActivity.this);
        listView = (ListView) findViewById(ViewIds2.lv_listview_layout_content);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(AdsBlockDiaryActivity.this, 7));

        // The scan starts last, after the adapter is set on the list, and is passed three null
        // arguments.
        new AppScanTask(this, getApplicationContext(), 0).execute((Long) null, null, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
