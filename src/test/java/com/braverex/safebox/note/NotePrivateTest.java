package com.braverex.safebox.note;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NoteDao;
import unnamed.NoteItem;
import unnamed.ViewIds4;

import static com.braverex.safebox.SafeBoxTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotePrivateTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = com.braverex.safebox.SafeBoxTestSupport.setUp();
    }

    @Test
    public void noteIsSavedEncryptedAndOpensBack() throws Exception {
        NotePrivateActivity list = Robolectric.buildActivity(NotePrivateActivity.class).setup().get();
        settle();
        list.onClickAdd(null);
        NotePrivateOpenActivity editor = Robolectric.buildActivity(NotePrivateOpenActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        editor.titleEdit.setText("Bank");
        editor.bodyEdit.setText("PIN 4321, account 987-654");
        editor.findViewById(ViewIds4.b_layout_delete_cancel_delete).performClick();
        assertTrue(editor.isFinishing());

        NoteDao.getInstance(app);
        NoteDao.openDatabase();
        try (Cursor stored = NoteDao.database.query("note", null, null, null, null, null, null)) {
            assertEquals(1, stored.getCount());
            stored.moveToFirst();
            for (int i = 0; i < stored.getColumnCount(); i++) {
                String value = stored.getType(i) == Cursor.FIELD_TYPE_STRING ? stored.getString(i) : "";
                assertFalse("stored in the clear", value.contains("Bank") || value.contains("4321"));
            }
        }

        list = Robolectric.buildActivity(NotePrivateActivity.class).setup().get();
        settle();
        assertEquals(1, list.notes.size());
        assertEquals("Bank", ((NoteItem) list.notes.get(0)).title);
        View row = list.noteAdapter.getView(0, null, list.listView);
        list.listView.performItemClick(row, 0, 0);
        NotePrivateOpenActivity opened = Robolectric.buildActivity(NotePrivateOpenActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Bank", opened.titleEdit.getText().toString());
        assertEquals("PIN 4321, account 987-654", opened.bodyEdit.getText().toString());
    }

    @Test
    public void voiceNoteScreenRecordsAndShowsTheTime() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        BkavPrivateNoteVoiceImportActivity voice = Robolectric.buildActivity(BkavPrivateNoteVoiceImportActivity.class)
                .setup().get();
        assertTrue(voice.recordImage.getDrawable() != null && voice.recordImage.getWidth() > 0);
        voice.recordImage.performClick();
        assertEquals(1, voice.recordState);
        for (int i = 0; i < 200 && voice.timeText.getText().length() == 0; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("00:01", voice.timeText.getText().toString());

        voice.recordImage.performClick();
        assertEquals(0, voice.recordState);
        assertNull(voice.recorder);
    }
}
