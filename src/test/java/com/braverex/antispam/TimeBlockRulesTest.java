package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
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

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.DatabaseAdapter;
import unnamed.FilterSettings;

/** The time-block rule list: a rule is switched off and on by its box, and removed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class TimeBlockRulesTest {
    private Application app;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    /** Rule name to its stored type (negative: switched off). */
    private Map<String, Integer> stored() {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        Map<String, Integer> types = new LinkedHashMap<>();
        Cursor cursor = rules.getTimesBlocks();
        while (cursor.moveToNext()) {
            types.put(cursor.getString(0), cursor.getInt(4));
        }
        cursor.close();
        rules.close2();
        return types;
    }

    @Test
    public void rulesAreShownSwitchedAndRemoved() {
        DatabaseAdapter rules = new DatabaseAdapter(app);
        rules.open2();
        rules.addTimesBlock("Work", 0x1f, 8 * 60, 17 * 60, 3);
        rules.addTimesBlock("Night", 0x7f, 22 * 60, 6 * 60, 2);
        rules.close2();

        TimeBlockRules screen = Robolectric.buildActivity(TimeBlockRules.class).setup().get();
        TextView first = screen.findViewById(R.id.textView_rule1);
        assertTrue(first.getText().toString().contains("Work"));
        assertTrue(first.getText().toString().contains("8:0"));
        assertTrue(((TextView) screen.findViewById(R.id.textView_rule2)).getText().toString().contains("Night"));
        assertEquals(View.GONE, screen.findViewById(R.id.rule3Layout).getVisibility());

        CheckBox work = screen.findViewById(R.id.rule1Checkbox);
        assertTrue(work.isChecked());
        work.performClick();
        assertEquals(Integer.valueOf(-3), stored().get("Work"));
        work.performClick();
        assertEquals(Integer.valueOf(3), stored().get("Work"));

        screen.findViewById(R.id.textView_rule2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_dialog_info_button_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(stored().containsKey("Night"));
        assertTrue(stored().containsKey("Work"));
    }
}
