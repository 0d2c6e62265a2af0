package com.braverex.antivirus;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BackgroundTask3;
import unnamed.DrawableIds5;
import unnamed.LayoutIds4;
import unnamed.ScanAnimation;
import unnamed.ScanResourceIds;

/**
 * Scans one newly installed app in front of the user: the intent's "pkg_names" names the package.
 * An animation runs while BackgroundTask3 scans it; the task then shows the result.
 */
public class AutoProtectScanActivity extends Activity {
    public String targetPackage;
    public ImageView progressImage;
    public View autoScanAnimationLayout;
    public ScanAnimation animationTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds4.auto_protected_scan_layout);
        targetPackage = getIntent().getStringExtra("pkg_names");

        TextView appName = findViewById(ScanResourceIds.app_name_autoprotect_scan);
        try {
            PackageManager pm = getPackageManager();
            appName.setText(pm.getApplicationInfo(targetPackage, 0).loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            appName.setText(targetPackage);
        }

        autoScanAnimationLayout = findViewById(ScanResourceIds.auto_scan_animation_layout);
        progressImage = findViewById(ScanResourceIds.progressbar_autoprotect_scan);
        progressImage.setBackgroundResource(DrawableIds5.animation);
        animationTask = new ScanAnimation(0, (AnimationDrawable) progressImage.getBackground());
        progressImage.post(animationTask);

        Button skip = findViewById(ScanResourceIds.skip_autoprotect_scan);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        new BackgroundTask3(this).execute();
    }
}
