/*
 * Shows a dialog summarising how many private-number calls and SMS were blocked, naming the rule
 * when one is given. It then resets both counters to zero, so the next summary counts only new
 * blocks. The dialog's button goes to an ActionDispatcher with code 17, and its key events go to a
 * DialogKeyListener.
 */
package com.braverex.antispam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import unnamed.AppPreferences;
import unnamed.ActionDispatcher;
import unnamed.AppStringRes;
import unnamed.AppUtils2;
import unnamed.DialogKeyListener;
import unnamed.FilterSettings;
import unnamed.InfoDialog;
import unnamed.StringUtils;

public class NotifyPrivateBlockedActivity extends Activity
{
    public AppPreferences appConfig;
    public FilterSettings prefs;

    public InfoDialog blockedDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();

        this.appConfig = AppPreferences.getInstance(this);

        this.prefs = FilterSettings.getInstance(this);


        // requestWindowFeature must come before any content is set. That holds here because the
        // activity sets no content view itself.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // These flags let the summary appear over a non-secure lock screen and switch the display
        // on.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        Intent i = this.getIntent();
        String ruleName = i.getStringExtra("Rule's mName");
        String infoText = "";

        // The name line is added only for a non-empty rule name. A missing or empty extra leaves
        // infoText empty before the counts are appended.
        if(ruleName!=null && ruleName.length()!=0){
            infoText += this.getString(AppStringRes.name)+"<b>"+ruleName+"</b><br></br>";
        }
        // Both counts default to 0 when never stored, so the summary still shows zero values.
        infoText = StringUtils.withSeparator(infoText, "\n")
                .append(this.getString(AppStringRes.number_of_call))
                .append("<b>").append(this.prefs.getInt("numberOfPrivateCallBlocked", 0)).append("</b><br></br>")
                .append(this.getString(AppStringRes.number_of_sms))
                .append("<b>").append(this.prefs.getInt("numberOfPrivateSMSBlocked", 0)).append("</b>")
                .toString();

        // Reset count
        this.prefs.putInt("numberOfPrivateCallBlocked", 0);
        // The counters are cleared right after being read and before the dialog is built. A
        // failure after this point still loses the counts.
        this.prefs.putInt("numberOfPrivateSMSBlocked", 0);

        blockedDialog = new InfoDialog(this, this.getString(AppStringRes.private_blocked_notify_title), infoText);
        blockedDialog.clickListener = new ActionDispatcher(this, 17);
        blockedDialog.show();

        // The key listener is attached after show(), on the dialog that is already displayed.
        blockedDialog.setOnKeyListener(new DialogKeyListener(this, 0));
    }

    @Override
    public final void onStart()
    {
        if(this.appConfig.getBuildLog(false)){
            AppUtils2.writeDebugLog("LOG::NotifyPrivateBlockedActivity::onStart()");
        }
        super.onStart();
    }
}
