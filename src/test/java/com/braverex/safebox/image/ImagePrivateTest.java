package com.braverex.safebox.image;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.braverex.safebox.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ViewIds;
import unnamed.ViewIds2;
import unnamed.ViewIds4;

import static com.braverex.safebox.SafeBoxTestSupport.contains;
import static com.braverex.safebox.SafeBoxTestSupport.picture;
import static com.braverex.safebox.SafeBoxTestSupport.read;
import static com.braverex.safebox.SafeBoxTestSupport.runBackground;
import static com.braverex.safebox.SafeBoxTestSupport.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePrivateTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = com.braverex.safebox.SafeBoxTestSupport.setUp();
    }

    private static void click(GridView grid, int position) {
        View row = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(row, position, grid.getAdapter().getItemId(position));
        settle();
    }

    /** True once the pager's current page shows a picture of that colour (not its stub). */
    private static boolean shows(ViewPager pager, int color) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            settle();
            ImageView image = (ImageView) pager.getChildAt(0).findViewById(ViewIds4.image);
            if (image instanceof TouchImageView && image.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
                int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                if (Math.abs(Color.red(pixel) - Color.red(color)) < 16 && Math.abs(Color.green(pixel) - Color.green(color)) < 16
                        && Math.abs(Color.blue(pixel) - Color.blue(color)) < 16) {
                    return true;
                }
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void importedPictureIsEncryptedListedAndRestoredWhole() throws Exception {
        File photo = picture("DCIM/Camera", "holiday.jpg", Color.RED);
        byte[] original = read(photo);
        MediaStoreStandIn.register("images", photo, null);

        // The private list's add button (the SD card's access granted before) starts the picker.
        AppPreferences.getInstance(app).putString("path_sd_card", "content://com.android.externalstorage.documents/tree/primary%3A");
        ActivityController<ImagePrivateActivity> listController = Robolectric.buildActivity(ImagePrivateActivity.class).setup();
        ImagePrivateActivity list = listController.get();
        settle();
        assertEquals(0, list.selectedPaths.size());
        list.onClickAdd(null);
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        listController.pause();
        ActivityController<ImagePrivateImportActivity> picker = Robolectric.buildActivity(ImagePrivateImportActivity.class, pick).setup();
        settle();
        ImagePrivateImportActivity importer = picker.get();
        assertEquals(1, importer.importedPaths.size());
        click(importer.importGrid, 0);       // open the album
        click(importer.importGrid, 0);       // check the picture
        importer.findViewById(ViewIds2.b_layout_restore_delete_cancel_restore).performClick();
        settle();

        assertEquals(Activity.RESULT_OK, shadowOf(importer).getResultCode());
        assertEquals(1, shadowOf(importer).getResultIntent().getIntExtra("extra_number_image_import", 0));
        assertTrue(importer.isFinishing());
        assertFalse("taken off the public store", photo.exists());
        File[] stored = AppUtils.getPrivateImageDir(app).listFiles(f -> f.isFile());
        assertEquals(1, stored.length);
        byte[] encrypted = read(stored[0]);
        assertFalse(contains(encrypted, Arrays.copyOfRange(original, 0, 32)));

        // back in the list, the picture shows at once
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(importer).getResultIntent());
        listController.resume();
        settle();
        assertEquals(1, list.selectedPaths.size());
        assertEquals(View.VISIBLE, list.gridView.getVisibility());

        // A tap on the picture of the open album shows it full screen.
        click(list.gridView, 0);
        assertEquals(2, list.viewMode);
        click(list.gridView, 0);
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(ImagePrivateViewPagerActivity.class.getName(), view.getComponent().getClassName());
        ImagePrivateViewPagerActivity viewer = Robolectric.buildActivity(ImagePrivateViewPagerActivity.class, view).setup().get();
        assertTrue("the picture is shown", shows(viewer.pager, Color.RED));

        // Restore: enter edit mode, check the picture, press restore.
        list.onClickEdit(null);
        click(list.gridView, 0);
        list.restoreButton.performClick();
        settle();
        assertTrue("restored to its folder", photo.exists());
        assertArrayEquals(original, read(photo));
        assertEquals(0, AppUtils.getPrivateImageDir(app).listFiles(f -> f.isFile()).length);
    }

    @Test
    public void thePickersAlbumsChangeOnlyOnTheMainThread() throws Exception {
        MediaStoreStandIn.register("images", picture("DCIM/Camera", "holiday.jpg", Color.RED), null);
        ImagePrivateImportActivity importer = Robolectric.buildActivity(ImagePrivateImportActivity.class).setup().get();
        runBackground();
        // The scan has found the album; the grid, not told of it yet, still has the list it drew.
        assertEquals(0, importer.importedPaths.size());
        settle();
        assertEquals(1, importer.importedPaths.size());
    }

    @Test
    public void picturesSharedFromAnotherAppAreImported() throws Exception {
        File first = picture("Pictures/Chat", "a.jpg", Color.BLUE);
        File second = picture("Pictures/Chat", "b.jpg", Color.GREEN);
        ArrayList<Uri> shared = new ArrayList<>();
        shared.add(MediaStoreStandIn.register("images", first, null));
        shared.add(MediaStoreStandIn.register("images", second, null));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        ResolveInfo target = app.getPackageManager().resolveActivity(send, 0);
        assertEquals(SendActionImageImportActivity.class.getName(), target.activityInfo.name);

        send.setClassName(app, target.activityInfo.name);
        SendActionImageImportActivity importer = Robolectric.buildActivity(SendActionImageImportActivity.class, send).setup().get();
        settle();
        assertEquals(2, importer.selectedItems.size());
        importer.restoreButton.performClick();
        settle();

        assertTrue(importer.isFinishing());
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertEquals(2, AppUtils.getPrivateImageDir(app).listFiles(f -> f.getName().endsWith(".bk")).length);

        // Delete: open the album, enter edit mode, check one picture, press delete and confirm.
        ImagePrivateActivity list = Robolectric.buildActivity(ImagePrivateActivity.class).setup().get();
        settle();
        click(list.gridView, 0);
        list.onClickEdit(null);
        click(list.gridView, 0);
        list.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.b_dialog_info_button_ok_ll_ok).performClick();
        settle();
        assertEquals(1, AppUtils.getPrivateImageDir(app).listFiles(f -> f.getName().endsWith(".bk")).length);
    }

    @Test
    public void withoutTheAccountKeyNothingIsImported() throws Exception {
        AppPreferences.getInstance(app).setMd5Pass("");
        File photo = picture("DCIM/Camera", "kept.jpg", Color.RED);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, MediaStoreStandIn.register("images", photo, null))
                .setClass(app, SendActionImageImportActivity.class);
        SendActionImageImportActivity importer = Robolectric.buildActivity(SendActionImageImportActivity.class, send).setup().get();
        settle();
        importer.restoreButton.performClick();
        settle();

        assertTrue(photo.exists());
        assertEquals(0, AppUtils.getPrivateImageDir(app).listFiles(f -> f.isFile()).length);
    }
    @Test
    public void privateListClosesWithoutTheSafeBoxLogin() throws Exception {
        AppPreferences.getInstance(app).setLoginOk(0);
        ImagePrivateActivity list = Robolectric.buildActivity(ImagePrivateActivity.class).setup().get();
        assertTrue(list.isFinishing());
    }
}
