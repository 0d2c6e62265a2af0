package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.braverex.Host;
import com.braverex.SmsPdu;
import com.braverex.main.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.ui.activity.BMSActivity;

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
import unnamed.FilterSettings;
import unnamed.SpamDiaryDatabaseHelper;
import unnamed.SpamFilter;
import unnamed.SpamSettingsFragment;

/**
 * The SMS anti-spam panel of the main screen: numbers and words added there are what the SMS
 * filter then blocks. Its entries, like the call anti-spam panel's, open their sections and the
 * spam diary.
 */
@RunWith(RobolectricTestRunner.class)
public class SpamPanelTest {
    private Application app;
    private BMSActivity main;
    private SpamSettingsFragment panel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        SpamDiaryDatabaseHelper.database = null;
        SpamFilter.blackList = null;
        SpamFilter.whiteList = null;
        app = (Application) Host.start();
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putBoolean("welcome", true);
        prefs.putBoolean("LOGIN_LATER", true);
        prefs.putString("HavePhoneNumber", "84912345678");
        main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_layout_spam_title).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.spamOpenLayout.getVisibility());
        panel = main.antiSpamFragment;
    }

    private View view(int id) {
        return panel.getView().findViewById(id);
    }

    /** Presses the confirming button of the dialog the panel just opened. */
    private static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void numbersAndWordsAddedHereAreFiltered() {
        ((EditText) view(R.id.et_fragment_spam_add_phone_black_list)).setText("0911222333");
        ((CheckBox) view(R.id.cb_fragment_spam_blacklist_block_sms)).setChecked(true);
        view(R.id.iv_fragment_spam_add_phone_black_list).performClick();
        confirm(R.id.b_dialog_checkbox_layout_button_ok);

        ((EditText) view(R.id.add_whitelist_editbox)).setText("0933444555(Friend)");
        view(R.id.iv_fragment_spam_add_phone_white_list).performClick();
        confirm(R.id.b_dialog_info_button_ok);

        ((EditText) view(R.id.add_new_word_editbox)).setText("Xo So");
        view(R.id.iv_fragment_spam_add_new_word).performClick();
        confirm(R.id.b_dialog_info_button_ok);

        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        assertTrue(rules.checkInBlacklist("0911222333"));
        assertTrue(rules.checkInWhitelist("0933444555"));
        assertFalse(rules.checkInBlacklist("0933444555"));
        rules.close2();
        assertEquals(1, FilterSettings.getInstance(app).getBlacklistCount());

        // The SMS filter now applies them.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        app.sendBroadcast(SmsPdu.received("+84911222333", "Hello"));
        app.sendBroadcast(SmsPdu.received("+84933444555", "xo so"));
        app.sendBroadcast(SmsPdu.received("+84977000111", "Mua xo so"));
        ShadowLooper.idleMainLooper();
        SpamDiaryDatabaseHelper.install(app).ensureDatabase();
        assertEquals(2, SpamDiaryDatabaseHelper.count());
    }

    @Test
    public void whitelistEntriesAfterABlacklistedOneAreStillAdded() {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addBlacklist(1, "0911222333", "");
        rules.close2();

        ((EditText) view(R.id.add_whitelist_editbox)).setText("0911222333(Spam),0933444555(Friend)");
        view(R.id.iv_fragment_spam_add_phone_white_list).performClick();
        confirm(R.id.b_dialog_info_button_ok);

        rules.open2();
        assertTrue(rules.checkInWhitelist("0933444555"));
        assertFalse(rules.checkInWhitelist("0911222333"));
        rules.close2();
    }

    @Test
    public void eachPanelsDiaryEntryOpensTheSpamDiary() {
        shadowOf(app).clearNextStartedActivities();
        View entry = view(R.id.ll_fragment_spam_diary_select);
        assertTrue(entry.isShown() && entry.getHeight() > 0);
        entry.performClick();
        assertEquals(SpamDiaryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        main.spamCallTitle.performClick();
        ShadowLooper.idleMainLooper();
        View callEntry = main.spamCallFragment.getView().findViewById(R.id.ll_fragment_spam_call_diary_select);
        assertTrue(callEntry.isShown() && callEntry.getHeight() > 0);
        shadowOf(app).clearNextStartedActivities();
        callEntry.performClick();
        assertEquals(SpamDiaryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blacklistEntryShowsItsAddIconGreyWhileTheNumberIsEmpty() {
        View menu = view(R.id.spam_menu_layout);
        ImageView add = (ImageView) view(R.id.iv_fragment_spam_add_phone_black_list);
        assertFalse(add.isShown());
        view(R.id.ll_fragment_spam_black_list_select).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isShown());
        assertTrue(add.isShown() && add.getWidth() > 0 && add.getHeight() > 0);

        EditText number = (EditText) view(R.id.et_fragment_spam_add_phone_black_list);
        number.setText("0911222333");
        Drawable ready = add.getDrawable().getCurrent();
        number.setText("");
        assertFalse(add.isEnabled());
        assertNotSame(ready, add.getDrawable().getCurrent());

        main.findViewById(R.id.ib_layout_spam_back).performClick();
        assertTrue(menu.isShown());
    }
}
