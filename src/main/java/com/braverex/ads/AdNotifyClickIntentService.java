/*
 * Handles a tap on the ad notification on a worker thread: it first logs a report row to the rule
 * database, then opens the stored ad URL in whatever app handles it.
 */
package com.braverex.ads;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.Date;

import unnamed.CallSmsRuleDb;

public class AdNotifyClickIntentService extends IntentService
{
    public AdNotifyClickIntentService()
    {
        super("AdNotifyClickIntentService");
    }


    @Override
    public final void onHandleIntent(Intent intent)
    {
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        CallSmsRuleDb dbHelper  = new CallSmsRuleDb(this.getApplicationContext());

        dbHelper.open2();
        Date date = new Date();
        // The report text joins the banner id and URL with a dash, so id 7 and URL u give "7-u". A
        // missing id is written as 0 and a missing URL as empty text.
        dbHelper.addReport(8, 2, date.getTime(), mSharedPreferences.getInt("ad_banner_id", 0)+"-"+mSharedPreferences.getString("ad_nofify_url", ""));
        dbHelper.close2();

        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because a service has no task to start an activity
            // into. Any launch failure, such as no app handling the URL, is swallowed.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mSharedPreferences.getString("ad_nofify_url", "https://vendor.example/")));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {}
    }
}
