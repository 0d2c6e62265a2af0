package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.View;

import com.braverex.core.FreshHost;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The cleaner panel, opened from the main screen's menu: a scan finds the apps' cache folders on
 * the memory card, and the clean empties them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CleanerFragmentTest {
    private Application app;
    private BMSActivity main;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putBoolean("welcome", true);
        prefs.putBoolean("LOGIN_LATER", true);
        main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        FreshHost.reset();
    }

    private static File junk(String app, int kib) throws Exception {
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app + "/cache");
        cache.mkdirs();
        File file = new File(cache, "thumbs.tmp");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[kib * 1024]);
        }
        return file;
    }

    /** Scan and clean run on threads of their own and report on the UI thread. */
    private static void awaitLabel(CleanerFragment panel, String text) throws InterruptedException {
        for (int i = 0; i < 500 && !(panel.scanLabel.getVisibility() == View.VISIBLE
                && panel.scanLabel.getText().toString().equals(text)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void scanFindsCacheFoldersAndCleanEmptiesThem() throws Exception {
        File thumbs = junk("com.example.gallery", 64);
        File tiles = junk("com.example.maps", 32);
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.gallery/files/photo.jpg");
        data.getParentFile().mkdirs();
        new FileOutputStream(data).close();

        main.findViewById(ViewIds3.tv_layout_clean_title).performClick();
        ShadowLooper.idleMainLooper();
        CleanerFragment panel = main.cleanerFragment;
        assertEquals(View.VISIBLE, main.cleanOpenLayout.getVisibility());

        panel.scanButton.performClick();
        awaitLabel(panel, "Clean junk");
        assertEquals("Clean junk", panel.scanLabel.getText().toString());
        assertEquals(96.0, panel.pendingSize, 0.0);

        panel.scanButton.performClick();
        for (int i = 0; i < 500 && panel.cleanMemoryLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, panel.cleanMemoryLayout.getVisibility());
        assertFalse(thumbs.exists());
        assertFalse(tiles.exists());
        assertTrue(data.exists());
        assertEquals(96.0, panel.lastCleanedSize, 0.0);
        assertEquals("Cleaned memory: 96 KB", panel.cleanMemoryView.getText().toString());

        // the result is confirmed and counted in today's total
        panel.cleanMemoryLayout.performClick();
        assertEquals(96L, PrefStore.getInstance(app).getLong("total_cleaned"));

        // nothing left: the next scan offers no clean
        panel.scanButton.performClick();
        awaitLabel(panel, "Scan");
        assertEquals(View.GONE, panel.scanTotalLayout.getVisibility());
    }
}
