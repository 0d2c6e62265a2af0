package com.braverex.antivirus;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DrawableIds5;
import unnamed.LayoutIds4;
import unnamed.ScanAnimation;
import unnamed.ScanResourceIds;

/**
 * Base of the screens that scan one app in front of the user: it shows the app's name, runs an
 * animation while BackgroundTask3 scans, and its skip button closes the screen; the task then
 * shows the result.
 */
public abstract class InstallScanActivity extends Activity {
    public ImageView progressImage;
    public View animationLayout;
    public ScanAnimation animationTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds4.auto_protected_scan_layout);
    }

    /** Shows the app's name and starts the animation of the given kind (0 an app, 1 an APK file). */
    public final void showScan(CharSequence appName, int kind) {
        TextView nameView = findViewById(ScanResourceIds.app_name_autoprotect_scan);
        nameView.setText(appName);

        animationLayout = findViewById(ScanResourceIds.auto_scan_animation_layout);
        progressImage = findViewById(ScanResourceIds.progressbar_autoprotect_scan);
        progressImage.setBackgroundResource(DrawableIds5.animation);
        animationTask = new ScanAnimation(kind, (AnimationDrawable) progressImage.getBackground());
        progressImage.post(animationTask);

        Button skip = findViewById(ScanResourceIds.skip_autoprotect_scan);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
