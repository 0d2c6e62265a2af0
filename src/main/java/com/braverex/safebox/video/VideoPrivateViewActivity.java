/*
 * Plays one private video full screen. onCreate reads extra_file_path and lets
 * BoxUtils.preparePlaybackFile produce the file to play, finishing if it returns null or anything
 * throws. playVideo attaches a MediaController once and starts a VideoView on the file's absolute
 * path. cleanupPlaybackFile receives that path on pause, stop and destroy.
 */
package com.braverex.safebox.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

import unnamed.ActionClickListener4;
import unnamed.AppUtils2;
import unnamed.BoxUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds4;

public class VideoPrivateViewActivity extends BaseActivity {
    public File videoFile;
    public MediaController mediaController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_video_private_view);
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display on during
        // playback.
        getWindow().addFlags(128);
        try {
            String pathFile = getIntent().getStringExtra("extra_file_path");
            this.videoFile = BoxUtils.preparePlaybackFile(this, new File(pathFile));
            if (this.videoFile != null) {
                playVideo(this.videoFile.getAbsolutePath());
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    public void playVideo(String path) {
        VideoView vv_video = findViewById(ViewIds4.vv_activity_video_private_view_content);
        // The controller is created only on the first call and anchored to the video view. Later
        // calls reuse it.
        if (this.mediaController == null) {
            this.mediaController = new MediaController(this);
            this.mediaController.setAnchorView(vv_video);
            vv_video.setMediaController(this.mediaController);
        }
        try {
            Uri video = Uri.parse(path);
            vv_video.setVideoURI(video);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vv_video.requestFocus();
        vv_video.start();
        ((ImageButton) findViewById(ViewIds4.ib_activity_video_private_view_back)).setOnClickListener(new ActionClickListener4(this, 20));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK. Every key, including back, returns false.
        if (keyCode == 4) {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.videoFile != null) {
            BoxUtils.cleanupPlaybackFile(this, this.videoFile.getAbsolutePath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils2.finishIfHidden(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleanup runs on every pause, so even a brief interruption passes the path to
        // cleanupPlaybackFile.
        BoxUtils.cleanupPlaybackFile(this, this.videoFile.getAbsolutePath());
    }

    @Override
    public void onStop() {
        super.onStop();
        BoxUtils.cleanupPlaybackFile(this, this.videoFile.getAbsolutePath());
    }
}
