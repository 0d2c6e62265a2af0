package com.braverex.safebox.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.SmsPdu;
import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.SafeBoxTestSupport;
import com.braverex.safebox.applock.ListImageCaptureActivity;
import com.braverex.safebox.main.NotifySoundService;
import com.braverex.safebox.main.PrivateContentLoginActivity;
import com.braverex.safebox.message.ShowNotifySafeBoxService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ArrayRes;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ContactLookup;
import unnamed.EditTextDialog;
import unnamed.ListDialog;
import unnamed.LockStringIds;
import unnamed.PreferenceStore;
import unnamed.RawResourceIds;
import unnamed.SettingsMessage;
import unnamed.SettingsMessageBuilder2;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

/** The safe-box settings: the settings screens, the box notification and the settings message. */
@RunWith(RobolectricTestRunner.class)
public class SafeBoxSettingsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
    }

    private static void click(Preference preference) {
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    /** Runs the box notification service for a new private message and gives its title, or null. */
    private String notifiedTitle() {
        Intent intent = new Intent(app, ShowNotifySafeBoxService.class).putExtra("sms_id", 1)
                .putExtra("address", "0901111111")
                .putExtra("notify_intent", new Intent(app, PrivateContentLoginActivity.class));
        Robolectric.buildIntentService(ShowNotifySafeBoxService.class, intent).create().get().onHandleIntent(intent);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (shadowOf(manager).getNotification(1118) == null) {
            return null;
        }
        View shown = shadowOf(manager).getNotification(1118).contentView.apply(app, new FrameLayout(app));
        return ((TextView) shown.findViewById(ViewIds4.notification_title)).getText().toString();
    }

    @Test
    public void notificationTitleSetInSettingsIsUsedAndNotificationsCanBeTurnedOff() {
        assertEquals(app.getString(LockStringIds.setting_new_event), notifiedTitle());

        SettingNotifyActivity settings = Robolectric.buildActivity(SettingNotifyActivity.class).setup().get();
        click(settings.findPreference(app.getString(LockStringIds.KEY_TITLE_NOTIFY_TEXT)));
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("Weather today");
        assertFalse(dialog.findViewById(ViewIds2.b_dialog_edit_text_layout_button_ok_ll_ok).isShown());
        assertFalse(dialog.findViewById(ViewIds2.b_dialog_edit_text_layout_button_add_add).isShown());
        dialog.findViewById(ViewIds2.b_dialog_edit_text_layout_button_ok).performClick();
        assertEquals("Weather today", settings.findPreference(app.getString(LockStringIds.KEY_TITLE_NOTIFY_TEXT)).getSummary());
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        assertEquals("Weather today", notifiedTitle());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        PreferenceStore.getInstance(app).putBoolean2(app.getString(LockStringIds.KEY_CHECK_NOTIFY), false);
        assertNull(notifiedTitle());
    }

    @Test
    public void ringUntickedOnTheNoticeScreenSilencesThePrivateSmsNotice() {
        SettingNotifyActivity settings = Robolectric.buildActivity(SettingNotifyActivity.class).setup().get();
        CheckBoxPreference ring = (CheckBoxPreference) settings.findPreference(app.getString(LockStringIds.KEY_CHECK_SOUND));
        for (int key : new int[] {LockStringIds.KEY_CHECK_NOTIFY, LockStringIds.KEY_CHECK_SOUND, LockStringIds.KEY_CHECK_VIBRATE}) {
            assertTrue(((CheckBoxPreference) settings.findPreference(app.getString(key))).isChecked());
        }
        ListView list = settings.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) == ring) {
                list.performItemClick(null, i, i);
            }
        }
        assertFalse(ring.isChecked());

        ContactLookup.insertContact(app, "Lan", "0901111111");
        // a text no other test sends: SmsReceiver and ApiUrls drop a repeat of the last one
        app.sendBroadcast(SmsPdu.received("0901111111", "call me back"));
        ShadowLooper.idleMainLooper();
        SafeBoxTestSupport.settle();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (ShowNotifySafeBoxService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildIntentService(ShowNotifySafeBoxService.class, started).create().get().onHandleIntent(started);
            }
            assertFalse(NotifySoundService.class.getName().equals(started.getComponent().getClassName()));
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("0901111111", shadowOf(shadowOf(manager).getNotification(1118).contentIntent).getSavedIntent().getStringExtra("number"));
    }

    @Test
    public void theNoticeSoundWaitsItsThreeSecondsWithoutHoldingUpTheScreen() {
        notifiedTitle();
        Intent sound = shadowOf(app).getNextStartedService();
        while (!NotifySoundService.class.getName().equals(sound.getComponent().getClassName())) {
            sound = shadowOf(app).getNextStartedService();
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + RawResourceIds.notify),
                new ShadowMediaPlayer.MediaInfo());
        long before = android.os.SystemClock.uptimeMillis();
        NotifySoundService service = Robolectric.buildService(NotifySoundService.class, sound).create().startCommand(0, 1).get();
        assertEquals(before, android.os.SystemClock.uptimeMillis());
        assertNull(service.mediaPlayer);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(service.mediaPlayer != null);
    }

    @Test
    public void lockOnScreenOffMarksEveryLockedApp() {
        unnamed.AppLockDatabase.getInstance(app);
        unnamed.AppLockDatabase.ensureDatabaseOpen();
        android.content.ContentValues chat = new android.content.ContentValues();
        chat.put("package_name", "com.example.chat");
        chat.put(unnamed.AppLockDatabase.COLUMNS[2], "0");
        unnamed.AppLockDatabase.database.insert("lockapp", null, chat);

        SafeBoxSettingActivity settings = Robolectric.buildActivity(SafeBoxSettingActivity.class).setup().get();
        Preference lockTime = settings.findPreference(app.getString(LockStringIds.key_setting_lock_app_time));
        click(lockTime);
        ListDialog choices = (ListDialog) ShadowDialog.getLatestDialog();
        String[] labels = app.getResources().getStringArray(ArrayRes.lock_time_array);
        choices.listClickListener.OnClickListview(labels.length - 1);

        assertEquals(SafeBoxSettingActivity.KEY_LOCK_APP_SCREEN_OFF,
                PreferenceStore.getInstance(app).getInt(app.getString(LockStringIds.key_setting_lock_app_time_int), 0));
        assertEquals(labels[labels.length - 1], lockTime.getSummary());
        assertTrue(unnamed.AppPreferences.getInstance(app).getBoolean("com.example.chat_lock_screen", false));

        Preference wrongPassword = settings.findPreference(app.getString(LockStringIds.key_setting_capture_image_wrong_password));
        click(wrongPassword);
        android.widget.ListView rows = ShadowDialog.getLatestDialog().findViewById(unnamed.WidgetIds.lv_dialog_listview_layout_list_option);
        rows.performItemClick(null, 1, 1);
        assertEquals(app.getResources().getStringArray(ArrayRes.time_wrong_password)[1], wrongPassword.getSummary());

        click(settings.findPreference(app.getString(LockStringIds.key_setting_show_image_capture)));
        assertEquals(ListImageCaptureActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listDialogClosesFromItsButton() {
        SafeBoxSettingActivity settings = Robolectric.buildActivity(SafeBoxSettingActivity.class).setup().get();
        click(settings.findPreference(app.getString(LockStringIds.key_setting_lock_app_time)));
        ListDialog choices = (ListDialog) ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing());
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        assertTrue(shadowOf(app).getReceiversForIntent(screenOff).contains(choices.receiver));

        choices.findViewById(unnamed.WidgetIds.b_dialog_info_close).performClick();
        assertFalse(choices.isShowing());
        assertFalse(shadowOf(app).getReceiversForIntent(screenOff).contains(choices.receiver));
    }

    @Test
    public void settingsMessageRoundTripsThroughItsEncoding() throws Exception {
        SettingsMessageBuilder2 builder = new SettingsMessageBuilder2();
        builder.text1 = "token-42";
        builder.flag = true;
        builder.count = 300;
        builder.texts[0] = "android-id";
        builder.texts[5] = "Viettel";
        builder.bitField0 = 0x1 | 0x2 | 0x4 | 0x8 | (0x8 << 5);
        byte[] bytes = ((SettingsMessage) builder.build()).toByteArray();

        SettingsMessageBuilder2 parsed = new SettingsMessageBuilder2();
        parsed.mergeFromStream(new CodedInputStream(bytes), null);
        SettingsMessage copy = parsed.buildPartial();
        assertTrue(copy.isInitialized());
        assertEquals("token-42", ((ByteString) copy.text1).toStringUtf8());
        assertTrue(copy.flag);
        assertEquals(300, copy.count);
        assertEquals("android-id", ((ByteString) copy.text2).toStringUtf8());
        assertEquals("Viettel", ((ByteString) copy.text7).toStringUtf8());
        assertEquals(0, copy.bitField0 & 0x10);
        assertEquals(bytes.length, copy.getSerializedSize());

        SettingsMessageBuilder2 missing = new SettingsMessageBuilder2();
        missing.text1 = "token-42";
        missing.bitField0 = 0x1;
        assertFalse(missing.buildPartial().isInitialized());
        try {
            missing.build();
            fail("a message without its required fields was built");
        } catch (RuntimeException expected) {
        }
    }
}
