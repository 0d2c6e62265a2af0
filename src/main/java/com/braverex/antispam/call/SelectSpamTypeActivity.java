/*
 * Shows a dialog, even over the lock screen, that asks the user to pick one of three fixed
 * category labels. onCreate sizes and flags the window and builds a SpamTypeDialog with a fixed
 * prompt and the three labels. It hands the dialog's result to Callback(this, 17) and its key
 * events to DialogKeyListener(this, 1), then shows it. The activity sets no content view of its
 * own.
 */
package com.braverex.antispam.call;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.Callback;
import unnamed.DialogKeyListener;
import unnamed.SpamTypeDialog;

public class SelectSpamTypeActivity extends Activity
{
    public AppPreferences appSettings;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        Window win = getWindow();
        
        appSettings = AppPreferences.getInstance(SelectSpamTypeActivity.this);
        
        // Called before any content is added, as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // These flags let the dialog appear and stay lit while the device is locked or its screen
        // is off.
        win.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        ArrayList<String> spamTypes = new ArrayList<String>();
        spamTypes.add("Chăm sóc Khách hàng");
        spamTypes.add("Bất động sản");
        spamTypes.add("Số tôi biết");
        
        SpamTypeDialog dialog = new SpamTypeDialog(SelectSpamTypeActivity.this, "Số điện thoại này là:", spamTypes);
        
        dialog.resultCallback = new Callback(this, 17);
        
        dialog.setOnKeyListener(new DialogKeyListener(this, 1));
        
        dialog.show();
    }
    
    @Override
    public final void onStart()
    {
        if (appSettings.getBuildLog(false))
            AppUtils2.writeDebugLog("LOG::NotifyPrivateBlockedActivity::onStart()");
        
        super.onStart();
    }
}
