package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.braverex.Host;
import com.braverex.SmsPdu;
import com.braverex.main.R;
import com.braverex.receiver.SmsReceiver;
import com.braverex.safebox.PhoneStandIn;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

import unnamed.AppPreferences;
import unnamed.DatabaseAdapter;
import unnamed.EncodedRecord;
import unnamed.FilterSettings;
import unnamed.InfoDialog;
import unnamed.SpamDiaryDatabaseHelper;
import unnamed.SpamFilter;

/** The spam diary opened from the anti-spam panels, and the private-mode diary. */
@RunWith(RobolectricTestRunner.class)
public class SpamDiaryActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        SpamDiaryDatabaseHelper.database = null;
        SpamFilter.blackList = null;
        SpamFilter.whiteList = null;
        SpamFilter.ruleList = null;
        SmsReceiver.lastMessageBody = "";
        app = (Application) Host.start();
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
    }

    @Test
    public void emptyDiariesSaySo() {
        SpamDiaryActivity diary = Robolectric.buildActivity(SpamDiaryActivity.class).setup().get();
        assertEquals(0, diary.adapter.getCount());
        assertEquals(app.getString(R.string.empty_list), ((TextView) diary.findViewById(android.R.id.empty)).getText().toString());

        PrivateDiaryActivity privateDiary = Robolectric.buildActivity(PrivateDiaryActivity.class).setup().get();
        assertEquals(0, privateDiary.adapter.getCount());
        assertEquals(app.getString(R.string.empty_list), ((TextView) privateDiary.findViewById(android.R.id.empty)).getText().toString());
    }

    /** The diary row showing the blocked message with this body. */
    private static int rowOf(SpamDiaryActivity diary, String body) {
        for (int i = 0; i < diary.adapter.getCount(); i++) {
            if (body.equals(((EncodedRecord) diary.adapter.getItem(i)).decodedData)) {
                return i;
            }
        }
        throw new AssertionError("no row for " + body);
    }

    /** Taps a row; the dialog it opens. */
    private static Dialog tap(SpamDiaryActivity diary, int position) {
        diary.listView.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void blockedSmsIsShownAndCanBeRestoredOrDeleted() {
        PhoneStandIn.install();
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addBlacklist(3, "0911222333", "Spammer");
        rules.close2();
        app.sendBroadcast(SmsPdu.received("+84911222333", "Khuyen mai lon"));
        app.sendBroadcast(SmsPdu.received("+84911222333", "Giam gia 50%"));
        ShadowLooper.idleMainLooper();

        SpamDiaryActivity diary = Robolectric.buildActivity(SpamDiaryActivity.class).setup().get();
        assertEquals(2, diary.adapter.getCount());
        View row = diary.adapter.getView(rowOf(diary, "Khuyen mai lon"), null, diary.listView);
        assertEquals("+84911222333", ((TextView) row.findViewById(R.id.toptext)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.bottomtext)).getText().toString().endsWith("Khuyen mai lon"));

        // Restore: the message goes back to the phone's inbox as it came, and leaves the diary.
        tap(diary, rowOf(diary, "Khuyen mai lon")).findViewById(R.id.b_dialog_info_button_ok_cancel_add_ok).performClick();
        assertEquals(1, PhoneStandIn.count("sms", "address = ? and body = ?", "+84911222333", "Khuyen mai lon"));
        assertEquals(1, diary.adapter.getCount());
        assertEquals(1, SpamDiaryDatabaseHelper.count());

        // Delete: the other one is gone from the diary, and not put in the inbox.
        tap(diary, rowOf(diary, "Giam gia 50%")).findViewById(R.id.b_dialog_info_button_ok_cancel_add_add).performClick();
        assertEquals(0, diary.adapter.getCount());
        assertEquals(0, SpamDiaryDatabaseHelper.count());
        assertEquals(0, PhoneStandIn.count("sms", "body = ?", "Giam gia 50%"));
    }

    /**
     * A time rule "All day" keeps the phone in private mode (all calls and SMS blocked) every
     * day; then each SMS, given as sender and body, arrives.
     */
    static void receiveInPrivateMode(Application app, String... fromAndBody) {
        PhoneStandIn.install();
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addTimesBlock("All day", 0x7f, 0, 24 * 60 - 1, 3);
        rules.close2();
        for (int i = 0; i < fromAndBody.length; i += 2) {
            app.sendBroadcast(SmsPdu.received(fromAndBody[i], fromAndBody[i + 1]));
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void smsBlockedInPrivateModeIsInThePrivateDiary() {
        receiveInPrivateMode(app, "+84911222333", "Hop luc 3 gio");

        PrivateDiaryActivity diary = Robolectric.buildActivity(PrivateDiaryActivity.class).setup().get();
        assertEquals(1, diary.adapter.getCount());
        View row = diary.adapter.getView(0, null, diary.listView);
        assertEquals("+84911222333", ((TextView) row.findViewById(R.id.toptext)).getText().toString());
        String text = ((TextView) row.findViewById(R.id.bottomtext)).getText().toString();
        assertTrue(text, text.startsWith(app.getString(R.string.sms_notify_private)) && text.endsWith("Hop luc 3 gio"));

        // Removed from the private diary, it is gone from the spam diary that stores it.
        diary.listView.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        ((InfoDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, diary.adapter.getCount());
        assertEquals(0, SpamDiaryDatabaseHelper.count());
    }

    @Test
    public void thePrivateDiaryShowsTheNewestBlockFirst() {
        receiveInPrivateMode(app, "+84999000111", "Den som", "+84911000222", "Den sau");

        PrivateDiaryActivity diary = Robolectric.buildActivity(PrivateDiaryActivity.class).setup().get();
        assertEquals(2, diary.adapter.getCount());
        assertEquals("Den sau", ((EncodedRecord) diary.adapter.getItem(0)).decodedData);
    }
}
