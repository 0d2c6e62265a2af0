package com.braverex.safebox.file;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.FileItem;
import unnamed.ViewIds4;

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
public class FolderPrivateTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = com.braverex.safebox.SafeBoxTestSupport.setUp();
    }

    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void click(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        settle();
    }

    /** Adds Documents/Trip to the safe box from the folder picker; returns the picker's Documents screen. */
    private static FolderPrivateImportActivity importTrip() throws Exception {
        FolderPrivateActivity start = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        settle();
        start.onClickAdd(null);
        FolderPrivateImportActivity top = Robolectric.buildActivity(FolderPrivateImportActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        click(top.listView, find(top.listView, "Documents"));
        FolderPrivateImportActivity documents = Robolectric.buildActivity(FolderPrivateImportActivity.class,
                shadowOf(top).getNextStartedActivity()).setup().get();
        View tripRow = row(documents.listView, find(documents.listView, "Trip"));
        ((CheckBox) tripRow.findViewById(ViewIds4.cb_row_file_private_check_box)).performClick();
        documents.restoreButton.performClick();
        settle();
        return documents;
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

    private static int find(List<?> entries, String name) {
        for (int i = 0; i < entries.size(); i++) {
            if (name.equals(((FileItem) entries.get(i)).fileName)) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void importedFolderIsZippedEncryptedOpenedAndRestoredWhole() throws Exception {
        byte[] notes = "Passport number and flight times".getBytes(StandardCharsets.UTF_8);
        byte[] plan = "Day 1: museum; day 2: beach".getBytes(StandardCharsets.UTF_8);
        File a = write("Documents/Trip", "notes.txt", notes);
        File b = write("Documents/Trip/days", "plan.txt", plan);
        File trip = a.getParentFile();

        FolderPrivateImportActivity documents = importTrip();

        assertFalse("taken off the public storage", trip.exists());
        File zip = new File(AppUtils.getPrivateFolderDir(app), "Trip.zip");
        assertTrue(zip.exists());
        try (ZipFile archive = new ZipFile(zip)) {
            assertTrue(archive.getEntry("notes.txt") != null && archive.getEntry("days/plan.txt") != null);
        }
        assertFalse(contains(read(zip), "Passport".getBytes(StandardCharsets.UTF_8)));

        FolderPrivateActivity list = Robolectric.buildActivity(FolderPrivateActivity.class,
                shadowOf(documents).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(1, list.items.size());

        // A tap opens the folder's archive and lists what is in it.
        click(list.listView, 0);
        FolderPrivateOpenActivity open = Robolectric.buildActivity(FolderPrivateOpenActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(2, open.listView.getAdapter().getCount());
        click(open.listView, find(open.selected, "notes.txt"));
        Intent view = shadowOf(open).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertArrayEquals(notes, viewed(view));
        assertFalse("no clear copy on the public storage",
                new File(Environment.getExternalStorageDirectory(), ".temp/notes.txt").exists());

        // The archive browser goes straight into the first folder of the archive.
        Intent zipped = new Intent(app, FolderZipOpen.class).putExtra("zip_file_extra", zip.getAbsolutePath())
                .putExtra("old_path", trip.getParent());
        FolderZipOpen archive = Robolectric.buildActivity(FolderZipOpen.class, zipped).setup().get();
        FolderZipOpen days = Robolectric.buildActivity(FolderZipOpen.class,
                shadowOf(archive).getNextStartedActivity()).setup().get();
        assertEquals("days/", days.currentHeader);
        click(days.listView, find(days.selected, "days/plan.txt"));
        view = shadowOf(days).getNextStartedActivity();
        assertArrayEquals(plan, viewed(view));

        list = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        settle();
        list.onClickEdit(null);
        click(list.listView, 0);
        list.restoreButton.performClick();
        settle();
        assertArrayEquals(notes, read(a));
        assertArrayEquals(plan, read(b));
        assertFalse(zip.exists());
    }

    @Test
    public void aFolderThatCannotJoinItsArchiveIsKept() throws Exception {
        write("Documents/Trip", "notes.txt", "First trip".getBytes(StandardCharsets.UTF_8));
        importTrip();
        // Another Trip folder, with a file of the same name, fails on the zip thread.
        File again = write("Documents/Trip", "notes.txt", "Second trip".getBytes(StandardCharsets.UTF_8));
        importTrip();
        assertArrayEquals("Second trip".getBytes(StandardCharsets.UTF_8), read(again));
    }

    @Test
    public void anArchiveThatCannotBeExtractedIsKept() throws Exception {
        write("Documents/Trip", "notes.txt", "Passport number".getBytes(StandardCharsets.UTF_8));
        importTrip();
        File zip = new File(AppUtils.getPrivateFolderDir(app), "Trip.zip");
        // The account's password changed since: the key no longer opens the archive.
        AppPreferences.getInstance(app).setMd5Pass("e10adc3949ba59abbe56e057f20f883e");
        restoreFirstFolder();
        assertTrue(zip.exists());
    }

    @Test
    public void aFileThatNoLongerExtractsIsNotOpenedFromAnEarlierCopy() throws Exception {
        File trip = write("Documents/Trip", "notes.txt", "Passport number".getBytes(StandardCharsets.UTF_8)).getParentFile();
        write("Documents/Trip/days", "plan.txt", "Day 1: museum".getBytes(StandardCharsets.UTF_8));
        Intent folder = openFirstFolder(importTrip());
        Intent zipped = new Intent(app, FolderZipOpen.class).putExtra("zip_file_extra", folder.getStringExtra("zip_file_extra"))
                .putExtra("old_path", trip.getParent());
        zipped = shadowOf(Robolectric.buildActivity(FolderZipOpen.class, zipped).setup().get()).getNextStartedActivity();
        // Both files are opened once, which leaves their copies in the cache.
        FolderPrivateOpenActivity open = Robolectric.buildActivity(FolderPrivateOpenActivity.class, folder).setup().get();
        settle();
        click(open.listView, find(open.selected, "notes.txt"));
        assertTrue(shadowOf(open).getNextStartedActivity() != null);
        FolderZipOpen days = Robolectric.buildActivity(FolderZipOpen.class, zipped).setup().get();
        click(days.listView, find(days.selected, "days/plan.txt"));
        assertTrue(shadowOf(days).getNextStartedActivity() != null);

        // The account's password changed since: the key no longer opens the archive.
        AppPreferences.getInstance(app).setMd5Pass("e10adc3949ba59abbe56e057f20f883e");
        open = Robolectric.buildActivity(FolderPrivateOpenActivity.class, folder).setup().get();
        settle();
        click(open.listView, find(open.selected, "notes.txt"));
        assertEquals(null, shadowOf(open).getNextStartedActivity());
        days = Robolectric.buildActivity(FolderZipOpen.class, zipped).setup().get();
        click(days.listView, find(days.selected, "days/plan.txt"));
        assertEquals(null, shadowOf(days).getNextStartedActivity());
    }

    @Test
    public void aRestoredArchiveWritesNothingOutsideItsFolder() throws Exception {
        File trip = write("Documents/Trip", "notes.txt", "Passport number".getBytes(StandardCharsets.UTF_8)).getParentFile();
        importTrip();
        // The folder's archive as another zip tool may have written it: a name that steps up a folder.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(AppUtils.getPrivateFolderDir(app), "Trip.zip")))) {
            out.putNextEntry(new ZipEntry("../outside.txt"));
            out.write("Flight times".getBytes(StandardCharsets.UTF_8));
        }
        restoreFirstFolder();
        assertFalse(new File(trip.getParentFile(), "outside.txt").exists());
    }

    /** Opens the folder list that the import leads to and taps its first folder. */
    private static Intent openFirstFolder(FolderPrivateImportActivity documents) {
        FolderPrivateActivity list = Robolectric.buildActivity(FolderPrivateActivity.class,
                shadowOf(documents).getNextStartedActivity()).setup().get();
        settle();
        click(list.listView, 0);
        return shadowOf(list).getNextStartedActivity();
    }

    /** Restores the first folder of the private folder list, as its edit mode does. */
    private static void restoreFirstFolder() {
        FolderPrivateActivity list = Robolectric.buildActivity(FolderPrivateActivity.class).setup().get();
        settle();
        list.onClickEdit(null);
        click(list.listView, 0);
        list.restoreButton.performClick();
        settle();
    }

    @Test
    public void aFolderWhoseNameEndsLikeAnEarlierOneIsStillListedInTheArchive() throws Exception {
        write("Documents/Trip/days", "plan.txt", "Day 1: museum".getBytes(StandardCharsets.UTF_8));
        write("Documents/Trip/holidays", "beach.txt", "Sun and sea".getBytes(StandardCharsets.UTF_8));
        FolderPrivateOpenActivity open = Robolectric.buildActivity(FolderPrivateOpenActivity.class,
                openFirstFolder(importTrip())).setup().get();
        settle();
        find(open.selected, "days/");
        find(open.selected, "holidays/");
    }
}
