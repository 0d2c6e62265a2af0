package com.braverex.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.widget.ListView;

import com.braverex.QueryOnlyProvider;
import com.braverex.main.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.FilterSettings;

/** Picking a number for the black or white list from the phone's call log. */
@RunWith(RobolectricTestRunner.class)
public class CallLogSmsActivityTest {
    private Application app;

    /** The phone's call log, newest first. */
    public static class Calls extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE});
            cursor.addRow(new Object[] {"0911222333", 1_700_000_300_000L, CallLog.Calls.MISSED_TYPE});
            cursor.addRow(new Object[] {"0944555666", 1_700_000_200_000L, CallLog.Calls.INCOMING_TYPE});
            cursor.addRow(new Object[] {"0911222333", 1_700_000_100_000L, CallLog.Calls.INCOMING_TYPE});
            return cursor;
        }
    }

    /** The phone's SMS store: one conversation, its last received message. */
    public static class Messages extends Calls {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if ("/conversations".equals(uri.getPath())) {
                MatrixCursor threads = new MatrixCursor(new String[] {"thread_id"});
                threads.addRow(new Object[] {4L});
                return threads;
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            if (selection.startsWith("thread_id=4")) {
                cursor.addRow(new Object[] {4L, "+84977000111", null, 1_700_000_000_000L, "Vay tien nhanh", 1});
            }
            return cursor;
        }
    }

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        AntiTheftPreferencesManager.instance = null;
        FilterSettings.instance = null;
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Calls.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(Messages.class, "sms");
    }

    @Test
    public void eachNumberOfTheCallLogIsOfferedOnceAndTheTappedOneReturned() throws Exception {
        Intent pick = new Intent(app, CallLogSmsActivity.class).putExtra("type_add", 1);
        CallLogSmsActivity picker = Robolectric.buildActivity(CallLogSmsActivity.class, pick).setup().get();
        long deadline = System.nanoTime() + 10_000_000_000L;
        while ((picker.callLogList.size() < 2 || picker.loadTask.getStatus() != android.os.AsyncTask.Status.FINISHED)
                && System.nanoTime() < deadline) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, picker.callLogList.size());

        ListView list = picker.findViewById(R.id.lv_listview_layout_content);
        list.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> numbers = shadowOf(picker).getResultIntent().getStringArrayListExtra("contact_add_phone_number");
        assertEquals("0944555666", numbers.get(0));
    }

    @Test
    public void theSenderOfAConversationCanBePicked() throws Exception {
        Intent pick = new Intent(app, CallLogSmsActivity.class).putExtra("type_add", 2);
        CallLogSmsActivity picker = Robolectric.buildActivity(CallLogSmsActivity.class, pick).setup().get();
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (picker.loadTask.getStatus() != android.os.AsyncTask.Status.FINISHED && System.nanoTime() < deadline) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, picker.smsList.size());

        ListView list = picker.findViewById(R.id.lv_listview_layout_content);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Vay tien nhanh", ((android.widget.TextView) row.findViewById(R.id.tv_row_main_bms_content)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals("+84977000111", shadowOf(picker).getResultIntent().getStringArrayListExtra("contact_add_phone_number").get(0));
    }
}
