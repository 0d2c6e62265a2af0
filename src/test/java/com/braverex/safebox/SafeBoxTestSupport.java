package com.braverex.safebox;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.braverex.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import unnamed.AppPreferences;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the safe-box tests share: a phone with mounted shared storage, the storage permissions a
 * user grants, the media store, an account whose password hash is the safe box's key, the login
 * that PrivateContentLoginActivity records, and background tasks run on demand.
 */
public final class SafeBoxTestSupport {
    /** The account's password hash, as the account server hands it to the app. */
    public static final String KEY = "5f4dcc3b5aa765d61d8327deb882cf99";

    private static PausedExecutorService executor;

    private SafeBoxTestSupport() {}

    public static Application setUp() throws Exception {
        Application app = (Application) Host.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MediaStoreStandIn.clear();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setMd5Pass(KEY);
        // As PrivateContentLoginActivity.finishAndOpen records a successful login.
        prefs.setLoginOk(1);
        return app;
    }

    /** Runs the background tasks and the main looper until both are idle. */
    public static void settle() {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (executor.runAll() == 0 && ShadowLooper.shadowMainLooper().isIdle()) {
                return;
            }
        }
    }

    /** Runs the background tasks queued so far, and nothing of the main looper. */
    public static void runBackground() {
        executor.runAll();
    }

    /** A real JPEG picture in a folder of the shared storage. */
    public static File picture(String folder, String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return write(folder, name, out.toByteArray());
    }

    public static File write(String folder, String name, byte[] data) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    public static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** What the viewer app reads through the Uri that it is handed. */
    public static byte[] viewed(Intent view) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** True when needle appears in haystack. */
    public static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= haystack.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
