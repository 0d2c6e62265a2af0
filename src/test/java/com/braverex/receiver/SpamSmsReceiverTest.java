package com.braverex.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.braverex.Host;
import com.braverex.SmsPdu;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.safebox.PhoneStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.DatabaseAdapter;
import unnamed.EncodedRecord;
import unnamed.FilterSettings;
import unnamed.SpamDiaryDatabaseHelper;
import unnamed.SpamFilter;

/**
 * Each incoming SMS (SMS_RECEIVED with its PDU) is checked by SmsReceiver against the anti-spam
 * rules; a blocked one is logged in the spam diary.
 */
@RunWith(RobolectricTestRunner.class)
public class SpamSmsReceiverTest {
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
        // The user let the app filter SMS: it is the default SMS app and may read them.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
    }

    private void receive(String from, String body) {
        app.sendBroadcast(SmsPdu.received(from, body));
        ShadowLooper.idleMainLooper();
    }

    /** The diary: "address: body" of each blocked SMS. */
    private List<String> diary() {
        SpamDiaryDatabaseHelper.install(app).ensureDatabase();
        List<String> entries = new ArrayList<>();
        ArrayList all = SpamDiaryDatabaseHelper.getAll();
        if (all != null) {
            for (Object o : all) {
                EncodedRecord record = (EncodedRecord) o;
                entries.add(record.name + ": " + record.decodedData);
            }
        }
        return entries;
    }

    @Test
    public void blackListedNumberIsBlockedAndLogged() {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addBlacklist(3, "0911222333", "Spammer");
        rules.close2();

        receive("+84911222333", "Khuyen mai lon");
        receive("+84988777666", "Hello there");

        assertEquals(1, diary().size());
        assertEquals("+84911222333: Khuyen mai lon", diary().get(0));
    }

    @Test
    public void whiteListPassesAndBlockedWordsAndTimeRulesAreApplied() {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addWhitelist(0, "0933444555", "Friend");
        rules.addWord("xo so");
        rules.close2();

        receive("+84933444555", "Xo so hom nay");      // a white-listed sender passes
        receive("+84977000111", "Mua XO SO ngay");     // a blocked word is caught
        assertEquals(1, diary().size());
        assertEquals("+84977000111: Mua XO SO ngay", diary().get(0));

        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        rules.open2();
        // Every day, all senders: a window that is over for today, then one that holds now.
        rules.addTimesBlock("Later", 127, minute + 120, minute + 180, 3);
        rules.close2();
        receive("+84966000222", "Di an toi khong");
        assertEquals(1, diary().size());

        rules.open2();
        rules.addTimesBlock("Now", 127, Math.max(0, minute - 60), minute + 60, 3);
        rules.close2();
        receive("+84966000333", "Di an toi khong");
        assertEquals(2, diary().size());
        assertEquals("+84966000333: Di an toi khong", diary().get(1));
    }

    @Test
    public void overnightTimeRuleStillHoldsBeforeItsEnd() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        // Every night, all senders: the window that began yesterday ends in half an hour.
        rules.addTimesBlock("Night", 127, minute + 60, minute + 30, 4);
        rules.close2();
        receive("+84966000444", "Chao buoi sang");
        assertEquals(1, diary().size());
        assertEquals("+84966000444: Chao buoi sang", diary().get(0));
    }

    @Test
    public void aTimeRuleKeepsAMessageThatRepeatsAnOlderOne() {
        PhoneStandIn.install();
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Yesterday the same sender sent the same text.
        PhoneStandIn.sms("+84966000555", "Ve nha chua", 1, now.getTimeInMillis() - 86400000L);
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addTimesBlock("Now", 127, Math.max(0, minute - 60), minute + 60, 3);
        rules.close2();

        receive("+84966000555", "Ve nha chua");
        assertEquals(2, PhoneStandIn.count("sms", "address = '+84966000555' and body = 'Ve nha chua'"));
    }
}
