package com.braverex.safebox.video;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.safebox.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

import unnamed.AppUtils;
import unnamed.VideoItem;

import static com.braverex.safebox.SafeBoxTestSupport.contains;
import static com.braverex.safebox.SafeBoxTestSupport.read;
import static com.braverex.safebox.SafeBoxTestSupport.settle;
import static com.braverex.safebox.SafeBoxTestSupport.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPrivateTest {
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

    private static byte[] video() {
        byte[] data = new byte[40000];
        new Random(7).nextBytes(data);
        return data;
    }

    @Test
    public void importedVideoIsEncryptedListedPlayedAndRestoredWhole() throws Exception {
        byte[] original = video();
        File clip = write("Movies/Trip", "clip.mp4", original);
        MediaStoreStandIn.register("video", clip, null);

        // The private list's add button starts the picker this way.
        Intent pick = new Intent(app, VideoPrivateImportActivity.class).putExtra("is_call_from_activity", true);
        VideoPrivateImportActivity importer = Robolectric.buildActivity(VideoPrivateImportActivity.class, pick).setup().get();
        settle();
        assertEquals(1, importer.selectedItems.size());
        click(importer.gridView, 0);      // open the folder
        click(importer.listView, 0);      // check the video
        importer.findViewById(unnamed.ViewIds2.b_layout_restore_delete_cancel_restore).performClick();
        settle();

        assertEquals(Activity.RESULT_OK, shadowOf(importer).getResultCode());
        assertEquals(1, shadowOf(importer).getResultIntent().getIntExtra("extra_number_video_import", 0));
        assertFalse("taken off the public store", clip.exists());
        File[] stored = AppUtils.getPrivateVideoDir(app).listFiles(f -> f.isFile());
        assertEquals(1, stored.length);
        assertFalse(contains(read(stored[0]), Arrays.copyOfRange(original, 0, 32)));

        VideoPrivateActivity list = Robolectric.buildActivity(VideoPrivateActivity.class).setup().get();
        settle();
        assertEquals(1, list.items.size());
        assertEquals("clip.mp4", ((VideoItem) list.items.get(0)).originalName);

        // A tap plays it from a clear copy.
        click(list.listView, 0);
        Intent play = shadowOf(list).getNextStartedActivity();
        VideoPrivateViewActivity player = Robolectric.buildActivity(VideoPrivateViewActivity.class, play).create().get();
        assertArrayEquals(original, read(player.videoFile));

        // Restore: edit mode, check it, press restore.
        list.onClickEdit(null);
        click(list.listView, 0);
        list.restoreButton.performClick();
        settle();
        assertTrue("restored to its folder", clip.exists());
        assertArrayEquals(original, read(clip));
        assertEquals(0, AppUtils.getPrivateVideoDir(app).listFiles(f -> f.isFile()).length);
    }
    @Test
    public void videoSharedFromAnotherAppIsImported() throws Exception {
        File clip = write("DCIM/Camera", "shared.mp4", video());
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, MediaStoreStandIn.register("video", clip, null));
        ResolveInfo target = app.getPackageManager().resolveActivity(send, 0);
        assertEquals(SendActionVideoImportActivity.class.getName(), target.activityInfo.name);

        send.setClassName(app, target.activityInfo.name);
        SendActionVideoImportActivity importer = Robolectric.buildActivity(SendActionVideoImportActivity.class, send).setup().get();
        settle();
        assertEquals(1, importer.items.size());
        importer.restoreButton.performClick();
        settle();

        assertTrue(importer.isFinishing());
        assertFalse(clip.exists());
        assertEquals(1, AppUtils.getPrivateVideoDir(app).listFiles(f -> f.getName().endsWith(".bk")).length);
    }
}
