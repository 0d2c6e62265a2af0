package com.braverex.safebox.applock;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.ActionClickListener4;
import unnamed.AppLockDatabase;
import unnamed.AppLockItem;
import unnamed.AppLockLayout;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.LayoutIds;
import unnamed.LockStringIds;
import unnamed.PostTask;
import unnamed.ViewIds4;

/**
 * The app lock. Whenever a locked app comes to the front it covers the screen with the password
 * view until the safe-box password is typed. The front app is learnt from the accessibility
 * service's window events while that service runs, and by polling the usage statistics
 * (PostTask 10) while it does not.
 */
public class AppLockService extends Service {
    /** Polling interval while the accessibility service is off, in milliseconds. */
    public static final long POLL_INTERVAL = 500L;

    public static AppLockService instance;
    public static Context appContext;
    /** The app last seen in front, so one app is checked once per visit. */
    public static String lastPackageName = "";
    public static WindowManager windowManager;

    public FrameLayout lockLayout;
    public EditText passwordInput;
    /** The app the lock view currently covers. */
    public String lockedPackage;
    /** The app unlocked last; it stays open until another app comes to the front. */
    public String unlockedPackage;
    public int failedAttempts;
    /** Set by the blocked-notification screen: notifications of locked apps are held back too. */
    public boolean lockNotification;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean polling;
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!polling) {
                return;
            }
            new PostTask(AppLockService.this, 10).run();
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Window events arrive only while the accessibility service is on; otherwise poll.
        if (!AppUtils2.isServiceRunning(appContext, "com.braverex.core.BMSAccessibilityService")) {
            startPolling();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("extra_lock_notification")) {
            lockNotification = intent.getBooleanExtra("extra_lock_notification", false);
        }
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        stopPolling();
        removeLockView();
        instance = null;
        super.onDestroy();
    }

    /** A window of another app came to the front (from the accessibility service). */
    public static void handleWindowStateChanged(Context context, AccessibilityEvent event) {
        AppLockService service = instance;
        if (service == null || event.getPackageName() == null) {
            return;
        }
        String packageName = event.getPackageName().toString();
        if (packageName.length() == 0 || packageName.equals(lastPackageName)
                || AppUtils.isIgnoredPackage(context, packageName)) {
            return;
        }
        lastPackageName = packageName;
        service.showLock(packageName);
    }

    /** The accessibility service stopped: fall back to polling. */
    public final void onAccessibilityStopped() {
        startPolling();
    }

    /** The accessibility service is back: its window events replace the polling. */
    public static void onAccessibilityConnected() {
        if (instance != null) {
            instance.stopPolling();
        }
    }

    public final void startPolling() {
        if (!polling) {
            polling = true;
            handler.post(pollTask);
        }
    }

    public final void stopPolling() {
        polling = false;
        handler.removeCallbacks(pollTask);
    }

    /** packageName came to the front: cover it when it is a locked app. */
    public final void showLock(final String packageName) {
        // Runs on the main thread, which owns the lock view.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showLock(packageName);
                }
            });
            return;
        }
        if (packageName.equals(unlockedPackage)) {
            return;
        }
        // Another app is in front, so the last unlock is over.
        unlockedPackage = null;
        AppLockItem item = AppLockDatabase.getEntry(this, packageName);
        // Without a safe-box password there is nothing to ask for.
        if (item == null || AppPreferences.getInstance(this).getMd5Pass("").length() == 0) {
            removeLockView();
            return;
        }
        showLockView(packageName);
    }

    public final void showLockView(String packageName) {
        lockedPackage = packageName;
        if (lockLayout != null && lockLayout.getParent() != null) {
            passwordInput.setText("");
            setAppIcon(packageName);
            return;
        }
        View content = View.inflate(this, LayoutIds.app_lock_password, null);
        lockLayout = new AppLockLayout(this, this, content, getApplicationContext());
        lockLayout.addView(content);
        passwordInput = (EditText) content.findViewById(ViewIds4.et_app_lock_password_input_pass);
        content.findViewById(ViewIds4.tv_app_lock_password_login).setOnClickListener(new ActionClickListener4(this, 15));
        setAppIcon(packageName);

        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        try {
            windowManager.addView(lockLayout, params);
        } catch (Exception e) {
            // No overlay permission: the app stays uncovered.
            e.printStackTrace();
            lockLayout = null;
        }
    }

    private void setAppIcon(String packageName) {
        ImageView icon = (ImageView) lockLayout.findViewById(ViewIds4.iv_app_lock_password_icon);
        if (icon == null) {
            return;
        }
        try {
            icon.setImageDrawable(getPackageManager().getApplicationIcon(packageName));
        } catch (Exception e) {
            // keeps the layout's own icon
        }
    }

    public final void removeLockView() {
        if (lockLayout != null && lockLayout.getParent() != null) {
            try {
                windowManager.removeView(lockLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lockLayout = null;
    }

    /** The login button of the lock view: checks the typed safe-box password. */
    public final void handleLockClick() {
        if (passwordInput == null || lockedPackage == null) {
            return;
        }
        String typed = passwordInput.getText().toString();
        String hash = AppUtils.md5Hex(("<salt_prefix>" + typed + "<salt_suffix>").getBytes());
        if (typed.length() > 0 && hash.equals(AppPreferences.getInstance(this).getMd5Pass(""))) {
            unlockApp(this, lockedPackage);
            return;
        }
        passwordInput.setText("");
        passwordInput.setHint(getString(LockStringIds.wrong_pass));
        passwordInput.startAnimation(AppUtils2.createShakeAnimation());
        onUnlockFailed(lockedPackage);
    }

    /** The right password or pattern was given for packageName: uncover it. */
    public static void unlockApp(AppLockService service, String packageName) {
        service.unlockedPackage = packageName;
        service.failedAttempts = 0;
        service.removeLockView();
    }

    /** A wrong password or pattern was given for packageName. */
    public final void onUnlockFailed(String packageName) {
        failedAttempts++;
    }
}
