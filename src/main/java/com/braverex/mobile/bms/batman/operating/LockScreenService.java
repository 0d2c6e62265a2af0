package com.braverex.mobile.bms.batman.operating;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import unnamed.AppPreferences;
import unnamed.PasswordCheckListener;

/**
 * Covers the screen with the lock screen (LOCK_SCREEN from a remote command, RELOCK_SCREEN while
 * the stored state says locked) until the account password is typed; PasswordCheckListener then
 * marks the phone unlocked, removes the cover and stops this service.
 */
public class LockScreenService extends Service {
    private static final String TAG = "LockScreenService";
    private static final Logger LOGGER = LoggerFactory.getLogger(TAG);

    private WindowManager windowManager;
    private View lockView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppPreferences prefs = AppPreferences.getInstance(this);
        prefs.putBoolean("Unlocked", false);
        if (lockView == null) {
            showLockScreen(prefs);
        }
        // Restarted after the process dies, so the cover comes back.
        return START_STICKY;
    }

    private void showLockScreen(AppPreferences prefs) {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        lockView = LayoutInflater.from(this).inflate(R.layout.lock_screen, null);
        EditText passwordField = lockView.findViewById(R.id.et_lock_screen_password);
        Button unlockButton = lockView.findViewById(R.id.b_lock_screen_unlock);
        TextView notice = lockView.findViewById(R.id.tv_lock_screen_notice);
        notice.setText(getString(R.string.smslock));
        unlockButton.setText(getString(R.string.unblock));
        unlockButton.setOnClickListener(
                new PasswordCheckListener(passwordField, prefs, this, windowManager, lockView));

        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                type, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                PixelFormat.OPAQUE);
        try {
            windowManager.addView(lockView, params);
            LOGGER.info("Screen locked");
        } catch (RuntimeException e) {
            // Without the overlay permission the cover cannot be shown.
            LOGGER.warn("Cannot show the lock screen", e);
            lockView = null;
        }
    }

    @Override
    public void onDestroy() {
        if (lockView != null && lockView.isAttachedToWindow()) {
            windowManager.removeView(lockView);
        }
        lockView = null;
        super.onDestroy();
    }
}
