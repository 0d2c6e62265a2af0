package com.braverex.mobile.bms.batman.operating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;
import com.braverex.mobile.bms.batman.database.dao.AntiTheftDbHelper;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences;

/** The log of reported positions, opened from the anti-theft panel; it can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class LocationLogActivityTest {
    private Application app;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        ReflectionHelpers.setStaticField(AntiTheftDbHelper.class, "mDbHelper", null);
        app = RuntimeEnvironment.getApplication();
    }

    private static AntiTheftOperation operation(long id, int type) {
        AntiTheftOperation op = new AntiTheftOperation();
        op.setId(id);
        op.setType(type);
        op.setStatus(AntiTheftCommon.OP_STATUS_COMPLETED);
        op.setSource("+84912345678");
        return op;
    }

    @Test
    public void logIsShownAndDeletedWithItsLocateCommands() {
        AppPreferences.getInstance(app).putString("ReportLocationLog", "Latitude: 21.0285\\nLongitude: 105.8542");
        AntiTheftCommon.saveToDatabase(app, operation(1, AntiTheftCommon.OP_TYPE_LOCATION));
        AntiTheftCommon.saveToDatabase(app, operation(2, AntiTheftCommon.OP_TYPE_LOCK_SCREEN));

        LocationLogActivity log = Robolectric.buildActivity(LocationLogActivity.class).setup().get();
        TextView text = log.findViewById(R.id.tv_activity_location_log_content);
        assertTrue(text.getText().toString().contains("105.8542"));

        shadowOf(log).clickMenuItem(1);
        ShadowDialog.getLatestDialog().findViewById(com.braverex.main.R.id.b_dialog_info_button_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", text.getText().toString());
        assertEquals("", AppPreferences.getInstance(app).getString("ReportLocationLog", null));
        assertEquals(1, AntiTheftCommon.getAllOperations(app).size());
        assertEquals(AntiTheftCommon.OP_TYPE_LOCK_SCREEN, AntiTheftCommon.getAllOperations(app).get(0).getType());
    }
}
