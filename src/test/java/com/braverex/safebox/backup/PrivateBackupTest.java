package com.braverex.safebox.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.braverex.safebox.PrivateBoxSupport;
import com.braverex.safebox.SafeBoxTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LockStringIds;
import unnamed.ViewIds;

/** The backup and restore screens of the private content. */
@RunWith(RobolectricTestRunner.class)
public class PrivateBackupTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = PrivateBoxSupport.start();
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showsText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void choicesAreKeptAndAnEmptyBoxHasNothingToBackUp() {
        BackupPrivateActivity backup = Robolectric.buildActivity(BackupPrivateActivity.class).setup().get();
        backup.backupSmsBox.setChecked(true);
        backup.backupContactsBox.setChecked(true);
        backup.serverRadio.performClick();
        assertEquals(View.VISIBLE, backup.keepPreviousDataBox.getVisibility());
        backup.cardRadio.performClick();
        assertEquals(View.INVISIBLE, backup.keepPreviousDataBox.getVisibility());

        BackupPrivateActivity again = Robolectric.buildActivity(BackupPrivateActivity.class).setup().get();
        assertTrue(again.backupSmsBox.isChecked());
        assertTrue(again.backupContactsBox.isChecked());
        assertFalse(again.backupCallLogBox.isChecked());

        again.backupButton.performClick();
        SafeBoxTestSupport.settle();
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(LockStringIds.backup_no_data)));
    }

    @Test
    public void restoreFromTheCardWithoutABackupSaysSo() {
        RestorePrivateActivity restore = Robolectric.buildActivity(RestorePrivateActivity.class).setup().get();
        assertTrue(restore.restoreSdRadio.isChecked());
        restore.restoreContactsBox.setChecked(true);
        restore.findViewById(ViewIds.b_activity_restore_private_restore_data).performClick();
        assertEquals(app.getString(LockStringIds.backup_no_data), ShadowToast.getTextOfLatestToast());
    }
}
