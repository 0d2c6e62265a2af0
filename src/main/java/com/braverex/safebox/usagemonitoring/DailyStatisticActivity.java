/*
 * Shows a list of today's usage sessions. onCreate wires the banner views and gives the option
 * area and the back button to DailyStatsClickListener, with codes 0 and 1. It then asks an
 * EmojiInputHelper, built with 22 and 0, for the sessions between a start time and now, and binds
 * the returned list to a MultiTypeRowAdapter on the ListView. The static formatTime turns an epoch
 * millisecond value into an hour:minute string and needs no instance.
 */
package com.braverex.safebox.usagemonitoring;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.DailyStatsClickListener;
import unnamed.DrawableRes;
import unnamed.EmojiInputHelper;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.MultiTypeRowAdapter;
import unnamed.StatisticPresenter;
import unnamed.ViewIds2;

public class DailyStatisticActivity extends AppCompatActivity {

    public Context context;
    public StatisticPresenter presenter;
    public TextView titleText;
    public ImageView logoView;
    public ImageButton backButton;
    public Button logoButton;
    public LinearLayout optionLayout;
    public TextView optionText;
    public AppPreferences preferences;
    public Calendar calendar;
    public ListView listView;
    public MultiTypeRowAdapter adapter;
    /**
     * Raw list that onCreate replaces with the list returned by getUsageSessions, so the empty
     * list created first never reaches the adapter.
     */
    public ArrayList statistics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_daily_statistics);
        preferences = AppPreferences.getInstance(
                getApplicationContext());
        calendar = Calendar.getInstance();
        titleText = this.findViewById(ViewIds2.tv_banner_bms_back_title);
        logoView = this.findViewById(ViewIds2.logo);
        backButton = this.findViewById(ViewIds2.ib_banner_bms_back_back);
        logoButton = this.findViewById(ViewIds2.b_banner_bms_logo);
        optionLayout = this.findViewById(ViewIds2.ll_option_statistics);
        optionText = this.findViewById(ViewIds2.b_banner_bms_option);
        listView = this.findViewById(ViewIds2.lv_listview_layout_content);
        // The shared banner swaps its logo button for the statistics option area, and the logo
        // image gets the non-home background.
        optionLayout.setVisibility(View.VISIBLE);
        logoButton.setVisibility(View.GONE);
        logoView.setBackground(getResources().
                getDrawable(DrawableRes.banner_bms_logo_not_home));
        titleText.setText(getString(LockStringIds.monitor_usage_statistics));
        presenter = new StatisticPresenter(this);
        // Each DailyStatsClickListener learns which view it serves from its integer code: 0 for
        // the option area and 1 for the back button.
        optionLayout.setOnClickListener(new DailyStatsClickListener(this, 0));
        backButton.setOnClickListener(new DailyStatsClickListener(this, 1));
        statistics = new ArrayList();
        EmojiInputHelper dailyStatistic = new EmojiInputHelper(
                22, 0);
        // The window starts on the current date with the hour and minute set to zero and ends at
        // the current time. For example, at 15:42 the start becomes 0:00 on the same date and the
        // end is 15:42.
        Calendar myCal = Calendar.getInstance();
        myCal.set(Calendar.HOUR_OF_DAY, 0);
        myCal.set(Calendar.MINUTE, 0);
        long start = myCal.getTimeInMillis();
        long end = System.currentTimeMillis();
        statistics = dailyStatistic.getUsageSessions(
                        start, end, getApplicationContext());
        // The activity is passed twice, once as the context and once as the owner, together with
        // the session list that the ListView will show.
        adapter = new MultiTypeRowAdapter(this, this,statistics);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * cal.clear() drops every field before the time is set, so the result depends only on time and
     * the device's default time zone. The hour (0–23) and the minute (0–59) are joined as plain
     * integers, so 14:30 in that zone gives "14:30".
     */
    public static String formatTime(long time) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(time);
        return String.valueOf(cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get
                (Calendar.MINUTE));
    }

}
