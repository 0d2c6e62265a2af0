package com.braverex.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.ApkSignatureReader;
import unnamed.AppPreferences;
import unnamed.FileScanner;
import unnamed.IgnoreAppsDbHelper;
import unnamed.MalwareDatabase;
import unnamed.RawIds;
import unnamed.ScanUtil;
import unnamed.VirusDiaryHelper;
import unnamed.WhiteBlackDb;

/**
 * A phone for the scan tests: installed apps, files on the mounted storage and the app's own
 * signature data (res/raw/bmbsvrdb, assets/WBdat), to which a test adds its own rows.
 *
 * scan-sample.apk is a signed APK made with aapt (package com.example.scansample, one activity,
 * SEND_SMS) and jarsigner.
 */
public final class ScanFixture {
    public static final String SAMPLE_PACKAGE = "com.example.scansample";

    private ScanFixture() {}

    /** The scan's shared state and the storage as a phone has it. */
    public static void reset(Context app) {
        AppPreferences.instance = null;
        WhiteBlackDb.instance = null;
        WhiteBlackDb.database = null;
        MalwareDatabase.instance = null;
        MalwareDatabase.database = null;
        MalwareDatabase.entries.clear();
        IgnoreAppsDbHelper.instance = null;
        IgnoreAppsDbHelper.database = null;
        com.braverex.FreshStatics.keep(VirusDiaryHelper.instance);
        VirusDiaryHelper.instance = null;
        VirusDiaryHelper.database = null;
        ScanUtil.malwareList.clear();
        FileScanner.packageHashIndex.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // What the app's start queued is not the scan's.
        shadowOf((android.app.Application) app.getApplicationContext()).clearStartedServices();
        shadowOf((android.app.Application) app.getApplicationContext()).clearNextStartedActivities();
        // Every installed package is signed on a phone; Robolectric leaves the app's own unsigned.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0a0b0c0d")};
    }

    /** The next service started of this class; the app's own timers may start others in between. */
    public static Intent startedService(Context app, Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf((android.app.Application) app.getApplicationContext()).getNextStartedService()) != null) {
            if (cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** An app installed by hand (no installer), with an activity and the permissions (SEND_SMS if none given). */
    public static PackageInfo install(Context app, String packageName, String label, Signature signature,
            String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
        info.signatures = new Signature[] {signature};
        info.requestedPermissions = permissions.length > 0 ? permissions : new String[] {Manifest.permission.SEND_SMS};
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = packageName;
        application.nonLocalizedLabel = label;
        info.applicationInfo = application;
        ActivityInfo activity = new ActivityInfo();
        activity.name = packageName + ".Main";
        activity.packageName = packageName;
        activity.applicationInfo = application;
        info.activities = new ActivityInfo[] {activity};
        shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    /** Lists the package's signature as malicious (flag 0) in the white/black list. */
    public static void blackListPackage(Context app, String packageName, Signature signature) {
        SQLiteDatabase db = ScanUtil.openWhiteBlackDb(app, null);
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("sign", ScanUtil.sha1Hex(new String(signature.toChars())));
        values.put("flag", 0);
        db.insert("tbl_whiteblack_2014", null, values);
        db.close();
    }

    /** The signature database in the files directory, as the main screen copies it on first start. */
    public static File installSignatureData(Context app) throws Exception {
        File file = new File(app.getFilesDir(), "bmbsvrdb");
        try (InputStream in = app.getResources().openRawResource(RawIds.bmbsvrdb);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Adds the APK signature row the file scan looks up: SHA-1 of (SHA-1 of the certificate + package). */
    public static void blockApkSignature(File data, String certificateHex, String packageName) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(data.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues values = new ContentValues();
        values.put("apksignature", ScanUtil.sha1Hex(ScanUtil.sha1Hex(certificateHex) + packageName));
        db.insert("ApkSignature", null, values);
        db.close();
    }

    /** A file on the storage with the given content. */
    public static File storageFile(String relative, byte[] content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    /**
     * The signed sample APK copied to the storage. The host's package parser reads its manifest and
     * signature; Robolectric's parser cannot read signatures, so the parsed info is registered with
     * the certificate the APK carries.
     */
    public static File sampleApk(Context app, String relative) throws Exception {
        byte[] bytes;
        try (InputStream in = ScanFixture.class.getResourceAsStream("scan-sample.apk")) {
            bytes = in.readAllBytes();
        }
        File apk = storageFile(relative, bytes);
        PackageManager pm = app.getPackageManager();
        PackageInfo parsed = pm.getPackageArchiveInfo(apk.getPath(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_PERMISSIONS);
        parsed.signatures = new Signature[] {new Signature(certificate(apk).getEncoded())};
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), parsed);
        return apk;
    }

    /** The certificate of the sample APK, as lowercase hex of its DER encoding. */
    public static String sampleCertificateHex(File apk) throws Exception {
        return ApkSignatureReader.toHex(certificate(apk).getEncoded());
    }

    private static X509Certificate certificate(File apk) throws Exception {
        try (ZipFile zip = new ZipFile(apk)) {
            ZipEntry block = zip.getEntry("META-INF/S.RSA");
            try (InputStream in = zip.getInputStream(block)) {
                return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificates(in).iterator().next();
            }
        }
    }
}
