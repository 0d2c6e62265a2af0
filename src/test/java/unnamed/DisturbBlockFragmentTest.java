package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.braverex.bms.disturbblock.ads.AdsDetectorActivity;
import com.braverex.core.FreshHost;
import com.braverex.ui.activity.BMSActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The disturb-block panel, opened from the main screen's menu: its ad detector looks into the
 * installed apps for the ad libraries the app knows and lists the apps that carry one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisturbBlockFragmentTest {
    private Application app;
    private BMSActivity main;

    @Before
    public void setUp() throws Exception {
        app = FreshHost.start();
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putBoolean("welcome", true);
        prefs.putBoolean("LOGIN_LATER", true);
        main = Robolectric.buildActivity(BMSActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        AdsDetectorActivity.adsList.clear();
        FreshHost.reset();
    }

    /** An app package whose code holds one class. */
    private File apkWithClass(String className) throws Exception {
        byte[] descriptor = ("L" + className.replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
        ByteBuffer dex = ByteBuffer.allocate(0x98 + 2 + descriptor.length).order(ByteOrder.LITTLE_ENDIAN);
        dex.put("dex\n035\0".getBytes(StandardCharsets.US_ASCII));
        dex.putInt(0x38, 1).putInt(0x3C, 0x70);   // one string id
        dex.putInt(0x40, 1).putInt(0x44, 0x74);   // one type id
        dex.putInt(0x60, 1).putInt(0x64, 0x78);   // one class def
        dex.putInt(0x70, 0x98);                   // the string's data
        dex.putInt(0x74, 0);                      // type 0 is string 0
        dex.putInt(0x78, 0);                      // class def 0 is type 0
        dex.position(0x98);
        dex.put((byte) descriptor.length).put(descriptor).put((byte) 0);
        File apk = new File(app.getCacheDir(), "game.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(dex.array());
            zip.closeEntry();
        }
        return apk;
    }

    @Test
    public void adDetectorListsAppsCarryingAKnownAdLibrary() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.example.game";
        game.applicationInfo.nonLocalizedLabel = "Example Game";
        game.applicationInfo.publicSourceDir = apkWithClass("com.adnetwork.sdk.BannerView").getPath();
        game.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        game.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(game);
        AppDatabaseHelper.getAdsHelper(app).insertAds("1", "AdNetwork", "com.adnetwork.*", "");

        main.findViewById(ViewIds3.tv_layout_disturb_block_title).performClick();
        ShadowLooper.idleMainLooper();
        DisturbBlockFragment panel = main.disturbBlockFragment;
        panel.menuLayout.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, panel.detailLayout.getVisibility());

        panel.scanButton.performClick();
        Intent results = null;
        for (int i = 0; i < 500 && results == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && AdsDetectorActivity.class.getName().equals(next.getComponent().getClassName())) {
                    results = next;
                }
            }
        }
        assertNotNull(results);

        AdsDetectorActivity list = Robolectric.buildActivity(AdsDetectorActivity.class, results).setup().get();
        ListView rows = list.listView;
        assertEquals(1, rows.getAdapter().getCount());
        AdsBlockInfo found = (AdsBlockInfo) rows.getAdapter().getItem(0);
        assertEquals("com.example.game", found.packageName);
        assertEquals("AdNetwork", found.items);
    }
}
