package com.braverex.safebox.file;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;

import unnamed.AppUtils;

import static com.braverex.safebox.SafeBoxTestSupport.contains;
import static com.braverex.safebox.SafeBoxTestSupport.read;
import static com.braverex.safebox.SafeBoxTestSupport.settle;
import static com.braverex.safebox.SafeBoxTestSupport.viewed;
import static com.braverex.safebox.SafeBoxTestSupport.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilePrivateTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = com.braverex.safebox.SafeBoxTestSupport.setUp();
    }

    private static void click(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle();
    }

    /**
     * Puts a file of the shared storage into the safe box from the import screen, whose folder is
     * opened with its path, as a tap on it does.
     */
    private void importFile(File file) throws Exception {
        Intent open = new Intent(app, FilePrivateImportActivity.class).putExtra("path", file.getParent());
        FilePrivateImportActivity folder = Robolectric.buildActivity(FilePrivateImportActivity.class, open).setup().get();
        click(folder.listView, find(folder.listView, file.getName()));
        folder.importButton.performClick();
        settle();
    }

    private static int find(AdapterView<?> list, String name) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (name.equals(item.getClass().getField("name").get(item))) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void importedFileIsEncryptedListedAndRestoredWhole() throws Exception {
        byte[] original = "Quarterly report: revenue up, costs down.".getBytes(StandardCharsets.UTF_8);
        File report = write("Documents", "report.txt", original);

        // The private file list's add button opens the browser on the phone's storage.
        FilePrivateActivity start = Robolectric.buildActivity(FilePrivateActivity.class).setup().get();
        settle();
        start.onClickAdd(null);
        FilePrivateImportActivity top = Robolectric.buildActivity(FilePrivateImportActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        click(top.listView, find(top.listView, "Documents"));
        FilePrivateImportActivity folder = Robolectric.buildActivity(FilePrivateImportActivity.class,
                shadowOf(top).getNextStartedActivity()).setup().get();
        click(folder.listView, find(folder.listView, "report.txt"));
        folder.importButton.performClick();
        settle();

        assertFalse("taken off the public storage", report.exists());
        File[] stored = AppUtils.getPrivateFileDir(app).listFiles(f -> f.isFile());
        assertEquals(1, stored.length);
        assertFalse(contains(read(stored[0]), "Quarterly".getBytes(StandardCharsets.UTF_8)));

        Intent back = shadowOf(folder).getNextStartedActivity();
        FilePrivateActivity list = Robolectric.buildActivity(FilePrivateActivity.class, back).setup().get();
        settle();
        assertEquals(1, list.items.size());
        assertEquals("report.txt", list.items.get(0).name);

        // A tap opens a clear copy with the phone's viewer.
        click(list.listView, 0);
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertArrayEquals(original, viewed(view));
        assertFalse("no clear copy on the public storage",
                new File(Environment.getExternalStorageDirectory(), ".bsbtempfile/report.txt").exists());

        list.onClickEdit(null);
        click(list.listView, 0);
        list.restoreButton.performClick();
        settle();
        assertTrue("restored to its folder", report.exists());
        assertArrayEquals(original, read(report));
        assertEquals(0, AppUtils.getPrivateFileDir(app).listFiles(f -> f.isFile()).length);
    }
    @Test
    public void filesOfTheSameNameAreKeptApartAndRestoredToTheirOwnFolders() throws Exception {
        File first = write("Work", "notes.txt", "work notes".getBytes(StandardCharsets.UTF_8));
        File second = write("Home", "notes.txt", "home notes".getBytes(StandardCharsets.UTF_8));
        for (File file : new File[]{first, second}) {
            importFile(file);
        }
        assertEquals(2, AppUtils.getPrivateFileDir(app).listFiles(f -> f.isFile()).length);

        FilePrivateActivity list = Robolectric.buildActivity(FilePrivateActivity.class).setup().get();
        settle();
        assertEquals(2, list.items.size());
        list.onClickEdit(null);
        click(list.listView, 0);
        click(list.listView, 1);
        list.restoreButton.performClick();
        settle();
        assertArrayEquals("work notes".getBytes(StandardCharsets.UTF_8), read(first));
        assertArrayEquals("home notes".getBytes(StandardCharsets.UTF_8), read(second));
    }

    @Test
    public void aFileLeftWhileItIsBeingOpenedLeavesNoClearCopy() throws Exception {
        importFile(write("Documents", "diary.txt", "Dear diary".getBytes(StandardCharsets.UTF_8)));
        ActivityController<FilePrivateActivity> screen = Robolectric.buildActivity(FilePrivateActivity.class).setup();
        FilePrivateActivity list = screen.get();
        settle();

        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        list.listView.performItemClick(list.listView.getAdapter().getView(0, null, list.listView), 0, 0);
        background.runAll();
        // The user leaves the screen before the decrypted file is shown.
        screen.pause();
        ShadowLooper.idleMainLooper();
        assertTrue(list.restoreTask.isCancelled());
        assertFalse(list.restoreTask.tempFile.exists());
    }
}
