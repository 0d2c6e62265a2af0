/*
 * Full-screen ad popup started by the popup service. It wakes the screen, shows the image stored
 * at "ad_popup_image_path", and sends taps on the image and on the close button to
 * AdPopupClickListener, told apart by codes 0 and 1.
 */
package com.braverex.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import unnamed.AdPopupClickListener;
import unnamed.AdPopupResourceIds;
import unnamed.ViewIds5;

public class AdPopupActivity extends Activity
{
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // These flags let the popup appear over a non-secure lock screen, switch the display on,
        // and keep it lit while the popup is shown.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        setContentView(AdPopupResourceIds.ad_popup_layout);

        prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        prefsEditor = prefs.edit();

        ImageView mAdPopupImageView = (ImageView)this.findViewById(ViewIds5.ad_image);
        // BitmapFactory.decodeFile returns null for an empty or unreadable path, which leaves the
        // image view blank instead of failing.
        mAdPopupImageView.setImageBitmap(BitmapFactory.decodeFile(prefs.getString("ad_popup_image_path", "")));
        mAdPopupImageView.setOnClickListener(new AdPopupClickListener(this, 0));

        Button mCloseButton = (Button)this.findViewById(ViewIds5.close_button);
        mCloseButton.setOnClickListener(new AdPopupClickListener(this, 1));
    }
}
