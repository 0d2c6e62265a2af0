package com.braverex.safebox.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.inputmethodservice.KeyboardView;
import android.preference.Preference;
import android.widget.EditText;

import com.braverex.core.BMSAccessibilityService;
import com.braverex.core.NotificationListener;
import com.braverex.safebox.CameraStandIn;
import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.setting.SafeBoxSettingActivity;
import com.braverex.util.setting.CreateLockPinActivity;
import com.braverex.safebox.SafeBoxTestSupport;
import com.braverex.safebox.applock.notification.BlockNotificationActivity;
import com.braverex.ui.activity.BMSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppDatabaseHelper;
import unnamed.ArrayRes;
import unnamed.ListDialog;
import unnamed.AppLockDatabase;
import unnamed.AppLockItem;
import unnamed.AppLockLayout;
import unnamed.AppPreferences;
import unnamed.BlockedNotificationItem;
import unnamed.CameraHelper;
import unnamed.CapturedImage;
import unnamed.ImageCaptureDbHelper;
import unnamed.ListEntry;
import unnamed.LockStringIds;
import unnamed.ViewIds4;

/** The app lock: an app picked in the list gets the lock screen when it comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private static final String CHAT = "com.example.chat";
    private static final String MAPS = "com.example.maps";
    private static final String NOTES = "com.example.notes";
    private Application app;
    private BMSAccessibilityService accessibility;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
        PrivateBoxSupport.setPassword(app, "secret1");
        install(CHAT, "Chat");
        install(MAPS, "Maps");
        install(NOTES, "Notes");
        // a new process: nothing is in front yet
        AppLockService.currentPackageName = "";
        AppLockService.sessionUnlocked = false;
        CameraHelper.close();
        accessibility = Robolectric.buildService(BMSAccessibilityService.class).create().get();
        accessibility.onServiceConnected();
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** The user ticks apps in the picker and locks them. */
    private void lockInPicker(String... packageNames) {
        SelectAppActivity picker = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        for (int i = 0; i < picker.appItems.size(); i++) {
            if (java.util.Arrays.asList(packageNames).contains(
                    ((AppLockItem) ((ListEntry) picker.appItems.get(i)).data).packageName)) {
                picker.listView.performItemClick(picker.appAdapter.getView(i, null, picker.listView), i, i);
            }
        }
        picker.lockButton.performClick();
        SafeBoxTestSupport.settle();
    }

    private boolean locked(String packageName) {
        AppLockDatabase.getInstance(app);
        AppLockDatabase.ensureDatabaseOpen();
        return android.database.DatabaseUtils.longForQuery(AppLockDatabase.database,
                "select count(*) from lockapp where package_name = ?", new String[] {packageName}) > 0;
    }

    /** The app comes to the front: the accessibility service hears its window. */
    private void bringToFront(String packageName) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        accessibility.onAccessibilityEvent(event);
        ShadowLooper.idleMainLooper();
        startLock();
    }

    /** The host starts the app lock the app asked for. */
    private void startLock() {
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
                started = shadowOf(app).getNextStartedService()) {
            // the host creates the service once and hands it each later start
            if (started.getComponent().getClassName().equals(AppLockService.class.getName())) {
                if (AppLockService.instance == null) {
                    Robolectric.buildService(AppLockService.class, started).create();
                }
                AppLockService.instance.onStartCommand(started, 0, 1);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** The lock views over other apps. */
    private List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews().stream().filter(v -> v instanceof AppLockLayout).collect(Collectors.toList());
    }

    private void enter(int field, int login, String text) {
        ((EditText) overlays().get(0).findViewById(field)).setText(text);
        overlays().get(0).findViewById(login).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void enterPassword(String password) {
        enter(ViewIds4.et_app_lock_password_input_pass, ViewIds4.tv_app_lock_password_login, password);
    }

    /** The PIN typed on the lock view's keyboard, then its OK key. */
    private void typePin(String digits) {
        KeyboardView keyboard = overlays().get(0).findViewById(ViewIds4.keyboard_app_lock_pin);
        KeyboardView.OnKeyboardActionListener keys =
                ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        for (char c : (digits + "\n").toCharArray()) {
            int code = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + (c - '0');
            keys.onPress(code);
            keys.onRelease(code);
        }
        ShadowLooper.idleMainLooper();
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickerShowsEachAppWithItsName() {
        SelectAppActivity picker = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        ShadowLooper.idleMainLooper();
        assertEquals(3, picker.listView.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView name = picker.listView.getChildAt(i).findViewById(ViewIds4.tv_row_lock_app_name);
            assertTrue(name.getText().length() > 0 && name.getGlobalVisibleRect(new android.graphics.Rect()));
        }
    }

    @Test
    public void lockedAppsInFrontAreCoveredUntilTheRightPassword() {
        lockInPicker(CHAT, MAPS);
        assertTrue(locked(CHAT) && locked(MAPS) && !locked(NOTES));

        bringToFront(NOTES);
        assertTrue(overlays().isEmpty());

        bringToFront(CHAT);
        assertEquals(1, overlays().size());
        TextView login = overlays().get(0).findViewById(ViewIds4.tv_app_lock_password_login);
        assertEquals(app.getString(unnamed.StringIds2.login), login.getText().toString());
        assertTrue(login.isShown() && login.getWidth() > 0);

        enterPassword("guess");
        EditText password = overlays().get(0).findViewById(ViewIds4.et_app_lock_password_input_pass);
        assertEquals(app.getString(LockStringIds.wrong_pass), password.getHint().toString());
        assertEquals("", password.getText().toString());
        assertEquals(1, AppLockService.instance.failedAttempts);

        enterPassword("secret1");
        assertTrue(overlays().isEmpty());
        assertEquals(0, AppLockService.instance.failedAttempts);

        // the other locked app is covered too; the first stays open only while it is in front
        bringToFront(MAPS);
        assertEquals(1, overlays().size());
        enterPassword("secret1");
        bringToFront(CHAT);
        assertEquals(1, overlays().size());
    }

    @Test
    public void pinLockTypeAsksForThePinOnItsKeyboard() {
        CreateLockPinActivity pinSetup = Robolectric.buildActivity(CreateLockPinActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            pinSetup.pinInput.setText("2580");
            pinSetup.loginView.performClick();
        }
        lockInPicker(CHAT);

        bringToFront(CHAT);
        assertEquals(1, overlays().size());
        assertNull(overlays().get(0).findViewById(ViewIds4.et_app_lock_password_input_pass));
        typePin("1111");
        assertEquals(1, overlays().size());
        EditText pin = overlays().get(0).findViewById(ViewIds4.et_app_lock_pin_input_password);
        assertEquals(app.getString(LockStringIds.wrong_pass), pin.getHint().toString());
        // the account password is no PIN
        enter(ViewIds4.et_app_lock_pin_input_password, ViewIds4.tv_app_lock_pin_login, "secret1");
        assertEquals(1, overlays().size());

        typePin("2580");
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void screenOffLocksAgainOnlyWhenTheLockTimeSaysSo() {
        lockInPicker(CHAT);
        bringToFront(CHAT);
        enterPassword("secret1");

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(overlays().isEmpty());

        SafeBoxSettingActivity settings = Robolectric.buildActivity(SafeBoxSettingActivity.class).setup().get();
        Preference lockTime = settings.findPreference(app.getString(LockStringIds.key_setting_lock_app_time));
        lockTime.getOnPreferenceClickListener().onPreferenceClick(lockTime);
        String[] times = app.getResources().getStringArray(ArrayRes.lock_time_array);
        ((ListDialog) ShadowDialog.getLatestDialog()).listClickListener.OnClickListview(times.length - 1);

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(1, overlays().size());
    }

    @Test
    @Config(shadows = {CameraStandIn.Device.class, CameraStandIn.Session.class, CameraStandIn.Reader.class})
    public void wrongEntryTakesTheIntruderPhotoTheSettingsAskFor() {
        CameraStandIn.install(app, Color.GREEN);
        lockInPicker(CHAT);
        SafeBoxSettingActivity settings = Robolectric.buildActivity(SafeBoxSettingActivity.class).setup().get();
        Preference capture = settings.findPreference(app.getString(LockStringIds.key_setting_capture_image_wrong_password));
        capture.getOnPreferenceClickListener().onPreferenceClick(capture);
        ListView times = ShadowDialog.getLatestDialog().findViewById(unnamed.WidgetIds.lv_dialog_listview_layout_list_option);
        times.performItemClick(null, 0, 0);

        bringToFront(CHAT);
        enterPassword("guess");
        enterPassword("guess again");
        assertEquals(1, overlays().size());

        ListImageCaptureActivity list = Robolectric.buildActivity(ListImageCaptureActivity.class).setup().get();
        assertEquals(1, list.imageItems.size());
        CapturedImage photo = list.imageItems.get(0);
        assertEquals(CHAT, photo.packageName);
        int color = ((BitmapDrawable) photo.icon).getBitmap().getPixel(8, 6);
        assertTrue(Color.green(color) > 200 && Color.red(color) < 50 && Color.blue(color) < 50);
        assertTrue(System.currentTimeMillis() - photo.time < 60000L);
    }

    @Test
    public void homeKeyTakesTheLockViewAwayAndTheAppIsLockedWhenItComesBack() {
        lockInPicker(CHAT);
        bringToFront(CHAT);
        assertEquals(1, overlays().size());

        broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertTrue(overlays().isEmpty());

        bringToFront(CHAT);
        assertEquals(1, overlays().size());
    }

    @Test
    public void lockedAppsAreListedAndCanBeUnlocked() {
        lockInPicker(CHAT);
        AppLockerActivity list = Robolectric.buildActivity(AppLockerActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        assertEquals(1, list.appItems.size());
        assertEquals(CHAT, ((AppLockItem) ((ListEntry) list.appItems.get(0)).data).packageName);

        list.onClickEdit(null);
        list.listView.performItemClick(list.adapter.getView(0, null, list.listView), 0, 0);
        list.unlockButton.performClick();
        SafeBoxTestSupport.settle();
        assertTrue(!locked(CHAT));
    }

    @Test
    public void otherAppsLockThroughTheProviderOnlyOnceAPasswordIsSet() {
        Uri lockedApps = Uri.parse("content://com.braverex.bms.applocked/locked_app");
        ContentValues chat = new ContentValues();
        chat.put("package_name", CHAT);

        AppPreferences.getInstance(app).setMd5Pass("");
        app.getContentResolver().insert(lockedApps, chat);
        ShadowLooper.idleMainLooper();
        assertTrue(!locked(CHAT));
        Intent setPassword = shadowOf(app).getNextStartedActivity();
        assertEquals(BMSActivity.class.getName(), setPassword.getComponent().getClassName());
        assertNull(app.getContentResolver().query(lockedApps, null, null, null, null));

        AppPreferences.getInstance(app).setMd5Pass("0123456789abcdef0123456789abcdef");
        app.getContentResolver().insert(lockedApps, chat);
        app.getContentResolver().insert(lockedApps, chat);
        ShadowLooper.idleMainLooper();
        assertTrue(locked(CHAT));
        try (Cursor cursor = app.getContentResolver().query(lockedApps, new String[] {"package_name"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(CHAT, cursor.getString(0));
        }
        ContentValues unknown = new ContentValues();
        unknown.put("package_name", "com.example.missing");
        app.getContentResolver().insert(lockedApps, unknown);
        assertTrue(!locked("com.example.missing"));
    }

    @Test
    public void intruderPhotosAreListedAndShownOneByOne() {
        ImageCaptureDbHelper.getInstance(app);
        ImageCaptureDbHelper.openDatabase();
        capture(1000L, Color.RED, CHAT);
        capture(2000L, Color.BLUE, "com.example.maps");

        ListImageCaptureActivity list = Robolectric.buildActivity(ListImageCaptureActivity.class).setup().get();
        assertEquals(2, list.imageAdapter.getCount());
        assertEquals("com.example.maps", list.imageItems.get(0).packageName);
        list.listView.performItemClick(list.imageAdapter.getView(1, null, list.listView), 1, 1);
        Intent show = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageCaptureShow.class.getName(), show.getComponent().getClassName());

        ImageCaptureShow screen = Robolectric.buildActivity(ImageCaptureShow.class, show).setup().get();
        ImageView picture = screen.findViewById(unnamed.IdRes2.iv_activity_image_capture_show_show);
        assertEquals(Color.RED, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        TextView app = screen.findViewById(unnamed.IdRes2.tv_activity_iamge_capture_show_content);
        assertEquals("Chat", app.getText().toString());

        // The long-press menu's "properties" shows the app and the time in the info dialog.
        new unnamed.ConfirmCallback(new unnamed.ContextMenuLongClickListener(list, 1), 1).OnClickListview(1);
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView name = info.findViewById(unnamed.ViewIds2.tv_dialog_info_image_capture_app_name);
        assertEquals("Chat", name.getText().toString());
        info.findViewById(unnamed.ViewIds2.b_dialog_info_image_capture_close).performClick();
        assertTrue(!info.isShowing());
    }

    private static void capture(long time, int color, String packageName) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues values = new ContentValues();
        values.put("column_time_image_capture", time);
        values.put("column_image_capture", png.toByteArray());
        values.put("column_image_icon_capture", png.toByteArray());
        values.put("column_app_name", packageName);
        ImageCaptureDbHelper.database.insert("table_name_image_capture", null, values);
    }

    /** A notification of the app, as the host hands it to the bound notification listener. */
    private void post(NotificationListener listener, String title, String text, long time) {
        Notification notification = new Notification.Builder(app, "channel")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(text).build();
        StatusBarNotification sbn = new StatusBarNotification(CHAT, CHAT, (int) time, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, time);
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
    }

    @Test
    public void lockedAppsNotificationsAreHeldBackAndTheNoticeOpensTheirList() {
        lockInPicker(CHAT);
        Intent bind = new Intent("android.service.notification.NotificationListenerService");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class, bind).create().get();
        listener.onBind(bind);
        post(listener, "Lan", "see you", 1000L);
        post(listener, "Minh", "on my way", 2000L);
        assertEquals(0, listener.getActiveNotifications().length);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(manager).getNotification(1413).contentIntent).getSavedIntent();
        assertEquals(BlockNotificationActivity.class.getName(), opened.getComponent().getClassName());
        BlockNotificationActivity screen = Robolectric.buildActivity(BlockNotificationActivity.class, opened).setup().get();
        assertEquals(2, screen.notifications.size());
        BlockedNotificationItem newest = (BlockedNotificationItem) screen.notifications.get(0);
        assertEquals(CHAT + " Minh on my way", newest.packageName + " " + newest.title + " " + newest.content);
        assertNull(shadowOf(manager).getNotification(1413));
        startLock();
        assertTrue(AppLockService.instance.lockNotification);

        screen.clearAllButton.performClick();
        assertTrue(screen.notifications.isEmpty());
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(AppDatabaseHelper.notificationDb, "Notifications"));
    }

    @Test
    public void aHeldNotificationOfAnAppWithNoLauncherIsDroppedOnTap() {
        lockInPicker(CHAT);
        Intent bind = new Intent("android.service.notification.NotificationListenerService");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class, bind).create().get();
        listener.onBind(bind);
        post(listener, "Lan", "see you", 1000L);
        // the app's update drops its launcher entry
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(CHAT, CHAT + ".Main"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(manager).getNotification(1413).contentIntent).getSavedIntent();
        BlockNotificationActivity screen = Robolectric.buildActivity(BlockNotificationActivity.class, opened).setup().get();
        screen.listView.performItemClick(screen.adapter.getView(0, null, screen.listView), 0, 0);
        assertTrue(screen.notifications.isEmpty());
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(AppDatabaseHelper.notificationDb, "Notifications"));
    }
}
