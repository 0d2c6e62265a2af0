package com.braverex.safebox.applock;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.AppLockClickListener;
import unnamed.AppLockDatabase;
import unnamed.AppLockItem;
import unnamed.AppLockLayout;
import unnamed.AppLockReceiver;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CameraHelper;
import unnamed.KeyboardRes;
import unnamed.LayoutIds;
import unnamed.LayoutRes;
import unnamed.LockStringIds;
import unnamed.PinKeyListener;
import unnamed.PostTask;
import unnamed.PreferenceStore;
import unnamed.ViewIds4;

/**
 * The app lock. Whenever a locked app comes to the front it covers the screen with the lock view
 * (the password form, or the PIN form when the PIN lock type is set) until the right entry is
 * given. The front app is learnt from the accessibility service's window events while that
 * service runs, and by polling the usage statistics (PostTask 10) while it does not. Its
 * AppLockReceiver hears the screen going off and on, the home and recent-apps keys and the app's
 * own lock requests.
 */
public class AppLockService extends Service {
    /** Polling interval while the accessibility service is off, in milliseconds. */
    public static final long POLL_INTERVAL = 500L;

    public static AppLockService instance;
    public static Context appContext;
    /** The app last seen in front by the polling (PostTask 10), so one app is checked once per visit. */
    public static String lastPackageName = "";
    public static WindowManager windowManager;
    /** The locked app in front: covered by the lock view, or unlocked until another app comes up. */
    public static String currentPackageName = "";
    /** True once the locked app in front has been unlocked. */
    public static boolean sessionUnlocked;
    /** Read by the PIN keyboard's OK key, which submits the PIN either way. */
    public static boolean enabled;

