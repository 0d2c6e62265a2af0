package com.braverex.safebox.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.SafeBoxTestSupport;
import com.braverex.safebox.applock.notification.BlockNotificationActivity;
import com.braverex.ui.activity.BMSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppDatabaseHelper;
import unnamed.AppLockDatabase;
import unnamed.AppLockItem;
import unnamed.AppLockLayout;
import unnamed.AppPreferences;
import unnamed.ImageCaptureDbHelper;
import unnamed.ListEntry;
import unnamed.LockStringIds;
import unnamed.ViewIds4;

/** The app lock: an app picked in the list gets the lock screen when it comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private static final String CHAT = "com.example.chat";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
        PrivateBoxSupport.setPassword(app, "secret1");
        install(CHAT, "Chat");
        install("com.example.maps", "Maps");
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

    /** The user ticks an app in the picker and locks it. */
    private void lockInPicker(String packageName) {
        SelectAppActivity picker = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        SafeBoxTestSupport.settle();
        for (int i = 0; i < picker.appItems.size(); i++) {
            if (((AppLockItem) ((ListEntry) picker.appItems.get(i)).data).packageName.equals(packageName)) {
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

    private static void bringToFront(Context context, String packageName) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        AppLockService.handleWindowStateChanged(context, event);
        ShadowLooper.idleMainLooper();
    }

    /** The lock views over other apps. */
    private List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews().stream().filter(v -> v instanceof AppLockLayout).collect(Collectors.toList());
    }

    @Test
    public void lockedAppInFrontIsCoveredUntilTheRightPassword() {
        lockInPicker(CHAT);
        assertTrue(locked(CHAT));
        assertTrue(!locked("com.example.maps"));

        AppLockService service = Robolectric.buildService(AppLockService.class).create().startCommand(0, 1).get();
        bringToFront(app, "com.example.maps");
        assertTrue(overlays().isEmpty());

        bringToFront(app, CHAT);
        assertEquals(1, overlays().size());
        assertEquals(CHAT, service.lockedPackage);

        EditText password = service.passwordInput;
        password.setText("guess");
        service.lockLayout.findViewById(ViewIds4.tv_app_lock_password_login).performClick();
        assertEquals(1, service.failedAttempts);
        assertEquals(app.getString(LockStringIds.wrong_pass), password.getHint().toString());
        assertEquals(1, overlays().size());

        password.setText("secret1");
        service.lockLayout.findViewById(ViewIds4.tv_app_lock_password_login).performClick();
        assertTrue(overlays().isEmpty());
        assertEquals(0, service.failedAttempts);

        // unlocked until another app comes to the front
        bringToFront(app, "com.example.maps");
        bringToFront(app, CHAT);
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

    @Test
    public void blockedNotificationsAreListedAndClearedAndTheLockHoldsThemBack() {
        AppDatabaseHelper.getNotificationHelper(app);
        AppDatabaseHelper.openNotificationDb();
        ContentValues held = new ContentValues();
        held.put("Notification_Package_Name", CHAT);
        held.put("Notification_Title", "Lan");
        held.put("Notification_Content", "see you");
        held.put("Notification_Time", 1000L);
        AppDatabaseHelper.notificationDb.insert("Notifications", null, held);

        BlockNotificationActivity screen = Robolectric.buildActivity(BlockNotificationActivity.class).setup().get();
        assertEquals(1, screen.notifications.size());
        Intent lock = shadowOf(app).getNextStartedService();
        assertEquals(AppLockService.class.getName(), lock.getComponent().getClassName());
        AppLockService service = Robolectric.buildService(AppLockService.class, lock).create().startCommand(0, 1).get();
        assertTrue(service.lockNotification);

        screen.clearAllButton.performClick();
        assertTrue(screen.notifications.isEmpty());
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(AppDatabaseHelper.notificationDb, "Notifications"));
    }
}
