/*
 * Scans files on external storage for malware and gives each one a MalwareInfo result code.
 * scanSdCard walks the storage roots depth-first with an explicit stack and hands each
 * non-directory path to scanFile. It records every positive result in ScanUtil's shared counter
 * and list and in MalwareDatabase. scanFile filters by readability, the ignore list, extension,
 * size and header, and passes real APK archives to scanApkFile. scanApkFile resolves the package
 * name and signature hashes, then tries its checks in a fixed order, ending at
 * ApiUrls.scanPackageWithEngine. The static packageHashIndex is filled lazily by findKnownPackage
 * and cleared at the start of each scanSdCard pass.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;

import com.braverex.antivirus.receiver.SDCardBroadcastReceiver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class FileScanner
{
    /**
     * Maps the hashCode of an installed package's name, version code and SHA-1 signature hashes to
     * its package name. Keys are Integers, so two key strings with equal hash codes share one
     * slot.
     */
    public static final TreeMap packageHashIndex = new TreeMap();
    public static final ArrayList cachedPaths = new ArrayList();

    /**
     * Returns type 0 when a check clears the file, 11 when a whitelist, block list, CRC lookup or
     * folder rule flags it, 12 when excluded and -1 when no signature or package name was found;
     * otherwise it returns the engine's result. Any exception ends in the catch, which returns -1
     * or 15.
     */
    public static MalwareInfo scanApkFile(Context ctx, String path, DatabaseAdapter dbAdapter) {
        PackageManager pm = ctx.getPackageManager();
        MalwareInfo result = new MalwareInfo(0, path);

        try {
            String[] sigArray = {};

            // Signatures are read straight from the archive first; if that throws, sigArray stays
            // empty and the PackageManager fallback below runs instead.
            try {
                sigArray = ApkSignatureReader.readSignatures(path);
            } catch (Exception ex) {
                AppUtils2.writeDebugLog("ScanUtils::getApkFileSignature(Manual)::Exception: " + ex.toString());
                ex.printStackTrace();
            }

            String pkgName = getApkPackageName(ctx, path);
            // pkgInfo is used without a null check, so an archive PackageManager cannot parse
            // throws here and ends in the outer catch.
            PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, 4096);
            int versionCode = pkgInfo.versionCode;
            PackageInfo pkgInfoFull = null;

            if (sigArray == null || sigArray.length == 0) {
                try {
                    pkgInfoFull = pm.getPackageArchiveInfo(path, 4167);
                    Signature[] sigs = pkgInfoFull.signatures;

                    // A theme app is returned as clean (type 0) before any hashing is done.
                    if (ScanUtil.isThemeApp(pkgInfoFull, AppPreferences.getInstance(ctx).getBuildVirusLog(false))) {
                        return result;
                    }

                    if (sigs != null && sigs.length > 0) {
                        sigArray = new String[sigs.length];
                        for (int i = 0; i < sigs.length; i++) {
                            sigArray[i] = new String(sigs[i].toChars());
                        }
                    }
                } catch (Exception ex) {
                    AppUtils2.writeDebugLog("ScanUtils::getApkFileSignature(Android Support)::Exception: " + ex.toString());
                    ex.printStackTrace();
                    // Unlike a failed direct read, a failure in this fallback ends the scan with
                    // the clean result (type 0).
                    return result;
                }
            }

            // Without both signatures and a package name, every check is skipped and the result at
            // the end is -1.
            if (sigArray != null && sigArray.length > 0 && pkgName != null && pkgName.length() > 0) {
                String[] sha1Sigs = new String[sigArray.length];
                for (int i = 0; i < sigArray.length; i++) {
                    sha1Sigs[i] = ScanUtil.sha1Hex(sigArray[i]);
                }

                // A match needs the name, the version and every signature hash to equal those of
                // an installed package, so the file is a copy of an installed app.
                String matchedPkg = findKnownPackage(ctx, pkgName, versionCode, sha1Sigs);
                if (matchedPkg != null) {
                    PackageInfo installedPkg = ctx.getPackageManager().getPackageInfo(pkgName, 0);
                    long systemInstallTime = ScanUtil.latestSystemInstallTime(ctx);

                    // A matching app installed no later than the latest system install time is
                    // accepted as clean.
                    if (installedPkg.firstInstallTime <= systemInstallTime) {
                        return result;
                    }

                    String installer = pm.getInstallerPackageName(pkgName);
                    // A non-empty installer other than this package installer returns clean; an
                    // app with no installer, or one from this installer, goes on to the checks
                    // below.
                    if (installer != null && installer.length() > 0 &&
                        !installer.equals("com.google.android.packageinstaller")) {
                        installer.equals("com.android.vending");
                        return result;
                    }
                }

                // pkgInfoFull is only set when the signature fallback ran, so it is loaded here
                // otherwise.
                if (pkgInfoFull == null) {
                    pkgInfoFull = pm.getPackageArchiveInfo(path, 4167);
                }

                Objects.toString(pkgInfoFull);
                String appPkgName = pkgInfoFull.packageName;

                // A riskScore of -1 means no decision. 1 maps to clean (0), 0 maps to 11, and any
                // other value becomes the type itself, e.g. 5 gives MalwareInfo(5, pkgName); these
                // results carry pkgName where the file path would be.
                int riskScore = ScanUtil.checkWhitelist(ctx, pkgInfoFull, sha1Sigs,
                    AppPreferences.getInstance(ctx).getBuildVirusLog(false));

                if (riskScore != -1) {
                    if (riskScore == 1) {
                        return new MalwareInfo(0, pkgName);
                    } else if (riskScore == 0) {
                        return new MalwareInfo(11, pkgName);
                    } else {
                        return new MalwareInfo(riskScore, pkgName);
                    }
                }

                // Only the block result 11 stops the scan here; a whitelist hit and no match both
                // return 0, so the scan continues either way.
                int bmsvrResult = checkBmsvrDatabase(dbAdapter, path, sha1Sigs, pkgName);
                if (bmsvrResult == 11) {
                    result.malwareType = 11;
                    return result;
                }

                if (ScanUtil.isThemeApp(pkgInfoFull,
                    AppPreferences.getInstance(ctx).getBuildVirusLog(false))) {
                    return result;
                }

                ExclusionChecker exclusions = new ExclusionChecker(0);
                if (exclusions.isExcluded(path)) {
                    result.malwareType = 12;
                    return result;
                }

                String[] entries = WhiteBlackDb.entries;
                WhiteBlackDb whiteBlackDb;
                // Creates the shared WhiteBlackDb instance lazily under the class lock, so
                // concurrent scans share one object.
                synchronized (WhiteBlackDb.class) {
                    if (WhiteBlackDb.instance == null) {
                        WhiteBlackDb.instance = new WhiteBlackDb(ctx);
                    }
                    whiteBlackDb = WhiteBlackDb.instance;
                }
                String[] storagePaths = SDCardBroadcastReceiver.getStorageDirectories(ctx);

                String relativePath = new String(path);
                // Strips the first storage root found in the path, e.g.
                // "/storage/emulated/0/Download/x.apk" with root "/storage/emulated/0" becomes
                // "Download/x.apk".
                for (String storagePath : storagePaths) {
                    if (relativePath.contains(storagePath)) {
                        relativePath = relativePath.replaceAll(storagePath + File.separator, "");
                        break;
                    }
                }

                String sep = File.separator;
                // Checks the containing folder, e.g. "Download/x.apk" becomes "Download". A file
                // that sits directly at a root has no separator left and skips the folder check.
                if (relativePath.contains(sep)) {
                    int lastSep = relativePath.lastIndexOf(sep);
                    relativePath = relativePath.substring(0, lastSep);
                    int status = whiteBlackDb.checkPathStatus(relativePath);
                    // Status 1 is clean and 0 becomes type 11; any other status falls through to
                    // the engine scan.
                    if (status != -1) {
                        if (status == 1) {
                            return new MalwareInfo(0, pkgName);
                        } else if (status == 0) {
                            return new MalwareInfo(11, pkgName);
                        }
                    }
                }

                char[] permFlags = ScanUtil.getPermissionFlags(pkgInfoFull);
                String fileMd5 = ScanUtil.computeFileMd5(path);
                AppPreferences.getInstance(ctx).getBuildVirusLog(false);

                result = ApiUrls.scanPackageWithEngine(ctx, pkgInfoFull, false,
                    fileMd5, sha1Sigs, permFlags);
                return result;
            }

            // Reached only when the signatures or the package name are missing.
            result.malwareType = -1;
            return result;

        } catch (Exception ex) {
            ex.printStackTrace();
            AppUtils2.writeDebugLog("ScanUtils::scanAPKFile::Exception: " + ex.toString());

            // errorResult always starts at -1, so the age check below always runs.
            MalwareInfo errorResult = new MalwareInfo(-1, path);

            if (errorResult.malwareType == 0 || errorResult.malwareType == -1) {
                boolean oldFile = false;
                try {
                    File file = new File(path);
                    // File.lastModified returns 0 for a missing file, so a file that has vanished
                    // counts as old here.
                    oldFile = System.currentTimeMillis() - file.lastModified() >= 2592000000L;
                } catch (Exception e) {
                    // ignore
                }

                // An old file inside the Downloads folder gets type 15 instead of -1. The folder
                // path is first built from the storage root, then replaced by the public directory
                // when that call succeeds.
                if (oldFile) {
                    String downloadDir = ScanUtil.sealKey;
                    downloadDir = BuildCompat.joinPaths(
                        new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()),
                        File.separator, Environment.DIRECTORY_DOWNLOADS
                    );

                    try {
                        downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (downloadDir != null && downloadDir.length() > 0 && path.startsWith(downloadDir)) {
                        errorResult.malwareType = 15;
                    }
                }
            }

            return errorResult;
        }
    }

    /**
     * For each signature hash, takes the SHA-1 of sigHash+pkgName and looks it up: a whitelist hit
     * returns 0 at once and a block hit returns 11. When no signature decides, a CRC of the file's
     * first bytes is looked up, and on a CRC hit four sampled MD5s decide. Any exception, or no
     * match, returns 0.
     */
    public static int checkBmsvrDatabase(DatabaseAdapter dbAdapter, String path, String[] sigHashes, String pkgName) {
        try {
            for (String sigHash : sigHashes) {
                String prefixed = sigHash + pkgName;
                prefixed = ScanUtil.sha1Hex(prefixed);
                if (prefixed != null && prefixed.length() > 0) {
                    if (dbAdapter.isInApkWhiteList(prefixed)) {
                        return 0;
                    } else if (dbAdapter.isApkSignatureBlocked(prefixed)) {
                        return 11;
                    }
                }
            }

            // read may fill fewer than 20 bytes; unfilled bytes stay zero and still enter the CRC.
            byte[] buffer = new byte[20];
            RandomAccessFile raf = new RandomAccessFile(path, "r");
            raf.read(buffer, 0, 20);
            int crc = AppUtils2.callCount;

            // CRC-32 over the first 15 bytes of the buffer
            crc = -1;
            int count = 0;

            for (int i = 0; i < buffer.length && ++count < 16; i++) {
                int b = buffer[i] & 255;
                int cr = crc;
                b = b ^ cr;
                int table = b & 255;

                // Processes the mixed byte bit by bit: shift right, and XOR the constant whenever
                // the bit shifted out was 1.
                for (int j = 0; j < 8; j++) {
                    b = table & 1;
                    table >>>= 1;
                    if (b == 1) {
                        table ^= -306674912;
                    }
                }

                // Shift has higher precedence than XOR, so this is table ^ (cr >>> 8).
                crc = table ^ cr >>> 8;
            }

            crc = ~crc;
            // toHexString drops leading zeros, so the lookup key has no fixed width, e.g.
            // 0x0000abcd gives "abcd".
            String crcHex = Integer.toHexString(crc);

            if (dbAdapter.isVirusCrc(crcHex)) {
                // computeFileHashes closes raf itself on every path, which is why only the else
                // branch closes it here.
                StringFields fields = computeFileHashes(raf, crcHex);
                String virusName = dbAdapter.getVirusName(fields);
                if (virusName != null) {
                    return 11;
                }
            } else {
                raf.close();
            }
        } catch (Exception ex) {
            AppUtils2.writeDebugLog("ScanFileUtils::checkBMSVRDBFile: Exception:" + ex.toString());
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Tries ApkParser first and falls back to PackageManager when it throws or yields an empty
     * name. If both fail, the result is "" when the parser threw, or null when the parser returned
     * null.
     */
    public static String getApkPackageName(Context ctx, String path) {
        String result = "";

        try {
            File file = new File(path);
            ApkParser parser = new ApkParser(file);
            result = (String) parser.packageName;
        } catch (Exception ex) {
            AppUtils2.writeDebugLog("ScanUtils::getApkFilePackagename(Manual)::Exception: " + ex.toString());
        }

        try {
            if (result == null || result.length() == 0) {
                PackageManager pm = ctx.getPackageManager();
                PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, 64);
                result = pkgInfo.applicationInfo.packageName;
            }
        } catch (Exception ex) {
            AppUtils2.writeDebugLog("ScanUtils::getApkFilePackagename(Auto)::Exception: " + ex.toString());
        }

        return result;
    }

    /**
     * Returns the MD5s of four 20-byte samples, stored as url (start), type (30%), label (70%) and
     * path (last 20 bytes), with title set to the second argument. For example, a length of 1000
     * samples offsets 0, 300, 700 and 980. Any short read returns null, and raf is closed on every
     * path.
     */
    public static StringFields computeFileHashes(RandomAccessFile raf, String path)
        throws IOException {
        StringFields result = new StringFields();
        byte[] buffer = new byte[20];

        raf.seek(0L);
        long fileLength = raf.length();

        result.title = path;

        int bytesRead = raf.read(buffer, 0, 20);
        if (bytesRead != 20) {
            raf.close();
            return null;
        }
        result.url = md5Hex(buffer);

        // The product is computed in long before dividing, so large lengths do not overflow before
        // the cast.
        int pos = (int)(3L * fileLength / 10L);
        raf.seek(pos);

        bytesRead = raf.read(buffer, 0, 20);
        if (bytesRead != 20) {
            raf.close();
            return null;
        }
        result.type = md5Hex(buffer);

        pos = (int)(7L * fileLength / 10L);
        raf.seek(pos);

        bytesRead = raf.read(buffer, 0, 20);
        if (bytesRead != 20) {
            raf.close();
            return null;
        }
        result.label = md5Hex(buffer);

        raf.seek(fileLength - 20L);

        bytesRead = raf.read(buffer, 0, 20);
        if (bytesRead != 20) {
            raf.close();
            return null;
        }
        result.path = md5Hex(buffer);

        raf.close();
        return result;
    }

    /**
     * Builds the index only when it is empty, keying each installed package by name, version code
     * and the SHA-1 of each signature. The lookup builds its key through
     * StringUtils.appendSegment, so a hit depends on that producing the same string as the index
     * build. Returns null when nothing matches.
     */
    public static String findKnownPackage(Context ctx, String pkgName, int versionCode, String[] sigs) {
        String result = null;

        if (packageHashIndex.size() == 0) {
            PackageManager pm = ctx.getPackageManager();
            List installedPkgs = pm.getInstalledPackages(4096);

            // A NameNotFoundException ends the loop with the index partly filled; because it is
            // then non-empty, it is not rebuilt until scanSdCard clears it.
            try {
                Iterator iter = installedPkgs.iterator();
                while (iter.hasNext()) {
                    PackageInfo pkgInfo = (PackageInfo) iter.next();
                    String key = pkgInfo.packageName + pkgInfo.versionCode;

                    PackageInfo fullInfo = pm.getPackageInfo(pkgInfo.packageName, 64);
                    Signature[] sigs2 = fullInfo.signatures;

                    for (int i = 0; i < sigs2.length; i++) {
                        String sigHash = new String(sigs2[i].toChars());
                        sigHash = ScanUtil.sha1Hex(sigHash);
                        key = key + sigHash;
                    }

                    packageHashIndex.put(key.hashCode(), pkgInfo.packageName);
                }
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        String lookupKey = pkgName + versionCode;
        for (String sig : sigs) {
            lookupKey = StringUtils.appendSegment(lookupKey, sig);
        }
        result = (String) packageHashIndex.get(lookupKey.hashCode());

        return result;
    }

    /**
     * True only for a file that passes isZipFile and has an entry whose name contains
     * AndroidManifest.xml or classes.dex. This is a substring match, so nested paths also count.
     * Any exception returns false, and the zip is closed in finally.
     */
    public static boolean isTrueApkFile(Context ctx, String path) {
        ZipFile zipFile = null;

        try {
            if (isZipFile(path)) {
                boolean log = AppPreferences.getInstance(ctx).getBuildVirusLog(false);
                if (log) {
                    AppUtils2.writeDebugLog("isTrueApkFile: File is zip archive: " + path);
                }

                zipFile = new ZipFile(path);
                Enumeration entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    String entryName = entry.getName();

                    if (entryName.contains("AndroidManifest.xml") ||
                        entryName.contains("classes.dex")) {
                        log = AppPreferences.getInstance(ctx).getBuildVirusLog(false);
                        if (log) {
                            AppUtils2.writeDebugLog("isTrueApkFile: File is APK: " + path);
                        }
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            AppUtils2.writeDebugLog("isTrueApkFile:Exception: " + ex.toString());
            return false;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception ex) {
                    AppUtils2.writeDebugLog("isTrulyApkFile:zipFile.clode::Exception: " + ex.toString());
                }
            }
        }

        return false;
    }

    /**
     * Directories and unreadable files return false without being opened. Otherwise the first four
     * bytes, read as a big-endian int, are compared with a constant. A file shorter than four
     * bytes throws EOFException, which is caught as an IOException and gives false.
     */
    public static boolean isZipFile(String path) throws IOException {
        boolean result = false;

        File file = new File(path);
        if (file.isDirectory() || !file.canRead()) {
            return false;
        }

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int magic = raf.readInt();
            if (magic == 1347093252) {
                result = true;
            } else {
                result = false;
            }
        } catch (FileNotFoundException fnf) {
            result = false;
            fnf.printStackTrace();
        } catch (IOException io) {
            result = false;
            io.printStackTrace();
        } finally {
            if (raf != null) {
                raf.close();
            }
        }

        return result;
    }

    /**
     * Produces lowercase hex, two characters per byte with a leading zero pad, e.g. byte 0x0a
     * gives "0a". Returns "" if MD5 is unavailable.
     */
    public static String md5Hex(byte[] data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            byte[] digest = md5.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                int b = digest[i] & 255;
                String hex = Integer.toHexString(b);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Counts every call in ScanUtil.scannedCount. Returns -1 for a non-file, an unreadable file, a
     * short header or an exception; 0 for ignored files, files under 100 bytes or non-APKs; 13 for
     * .inf or .lnk names; 9 for an isApkHeader match outside the fixed prefix; otherwise
     * scanApkFile's result.
     */
    public static MalwareInfo scanFile(Context ctx, String path, boolean deepScan) throws IOException {
        MalwareInfo result = new MalwareInfo(0, path);
        RandomAccessFile raf = null;
        DatabaseAdapter dbAdapter = null;

        try {
            ScanUtil.scannedCount++;

            File file = new File(path);
            if (AppPreferences.getInstance(ctx).getBuildVirusLog(false)) {
                AppUtils2.writeDebugLog("LOG::ScanFileUtil::ScanFile()::File path = " + file.getAbsolutePath());
            }

            if (!file.isFile() || !file.canRead()) {
                result.malwareType = -1;
                return result;
            }

            IgnoreAppsDbHelper ignoreDb = IgnoreAppsDbHelper.getInstance(ctx);
            if (ignoreDb.isIgnored(1, "File", file.getAbsolutePath())) {
                return result;
            }

            if (file.getName().endsWith(".inf") || file.getName().endsWith(".lnk")) {
                result.malwareType = 13;
                return result;
            }

            // Files under 100 bytes are treated as clean; this also means the 20-byte header read
            // below normally gets a full buffer.
            if (file.length() < 100L) {
                result.malwareType = 0;
                return result;
            }

            raf = new RandomAccessFile(path, "r");

            byte[] headerBuf = new byte[20];
            int bytesRead = raf.read(headerBuf, 0, 20);
            if (bytesRead != 20) {
                result.malwareType = -1;
                return result;
            }

            // A file that isApkHeader accepts is decided here, before the APK check: clean under
            // the fixed Android folder prefix, and type 9 anywhere else.
            if (BackupHelper2.isApkHeader(path, headerBuf)) {
                    if (path.startsWith("/storage/emulated/0/Android")) {
                        return result;
                    }
                    result.malwareType = 9;
                    return result;
                }

                if (isTrueApkFile(ctx, path)) {
                    // The database is opened only for true APKs, and close2 in finally releases it
                    // even after an early return.
                    dbAdapter = new DatabaseAdapter(ctx);
                    dbAdapter.openFileDatabase(ctx);

                    result = scanApkFile(ctx, path, dbAdapter);
                    if (result.malwareType != 0) {
                        return result;
                    }
                }

        } catch (Exception ex) {
            result.malwareType = -1;
            AppUtils2.writeDebugLog("Scan error file:" + path);
        } finally {
            if (raf != null) {
                raf.close();
            }
            if (dbAdapter != null) {
                dbAdapter.close2();
            }
        }

        return result;
    }

    /**
     * Uses an explicit stack for a depth-first walk. Each popped path that is not a directory goes
     * to scanFile, including paths that no longer exist, for which scanFile returns -1.
     */
    public static void scanSdCard(Context ctx) throws IOException {
        Stack dirStack = new Stack();
        String[] storagePaths = SDCardBroadcastReceiver.getStorageDirectories(ctx);

        for (String p : storagePaths) {
            dirStack.push(p);
        }

        // Clearing the index makes findKnownPackage re-read the installed packages during this
        // pass.
        packageHashIndex.clear();

        AppPreferences prefs = AppPreferences.getInstance(ctx);
        boolean sdScan = prefs.getSdcardScanCheckBox();

        while (!dirStack.isEmpty()) {
            String currentPath = (String) dirStack.pop();
            File currentDir = new File(currentPath);

            if (!currentDir.isDirectory()) {
                MalwareInfo result = scanFile(ctx, currentDir.getAbsolutePath(), sdScan);

                // Only positive types are recorded; 0 and -1 are dropped.
                if (result.malwareType > 0) {
                    String malwareType = "";
                    // Maps 9 to "MB.PE." and 13 to "MB.SC."; any other positive type, e.g. 11, 12
                    // or 15, becomes "MB.APK.".
                    switch (result.malwareType) {
                        case 9:
                            malwareType = "MB.PE.";
                            break;
                        case 13:
                            malwareType = "MB.SC.";
                            break;
                        default:
                            malwareType = "MB.APK.";
                            break;
                    }

                    ScanUtil.malwareCount++;

                    String md5 = ScanUtil.shortFileHash(currentDir.getAbsolutePath());
                    ScanItem scanItem = new ScanItem(currentDir.getAbsolutePath(), malwareType, md5, result.malwareType);
                    scanItem.level = 1;
                    ScanUtil.malwareList.add(scanItem);

                    MalwareDatabase malwareDb = MalwareDatabase.getInstance(ctx);
                    if (malwareDb != null) {
                        MalwareDatabase.insertFileEntry(scanItem);
                    }

                    if (prefs.getBuildVirusLog(false)) {
                        AppUtils2.writeDebugLog("ScanFileUtils::scheduleScanAllFile - Schedule scanning\n" +
                            " DETECT: Scan::scanSDcard:: \n File path: " + currentDir.getAbsolutePath() +
                            "\n Malware type: " + malwareType + "\n MD5: " + md5);
                    }
                }
                continue;
            }

            // list returns null for a directory that cannot be read; such a directory adds nothing
            // to the stack.
            String[] subDirs = currentDir.list();
            if (subDirs != null) {
                for (String sub : subDirs) {
                    String subPath = currentDir.getAbsolutePath() + File.separator + sub;
                    dirStack.push(subPath);
                }
            }
        }
    }
}
