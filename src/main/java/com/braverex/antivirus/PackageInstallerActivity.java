package com.braverex.antivirus;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import unnamed.BackgroundTask3;
import unnamed.DrawableIds5;
import unnamed.LayoutIds4;
import unnamed.ScanAnimation;
import unnamed.ScanResourceIds;

/**
 * Scans an APK file before it is installed, in front of the user: the file comes as the intent's
 * data or its "apk_path" extra. An animation runs while BackgroundTask3 scans it; the task then
 * shows the result.
 */
public class PackageInstallerActivity extends Activity {
    public String apkPath;
    public ImageView progressImage;
    public View animationLayout;
    public ScanAnimation animationTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds4.auto_protected_scan_layout);
        Uri data = getIntent().getData();
        apkPath = data != null ? data.getPath() : getIntent().getStringExtra("apk_path");
        if (apkPath == null) {
            finish();
            return;
        }

        TextView appName = findViewById(ScanResourceIds.app_name_autoprotect_scan);
        appName.setText(new File(apkPath).getName());

        animationLayout = findViewById(ScanResourceIds.auto_scan_animation_layout);
        progressImage = findViewById(ScanResourceIds.progressbar_autoprotect_scan);
        progressImage.setBackgroundResource(DrawableIds5.animation);
        animationTask = new ScanAnimation(1, (AnimationDrawable) progressImage.getBackground());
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
