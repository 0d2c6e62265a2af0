package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.main.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.DatabaseAdapter;
import unnamed.FilterSettings;

/** The rule list opened from the anti-spam panels: a rule tapped and confirmed is removed. */
@RunWith(RobolectricTestRunner.class)
public class ListRuleSpamActivityTest {
    private Application app;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tappedBlackListNumberIsRemovedAfterConfirmation() {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addBlacklist(1, "0911222333", "Spam A");
        rules.addBlacklist(3, "0944555666", "Spam B");
        rules.close2();

        Intent intent = new Intent(app, ListRuleSpamActivity.class).putExtra("view_list_rule", 1);
        ListRuleSpamActivity activity = Robolectric.buildActivity(ListRuleSpamActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_activity_list_rule_spam_content);
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.b_dialog_info_button_ok).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, list.getAdapter().getCount());
        rules.open2();
        assertFalse(rules.checkInBlacklist("0911222333"));
        assertTrue(rules.checkInBlacklist("0944555666"));
        rules.close2();
        assertEquals(1, FilterSettings.getInstance(app).getBlacklistCount());
    }

    @Test
    public void blockedWordsAreListedAndRemoved() {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addWord("xo so");
        rules.close2();

        Intent intent = new Intent(app, ListRuleSpamActivity.class).putExtra("view_list_rule", 3);
        ListRuleSpamActivity activity = Robolectric.buildActivity(ListRuleSpamActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_activity_list_rule_spam_content);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("xo so", ((TextView) row.findViewById(R.id.tv_row_rule_info_title)).getText().toString());

        list.performItemClick(row, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.b_dialog_info_button_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getCount());
        rules.open2();
        assertEquals(0, rules.countTable("nhcWords"));
        rules.close2();
    }
}