    /** The broadcasts the receiver has heard since the screen last went off. */
    public int receiveCount;
    /** Read by the receiver on its second broadcast, which does nothing with the result. */
    public boolean screenOffCheckEnabled;
    public PreferenceStore preferences;
    public AppLockReceiver receiver;
    /** The window that covers the locked app, and the form (password or PIN) inside it. */
    public FrameLayout lockLayout;
    public View lockView;
    public EditText passwordInput;
    public int failedAttempts;
    /** Set by the blocked-notification screen: notifications of locked apps are held back too. */
    public boolean lockNotification;
    /** Runs on the main thread; message 1 is a request to lock the app named in its data. */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            CharSequence packageName = msg.getData().getCharSequence("data_package_name");
            if (msg.what == 1 && packageName != null) {
                showLock(packageName.toString());
            }
            return true;
        }
    });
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
        preferences = PreferenceStore.getInstance(this);
        AppLockDatabase.getInstance(this);
        receiver = new AppLockReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("bms.intent.action.LOCK_APP");
        // The system's broadcasts still reach a receiver that is not exported.
        if (Build.VERSION.SDK_INT > 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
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
        // Started by a window event of a locked app (handleWindowStateChanged).
        if (intent != null && intent.getStringExtra("package_name") != null) {
            showLock(intent.getStringExtra("package_name"));
        }
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        stopPolling();
        removeLockView();
        unregisterReceiver(receiver);
        instance = null;
        super.onDestroy();
    }

    /**
     * A window came to the front (from the accessibility service). Without a running lock, a
     * locked app starts it.
     */
    public static void handleWindowStateChanged(Context context, AccessibilityEvent event) {
        if (event.getPackageName() == null) {
            return;
        }
        String packageName = event.getPackageName().toString();
        if (packageName.length() == 0 || AppUtils.isIgnoredPackage(context, packageName)) {
            return;
        }
        AppLockService service = instance;
        if (service != null) {
            service.showLock(packageName);
            return;
        }
        AppLockDatabase.getInstance(context);
        if (AppLockDatabase.isAppLocked(packageName)) {
            context.startService(new Intent(context, AppLockService.class).putExtra("package_name", packageName));
        }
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

    /** The screen is on again: the polling goes on while the accessibility service is off. */
    public final void onScreenOn() {
        if (!AppUtils2.isServiceRunning(appContext, "com.braverex.core.BMSAccessibilityService")) {
            startPolling();
        }
    }

    /** The screen went off: nothing comes to the front until it is on again. */
    public static void onScreenOff() {
        if (instance != null) {
            instance.stopPolling();
        }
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
        // Already unlocked, or already covered.
        if (packageName.equals(currentPackageName)
                && (sessionUnlocked || lockLayout != null && lockLayout.getParent() != null)) {
            return;
        }
        AppLockItem item = AppLockDatabase.getEntry(this, packageName);
        // Without a safe-box password there is nothing to ask for.
        if (item == null || AppPreferences.getInstance(this).getMd5Pass("").length() == 0) {
            currentPackageName = "";
            sessionUnlocked = false;
            removeLockView();
            return;
        }
        showLockView(item);
    }

    /** Covers the screen with the lock form of the chosen lock type for the locked app item. */
    public final void showLockView(AppLockItem item) {
        currentPackageName = item.packageName;
        sessionUnlocked = false;
        removeLockView();
        boolean pin = "PIN".equals(preferences.getString(getString(LockStringIds.key_preference_lock_type), ""));
        lockView = View.inflate(this, pin ? LayoutRes.app_lock_pin : LayoutIds.app_lock_password, null);
        lockLayout = new AppLockLayout(this, this, lockView, getApplicationContext());
        lockLayout.addView(lockView);
        View login;
        if (pin) {
            passwordInput = (EditText) lockView.findViewById(ViewIds4.et_app_lock_pin_input_password);
            KeyboardView keyboard = (KeyboardView) lockView.findViewById(ViewIds4.keyboard_app_lock_pin);
            keyboard.setKeyboard(new Keyboard(getApplicationContext(), KeyboardRes.keyboard));
            keyboard.setPreviewEnabled(false);
            keyboard.setOnKeyboardActionListener(new PinKeyListener(this, passwordInput));
            login = lockView.findViewById(ViewIds4.tv_app_lock_pin_login);
            ((ImageView) lockView.findViewById(ViewIds4.iv_app_lock_pin_icon)).setImageDrawable(item.icon);
            AppUtils2.setLockBackground(this, (LinearLayout) lockView.findViewById(ViewIds4.ll_app_lock_pin_background));
        } else {
            passwordInput = (EditText) lockView.findViewById(ViewIds4.et_app_lock_password_input_pass);
            login = lockView.findViewById(ViewIds4.tv_app_lock_password_login);
            ((ImageView) lockView.findViewById(ViewIds4.iv_app_lock_password_icon)).setImageDrawable(item.icon);
            AppUtils2.setLockBackground(this, (LinearLayout) lockView.findViewById(ViewIds4.ll_app_lock_password));
        }
        login.setOnClickListener(new AppLockClickListener(this, passwordInput, item.packageName, pin ? 1 : 0));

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
            lockView = null;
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
        lockView = null;
    }

    /** The OK key of the PIN keyboard: the form's own OK checks the entry. */
    public final void handleLockClick() {
        if (lockView == null) {
            return;
        }
        View login = lockView.findViewById(ViewIds4.tv_app_lock_pin_login);
        if (login == null) {
            login = lockView.findViewById(ViewIds4.tv_app_lock_password_login);
        }
        login.performClick();
    }

    /**
     * The right password, PIN or pattern was given for packageName: it stays open until another
     * app comes to the front, and after the screen goes off only when the lock settings ask so.
     */
    public static void unlock(AppLockService service, String packageName) {
        currentPackageName = packageName;
        sessionUnlocked = true;
        service.failedAttempts = 0;
        service.preferences.putBoolean2(packageName + "_lock_screen", false);
        service.removeLockView();
    }

    /**
     * A wrong password, PIN or pattern was given for packageName: after the number of wrong tries
     * the settings name (time_wrong_input_take_picture, 0 for the first), the front camera takes a
     * picture of who holds the phone.
     */
    public final void onWrongPassword(String packageName) {
        failedAttempts++;
        if (failedAttempts == AppPreferences.getInstance(this).getInt("time_wrong_input_take_picture", 3) + 1) {
            CameraHelper.takePicture(getApplicationContext(), packageName);
        }
    }
}
