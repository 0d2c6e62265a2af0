/*
 * Static helpers for an SMS and call filter, plus general Android resource helpers, ZIP header
 * writers and abstract callbacks that subclasses implement. startSmsReceiver acts on an action
 * code passed in by its caller, while handleSms works such a code out itself; both hand blocked
 * messages to endSmsFunc2 or handleBlockedSms. Those methods write a spam diary record, may copy
 * the message into the system SMS store, raise notifications and rebroadcast through
 * stopSmsReceiver2. The ZIP writers append every header to one shared ArrayList of byte strings,
 * and writeZipFile assembles them in a fixed order (central directory, optional zip64 records, end
 * record) before a single write. Static fields carry state between calls, such as the last
 * accepted message for duplicate suppression and cached reflection handles for tracing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ColorStateListInflaterCompat;

import com.braverex.support.active.PermissionAccessActivity;
import com.braverex.support.active.PermissionAccessBphoneActivity;
import com.braverex.ui.activity.BMSActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import sms.AccessibilityReceiver;

public abstract class AnimationBase {
    public static FileNameGenerator callback;
    /**
     * Trace tag constant cached by isTraceEnabled during its reflective lookup. It only has a
     * value once isTagEnabledMethod has been set.
     */
    public static long traceTagApp;
    /**
     * Set by the first reflective lookup in isTraceEnabled. While it is still null, that method
     * tries the public Trace.isEnabled first.
     */
    public static Method isTagEnabledMethod;
    /**
     * Guard for startBackgroundWork: once it is true, later calls start no further thread. Nothing
     * in this class resets it.
     */
    public static boolean serviceInitialized;
    /**
     * When false, logDebug drops its message before any formatting happens. It is volatile so that
     * a change made on one thread is seen by the others.
     */
    public static volatile boolean logEnabled;
    /**
     * checkSpamContent clears this flag just before writing its single collector log entry, so
     * that entry is written at most once per process.
     */
    public static boolean firstCheck = true; // check this is the first sms
    /**
     * Sender, body and elapsed-realtime stamp of the last message that startSmsReceiver accepted.
     * Together they let it drop the same message arriving again within 2000 ms.
     */
    public static String mLastSender = "";
    public static String mLastBody = "";
    public static long mLastReceivedTime;
    /**
     * Written by startSmsReceiver and enableTemporarySilence to record whether the last message
     * was acted on; this class only writes it.
     */
    public static boolean handled;
    /**
     * Sixteen-byte static array that decryptAes overwrites with key bytes on every call, so its
     * contents change between calls and are shared by every caller.
     */
    public static final byte[] zeroIv = new byte[]{0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00};
    /**
     * Used as the IvParameterSpec by both encryptDes and decryptDes, so data encrypted by one
     * decrypts with the other.
     */
    public static final byte[] emptyByteArray = new byte[8]; // DES/CBC's all-zero IV

    public AnimationBase() {
    }

    /**
     * Scans backwards from the end of the file for the end of central directory record.
     */
    public static CentralDirectoryBounds findCentralDirectory(RandomAccessFile file) throws IOException {
        // Starts at the file length minus 22, the smallest possible end record, and moves back one
        // byte at a time until the signature matches. For a 100-byte file the scan begins at 78
        // and may go down to 0. For a large file it stops 65536 bytes below the starting point,
        // the most a trailing comment can push the record back. A file shorter than 22 bytes is
        // rejected at once.
        long position = file.length() - 22L;
        long lowerBound = 0L;
        if (position < 0L) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }
        long limit = position - 65536L;
        if (limit >= 0L) {
            lowerBound = limit;
        }
        // ZIP fields are little-endian but RandomAccessFile.readInt reads big-endian, so the
        // expected signature is byte-swapped once here instead of swapping every value read.
        int signature = Integer.reverseBytes(101010256);
        do {
            file.seek(position);
            if (file.readInt() == signature) {
                // Skips the four two-byte fields between the signature and the directory size: the
                // two disk numbers and the two entry counts.
                file.skipBytes(2);
                file.skipBytes(2);
                file.skipBytes(2);
                file.skipBytes(2);
                CentralDirectoryBounds bounds = new CentralDirectoryBounds();
                // Each 32-bit field is swapped back to little-endian order and masked into an
                // unsigned long, so a size above 2^31 - 1 does not come out negative.
                bounds.size = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
                bounds.offset = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
                return bounds;
            }
            position -= 1L;
        } while (position >= lowerBound);
        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Writes each list element as it is, with no separators, so entries must already end in their
     * own line breaks, as readLines produces them. The file is truncated first; an IOException is
     * printed and the file may be left partly written.
     */
    public static void writeLinesToFile(final String path, final ArrayList lines) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                f.createNewFile();
            }
            FileWriter fw = new FileWriter(f.getAbsoluteFile());
            BufferedWriter outFile = new BufferedWriter(fw);
            for (int i = 0; i < lines.size(); i++) {
                outFile.write((String) lines.get(i));
            }
            outFile.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call in a process starts BackgroundTask2 with code 2 on a new thread; the
     * flag is set before the thread starts.
     */
    public static void startBackgroundWork(final Context context) {
        if (!serviceInitialized) {
            serviceInitialized = true;
            final Thread t = new Thread(new BackgroundTask2(context, 2));
            t.start();
        }
    }

    /** After the server's rule update: the call filter reads the changed call rules again. */
    public static void reload(final Context context) {
        SpamFilter.loadBlackList2(context);
    }

    /**
     * Appends one central directory header per entry to buff and returns their combined byte
     * length, which writeZipFile uses as the directory size. Nothing is written to outputStream
     * here; it is only checked for null. An absent or empty header list appends nothing and
     * returns 0.
     */
    public static int writeCentralDirectory(ZipModel zipModel, OutputStream outputStream, ArrayList buff) throws ZipWriteException {
        if (zipModel == null || outputStream == null) {
            throw new ZipWriteException("input parameters is null, cannot write central directory");
        }
        CentralDirectory centralDirectory = zipModel.centralDirectory;
        if (centralDirectory != null) {
            ArrayList fileHeaders = centralDirectory.fileHeaders;
            if (fileHeaders != null && fileHeaders.size() > 0) {
                int i = 0;
                int sizeOfCentralDirectory = 0;
                while (i < zipModel.centralDirectory.fileHeaders.size()) {
                    FileItem fileHeader = (FileItem) zipModel.centralDirectory.fileHeaders.get(i);
                    if (fileHeader == null) {
                        throw new ZipWriteException("input parameters is null, cannot write local file header");
                    }
                    try {
                        // The scratch buffers are reused for every field: each put call overwrites
                        // them and copyBytesToList copies their bytes out at once, so each put
                        // must be followed by its copy before the next put.
                        byte[] shortByte = new byte[2];
                        int extraFieldLength = 4;
                        byte[] intByte = new byte[4];
                        byte[] longByte = new byte[8];
                        byte[] emptyShortByte = new byte[2];
                        byte[] emptyIntByte = new byte[4];

                        BackupHelper2.putInt(intByte, fileHeader.signature);
                        copyBytesToList(intByte, buff);
                        BackupHelper2.putShort(shortByte, (short) fileHeader.versionMadeBy);
                        copyBytesToList(shortByte, buff);
                        BackupHelper2.putShort(shortByte, (short) fileHeader.versionNeeded);
                        copyBytesToList(shortByte, buff);
                        // general purpose bit flags
                        copyBytesToList(fileHeader.flags, buff);
                        BackupHelper2.putShort(shortByte, (short) fileHeader.compressionMethod);
                        copyBytesToList(shortByte, buff);
                        BackupHelper2.putInt(intByte, fileHeader.lastModTime);
                        copyBytesToList(intByte, buff);
                        BackupHelper2.putInt(intByte, (int) (fileHeader.crc & 0xffffffffL));
                        copyBytesToList(intByte, buff);

                        long compressedSize = fileHeader.compressedSize;
                        boolean writeZip64FileSize;
                        // The sizes go into the 32-bit fields only when both fit, and the 50-byte
                        // margin on the uncompressed size also sends near-limit entries to zip64.
                        // Otherwise both fields hold 0xFFFFFFFF and the real values follow in the
                        // zip64 block.
                        if (compressedSize < 4294967295L && fileHeader.uncompressedSize + 50L < 4294967295L) {
                            BackupHelper2.putLong(longByte, compressedSize);
                            // The 32-bit field takes the first four of the eight bytes that
                            // putLong produced.
                            System.arraycopy(longByte, 0, intByte, 0, 4);
                            copyBytesToList(intByte, buff);
                            BackupHelper2.putLong(longByte, fileHeader.uncompressedSize);
                            System.arraycopy(longByte, 0, intByte, 0, 4);
                            copyBytesToList(intByte, buff);
                            writeZip64FileSize = false;
                        } else {
                            // Will be completed in the zip64 extended info
                            BackupHelper2.putLong(longByte, 4294967295L);
                            System.arraycopy(longByte, 0, intByte, 0, 4);
                            copyBytesToList(intByte, buff);
                            copyBytesToList(intByte, buff);
                            writeZip64FileSize = true;
                        }
                        BackupHelper2.putShort(shortByte, (short) fileHeader.fileNameLength);
                        copyBytesToList(shortByte, buff);

                        // offset of local header
                        byte[] offsetBytes = new byte[4];
                        long localHeaderOffset = fileHeader.localHeaderOffset;
                        boolean writeZip64OffsetLocalHeader;
                        // An offset beyond 32 bits is stored here as 0xFFFFFFFF and written in
                        // full inside the zip64 block further down.
                        if (localHeaderOffset > 4294967295L) {
                            BackupHelper2.putLong(longByte, 4294967295L);
                            System.arraycopy(longByte, 0, offsetBytes, 0, 4);
                            writeZip64OffsetLocalHeader = true;
                        } else {
                            BackupHelper2.putLong(longByte, localHeaderOffset);
                            System.arraycopy(longByte, 0, offsetBytes, 0, 4);
                            writeZip64OffsetLocalHeader = false;
                        }

                        // The extra field length is 4 bytes of zip64 tag and size, plus 16 for the
                        // two sizes and/or 8 for the offset, then 11 more when a custom extra
                        // field is attached. Sizes only give 20, offset only 4 + 8 = 12, and both
                        // give 28.
                        if (!writeZip64FileSize && !writeZip64OffsetLocalHeader) {
                            extraFieldLength = 0;
                        } else {
                            if (writeZip64FileSize) {
                                extraFieldLength = 20;
                            }
                            if (writeZip64OffsetLocalHeader) {
                                extraFieldLength += 8;
                            }
                        }
                        if (fileHeader.extraField != null) {
                            extraFieldLength += 11;
                        }
                        BackupHelper2.putShort(shortByte, (short) extraFieldLength);
                        copyBytesToList(shortByte, buff);
                        // file comment length
                        copyBytesToList(emptyShortByte, buff);
                        BackupHelper2.putShort(shortByte, (short) fileHeader.diskNumberStart);
                        copyBytesToList(shortByte, buff);
                        // internal file attributes
                        copyBytesToList(emptyShortByte, buff);
                        // external file attributes
                        byte[] extraBytes = fileHeader.extraBytes;
                        // Uses the entry's stored four bytes when they are present, otherwise four
                        // zero bytes.
                        if (extraBytes != null) {
                            copyBytesToList(extraBytes, buff);
                        } else {
                            copyBytesToList(emptyIntByte, buff);
                        }
                        copyBytesToList(offsetBytes, buff);

                        int headerLength;
                        // With a charset set on the model, the name is encoded with it and that
                        // byte count is used. Otherwise encodeName writes the bytes and the length
                        // is computed separately from the detected charset, so both calls must
                        // produce the same byte count.
                        if (BoxUtils.isNotEmpty(zipModel.charset)) {
                            byte[] fileNameBytes = fileHeader.fileName.getBytes(zipModel.charset);
                            copyBytesToList(fileNameBytes, buff);
                            headerLength = fileNameBytes.length;
                        } else {
                            copyBytesToList(BoxUtils.encodeName(fileHeader.fileName), buff);
                            String fileName = fileHeader.fileName;
                            if (!BoxUtils.isNotEmpty(fileName)) {
                                throw new ZipWriteException("input string is null, cannot calculate encoded String length");
                            }
                            headerLength = BoxUtils.getEncodedLength(fileName, BoxUtils.detectCharset(fileName));
                        }
                        // 46 is the fixed part of a central header, so an entry with an 8-byte
                        // name and no extras adds 54 to the directory size.
                        headerLength += 46;

                        // ZIP64 format
                        if (writeZip64FileSize || writeZip64OffsetLocalHeader) {
                            // Flags the model so that writeZipFile also emits the zip64 end record
                            // and locator after this directory.
                            zipModel.needsZip64 = true;
                            BackupHelper2.putShort(shortByte, (short) 1);
                            copyBytesToList(shortByte, buff);
                            headerLength += 2;
                            int sizeOfZip64Data;
                            // The data size leaves out the 4-byte tag and size header: 16 for the
                            // two sizes, 8 for the offset, 24 for both.
                            if (writeZip64FileSize) {
                                sizeOfZip64Data = 16;
                            } else {
                                sizeOfZip64Data = 0;
                            }
                            if (writeZip64OffsetLocalHeader) {
                                sizeOfZip64Data += 8;
                            }
                            BackupHelper2.putShort(shortByte, (short) sizeOfZip64Data);
                            copyBytesToList(shortByte, buff);
                            headerLength += 2;
                            // The uncompressed size is written before the compressed size, the
                            // order the zip64 extended information field uses.
                            if (writeZip64FileSize) {
                                BackupHelper2.putLong(longByte, fileHeader.uncompressedSize);
                                copyBytesToList(longByte, buff);
                                headerLength += 8;
                                BackupHelper2.putLong(longByte, fileHeader.compressedSize);
                                copyBytesToList(longByte, buff);
                                headerLength += 8;
                            }
                            if (writeZip64OffsetLocalHeader) {
                                BackupHelper2.putLong(longByte, fileHeader.localHeaderOffset);
                                copyBytesToList(longByte, buff);
                                headerLength += 8;
                            }
                        }

                        ExtraField extraField = fileHeader.extraField;
                        if (extraField != null) {
                            // Writes tag, size and flags as shorts, then the value bytes in the
                            // platform default charset, a one-byte marker and a short checksum.
                            // headerLength counts this block as 11 bytes.
                            BackupHelper2.putShort(shortByte, (short) (int) extraField.tag);
                            copyBytesToList(shortByte, buff);
                            BackupHelper2.putShort(shortByte, (short) extraField.size);
                            copyBytesToList(shortByte, buff);
                            BackupHelper2.putShort(shortByte, (short) extraField.flags);
                            copyBytesToList(shortByte, buff);
                            copyBytesToList(extraField.value.getBytes(), buff);
                            copyBytesToList(new byte[]{(byte) extraField.marker}, buff);
                            BackupHelper2.putShort(shortByte, (short) extraField.checksum);
                            copyBytesToList(shortByte, buff);
                            headerLength += 11;
                        }
                        sizeOfCentralDirectory += headerLength;
                        i++;
                    } catch (Exception e) {
                        // Any failure, including an encoding error from getBytes, is wrapped so
                        // that callers only ever see ZipWriteException.
                        throw new ZipWriteException(e);
                    }
                }
                return sizeOfCentralDirectory;
            }
        }
        return 0;
    }

    /**
     * Returns a ColorStateList for id under the context's resources and theme, preferring a cached
     * inflation. Cache entries are keyed by resources plus theme and are dropped when their stored
     * configuration no longer equals the current one, so a rotation or locale change forces a
     * fresh inflation.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        Object contextLock = ContextLocks.sLock;
        final Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorCacheKey key = new ColorCacheKey(resources, theme);
        ColorStateList inflated = null;
        ColorStateList csl = null;
        synchronized (ColorStateListCache.lock) {
            SparseArray entries = (SparseArray) ColorStateListCache.caches.get(key);
            if (entries != null && entries.size() > 0) {
                ColorCacheEntry entry = (ColorCacheEntry) entries.get(id);
                if (entry != null) {
                    if (entry.configuration.equals(resources.getConfiguration())) {
                        csl = entry.value;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (csl == null) {
            // A per-thread TypedValue is reused so that no lookup allocates one; it is created
            // lazily on each thread's first call.
            ThreadLocal typedValueHolder = ColorStateListCache.typedValueHolder;
            TypedValue value = (TypedValue) typedValueHolder.get();
            if (value == null) {
                value = new TypedValue();
                typedValueHolder.set(value);
            }
            resources.getValue(id, value, true);
            int type = value.type;
            // Only non-color values can be inflated from XML
            if (type < 28 || type > 31) {
                // TypedValue types 28 through 31 are the color-int range, so plain colors skip the
                // XML parser. Inflation errors are swallowed: inflated stays null and the platform
                // lookup below is used instead.
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
                } catch (Exception e) {
                }
            }
            // Only XML-inflated lists are cached; the result of the platform fallback is returned
            // without being cached.
            if (inflated != null) {
                ColorStateListCache.addToCache(key, id, inflated);
                csl = inflated;
            } else {
                csl = resources.getColorStateList(id, theme);
            }
        }
        return csl;
    }

    /**
     * Appends the classic end-of-central-directory record to buff. The entry counts are stored as
     * shorts, so more than 65535 entries wrap around. The directory offset is capped at
     * 0xFFFFFFFF, which points readers to the zip64 record instead.
     */
    public static void writeEndOfCentralDirectory(ZipModel zipModel, OutputStream outputStream, int sizeOfCentralDir, long offsetCentralDir, ArrayList buff) throws ZipWriteException {
        if (zipModel == null || outputStream == null) {
            throw new ZipWriteException("zip model or output stream is null, cannot write end of central directory record");
        }
        try {
            byte[] shortByte = new byte[2];
            byte[] intByte = new byte[4];
            byte[] longByte = new byte[8];

            // signature
            BackupHelper2.putInt(intByte, (int) zipModel.endRecord.signature);
            copyBytesToList(intByte, buff);
            // number of this disk
            BackupHelper2.putShort(shortByte, (short) zipModel.endRecord.diskNumber);
            copyBytesToList(shortByte, buff);
            // number of the disk with start of the central directory
            BackupHelper2.putShort(shortByte, (short) zipModel.endRecord.diskWithCentralDir);
            copyBytesToList(shortByte, buff);

            CentralDirectory centralDirectory = zipModel.centralDirectory;
            if (centralDirectory != null) {
                ArrayList fileHeaders = centralDirectory.fileHeaders;
                if (fileHeaders != null) {
                    int sizeFileHeaders = fileHeaders.size();
                    int numEntries;
                    // onDiskOnly counts only headers whose start disk equals this disk; otherwise
                    // every header counts as being on this disk.
                    if (zipModel.onDiskOnly) {
                        numEntries = countEntriesOnDisk(zipModel.endRecord.diskNumber, zipModel.centralDirectory.fileHeaders);
                    } else {
                        numEntries = sizeFileHeaders;
                    }
                    // total number of entries in the central directory on this disk
                    BackupHelper2.putShort(shortByte, (short) numEntries);
                    copyBytesToList(shortByte, buff);
                    // total number of entries in the central directory
                    BackupHelper2.putShort(shortByte, (short) sizeFileHeaders);
                    copyBytesToList(shortByte, buff);
                    // size of the central directory
                    BackupHelper2.putInt(intByte, sizeOfCentralDir);
                    copyBytesToList(intByte, buff);
                    // offset of start of central directory with respect to the starting disk number
                    int commentLength = 0;
                    if (offsetCentralDir > 4294967295L) {
                        BackupHelper2.putLong(longByte, 4294967295L);
                        System.arraycopy(longByte, 0, intByte, 0, 4);
                        copyBytesToList(intByte, buff);
                    } else {
                        BackupHelper2.putLong(longByte, offsetCentralDir);
                        System.arraycopy(longByte, 0, intByte, 0, 4);
                        copyBytesToList(intByte, buff);
                    }
                    // .ZIP file comment length
                    EndOfCentralDirRecord endRecord = zipModel.endRecord;
                    // The comment length comes from the stored field only when a comment string
                    // exists, and comment bytes follow only when that length is positive.
                    if (endRecord.comment != null) {
                        commentLength = endRecord.commentLength;
                    }
                    BackupHelper2.putShort(shortByte, (short) commentLength);
                    copyBytesToList(shortByte, buff);
                    // .ZIP file comment
                    if (commentLength > 0) {
                        copyBytesToList(zipModel.endRecord.commentBytes, buff);
                    }
                    // Returning here skips the throw below, which is reached only when the central
                    // directory or its header list is null.
                    return;
                }
            }
            throw new ZipWriteException("invalid central directory/file headers, cannot write end of central directory record");
        } catch (Exception e) {
            throw new ZipWriteException(e);
        }
    }

    /**
     * Falls back to the name wrapped in backticks, for cursors whose column names kept SQL
     * quoting. For example, "date" not found is retried as "`date`", and that lookup throws if the
     * column is still absent.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /**
     * Serialises one local file header into a fresh list, writes it to outputStream at once and
     * returns its byte count so the caller can advance its offsets. Unlike the central writer, the
     * zip64 switch here depends only on the uncompressed size plus the 50-byte margin.
     */
    public static int writeLocalFileHeader(ZipModel zipModel, LocalFileHeader localFileHeader, OutputStream outputStream) {
        try {
            if (localFileHeader == null) {
                throw new ZipWriteException("input parameters are null, cannot write local file header");
            }
            try {
                ArrayList buff = new ArrayList<>();
                byte[] shortByte = new byte[2];
                byte[] intByte = new byte[4];
                byte[] longByte = new byte[8];
                byte[] emptyLongByte = new byte[8];

                BackupHelper2.putInt(intByte, localFileHeader.signature);
                copyBytesToList(intByte, buff);
                BackupHelper2.putShort(shortByte, (short) localFileHeader.versionNeeded);
                copyBytesToList(shortByte, buff);
                copyBytesToList(localFileHeader.flags, buff);
                BackupHelper2.putShort(shortByte, (short) localFileHeader.compressionMethod);
                copyBytesToList(shortByte, buff);
                BackupHelper2.putInt(intByte, localFileHeader.lastModTime);
                copyBytesToList(intByte, buff);
                BackupHelper2.putInt(intByte, (int) localFileHeader.crc);
                copyBytesToList(intByte, buff);

                boolean writeZip64FileSize;
                // In zip64 mode both 32-bit size fields hold 0xFFFFFFFF, and the model is flagged
                // so that the end records include zip64 data.
                if (localFileHeader.uncompressedSize + 50L >= 4294967295L) {
                    BackupHelper2.putLong(longByte, 4294967295L);
                    System.arraycopy(longByte, 0, intByte, 0, 4);
                    copyBytesToList(intByte, buff);
                    copyBytesToList(intByte, buff);
                    zipModel.needsZip64 = true;
                    writeZip64FileSize = true;
                } else {
                    BackupHelper2.putLong(longByte, localFileHeader.compressedSize);
                    System.arraycopy(longByte, 0, intByte, 0, 4);
                    copyBytesToList(intByte, buff);
                    BackupHelper2.putLong(longByte, localFileHeader.uncompressedSize);
                    System.arraycopy(longByte, 0, intByte, 0, 4);
                    copyBytesToList(intByte, buff);
                    writeZip64FileSize = false;
                }
                BackupHelper2.putShort(shortByte, (short) localFileHeader.fileNameLength);
                copyBytesToList(shortByte, buff);
                int extraFieldLength;
                if (writeZip64FileSize) {
                    extraFieldLength = 20;
                } else {
                    extraFieldLength = 0;
                }
                // The extra field length is 20 for the zip64 block (4 header bytes plus 16 data
                // bytes), plus 11 when a custom extra field is attached.
                BackupHelper2.putShort(shortByte, (short) (localFileHeader.extraField != null ? extraFieldLength + 11 : extraFieldLength));
                copyBytesToList(shortByte, buff);
                if (BoxUtils.isNotEmpty(zipModel.charset)) {
                    copyBytesToList(localFileHeader.fileName.getBytes(zipModel.charset), buff);
                } else {
                    copyBytesToList(BoxUtils.encodeName(localFileHeader.fileName), buff);
                }
                if (writeZip64FileSize) {
                    BackupHelper2.putShort(shortByte, (short) 1);
                    copyBytesToList(shortByte, buff);
                    BackupHelper2.putShort(shortByte, (short) 16);
                    copyBytesToList(shortByte, buff);
                    // The zip64 block carries the uncompressed size followed by eight zero bytes
                    // in the compressed-size slot. The central header written later holds both
                    // real values.
                    BackupHelper2.putLong(longByte, localFileHeader.uncompressedSize);
                    copyBytesToList(longByte, buff);
                    copyBytesToList(emptyLongByte, buff);
                }
                ExtraField extraField = localFileHeader.extraField;
                if (extraField != null) {
                    BackupHelper2.putShort(shortByte, (short) (int) extraField.tag);
                    copyBytesToList(shortByte, buff);
                    BackupHelper2.putShort(shortByte, (short) extraField.size);
                    copyBytesToList(shortByte, buff);
                    BackupHelper2.putShort(shortByte, (short) extraField.flags);
                    copyBytesToList(shortByte, buff);
                    copyBytesToList(extraField.value.getBytes(), buff);
                    copyBytesToList(new byte[]{(byte) extraField.marker}, buff);
                    BackupHelper2.putShort(shortByte, (short) extraField.checksum);
                    copyBytesToList(shortByte, buff);
                }
                // toByteArray returns null for an empty list, but a local header always contains
                // its fixed fields, so the list is never empty here.
                byte[] headerBytes = toByteArray(buff);
                outputStream.write(headerBytes);
                return headerBytes.length;
            } catch (ZipWriteException e) {
                throw e;
            } catch (Exception e) {
                throw new ZipWriteException(e);
            }
        } catch (Throwable thrown) {
            // rethrow lets a checked ZipWriteException escape even though this method declares no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Behaves like writeLinesToFile, for vCard blocks that already end in the newlines readVCards
     * keeps.
     */
    public static void writeVCardsToFile(final String path, final ArrayList cards) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                f.createNewFile();
            }
            FileWriter fw = new FileWriter(f.getAbsoluteFile());
            BufferedWriter outFile = new BufferedWriter(fw);
            for (int i = 0; i < cards.size(); i++) {
                outFile.write((String) cards.get(i));
            }
            outFile.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the 20-byte zip64 end-of-central-directory locator: signature, the disk holding the
     * zip64 end record, that record's offset, and the total disk count. The values come from the
     * Counters fields that writeZipFile sets just before calling this.
     */
    public static void writeZip64EndLocator(ZipModel zipModel, OutputStream outputStream, ArrayList buff) {
        try {
            if (zipModel == null || outputStream == null) {
                throw new ZipWriteException("zip model or output stream is null, cannot write zip64 end of central directory locator");
            }
            try {
                byte[] fourByteInput = new byte[4];
                byte[] eightByteInput = new byte[8];

                BackupHelper2.putInt(fourByteInput, 117853008);
                copyBytesToList(fourByteInput, buff);
                BackupHelper2.putInt(fourByteInput, zipModel.zip64EndLocator.count);
                copyBytesToList(fourByteInput, buff);
                BackupHelper2.putLong(eightByteInput, zipModel.zip64EndLocator.timestamp);
                copyBytesToList(eightByteInput, buff);
                BackupHelper2.putInt(fourByteInput, zipModel.zip64EndLocator.flags);
                copyBytesToList(fourByteInput, buff);
            } catch (ZipWriteException e) {
                throw e;
            } catch (Exception e) {
                throw new ZipWriteException(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a color attribute into a ResourceColorHolder. A literal color gives its int directly
     * and a reference is inflated as a color resource. A missing attribute, a failed inflation or
     * a null result all give a holder with color 0.
     */
    public static ResourceColorHolder getColorAttr(
            final TypedArray a,
            final XmlPullParser parser,
            final Resources.Theme theme,
            final String name,
            final int resId) {
        if (hasAttribute(parser, name)) {
            final TypedValue value = new TypedValue();
            a.getValue(resId, value);
            int type = value.type;
            // A direct color value
            if (type >= 28 && type <= 31) {
                int data = value.data;
                return new ResourceColorHolder(data, null, null);
            }
            final Resources resources = a.getResources();
            final int resourceId = a.getResourceId(resId, 0);
            ResourceColorHolder colorHolder = null;
            try {
                colorHolder = ResourceColorHolder.inflate(resources, resourceId, theme);
            } catch (Exception e) {
            }
            if (colorHolder != null) {
                return colorHolder;
            }
        }
        return new ResourceColorHolder(0, null, null);
    }

    /**
     * Appends the zip64 end record. It holds the signature, the remaining record size 44, and
     * version fields copied from the first header (zeros when there are none). Then come 32-bit
     * disk numbers and 64-bit entry counts, directory size and offset. Unlike the classic record,
     * nothing here is capped, so values above 32 bits are kept whole.
     */
    public static void writeZip64EndRecord(ZipModel zipModel, OutputStream outputStream, int sizeOfCentralDir, long offsetCentralDir, ArrayList buff) {
        try {
            if (zipModel == null || outputStream == null) {
                throw new ZipWriteException("zip model or output stream is null, cannot write zip64 end of central directory record");
            }
            try {
                byte[] shortByte = new byte[2];
                byte[] emptyShortByte = new byte[2];
                byte[] intByte = new byte[4];
                byte[] longByte = new byte[8];

                BackupHelper2.putInt(intByte, 101075792);
                copyBytesToList(intByte, buff);
                // 44 is the size of the record after this field: 56 bytes in total minus the
                // 4-byte signature and this 8-byte size field.
                BackupHelper2.putLong(longByte, 44L);
                copyBytesToList(longByte, buff);

                CentralDirectory centralDirectory = zipModel.centralDirectory;
                int numEntries = 0;
                ArrayList fileHeaders;
                if (centralDirectory != null && (fileHeaders = centralDirectory.fileHeaders) != null && fileHeaders.size() > 0) {
                    BackupHelper2.putShort(shortByte, (short) ((FileItem) zipModel.centralDirectory.fileHeaders.get(0)).versionMadeBy);
                    copyBytesToList(shortByte, buff);
                    BackupHelper2.putShort(shortByte, (short) ((FileItem) zipModel.centralDirectory.fileHeaders.get(0)).versionNeeded);
                    copyBytesToList(shortByte, buff);
                } else {
                    copyBytesToList(emptyShortByte, buff);
                    copyBytesToList(emptyShortByte, buff);
                }
                BackupHelper2.putInt(intByte, zipModel.endRecord.diskNumber);
                copyBytesToList(intByte, buff);
                BackupHelper2.putInt(intByte, zipModel.endRecord.diskWithCentralDir);
                copyBytesToList(intByte, buff);

                CentralDirectory centralDirectory1 = zipModel.centralDirectory;
                if (centralDirectory1 != null) {
                    ArrayList fileHeaders1 = centralDirectory1.fileHeaders;
                    if (fileHeaders1 != null) {
                        int sizeFileHeaders = fileHeaders1.size();
                        if (zipModel.onDiskOnly) {
                            numEntries = countEntriesOnDisk(zipModel.endRecord.diskNumber, zipModel.centralDirectory.fileHeaders);
                        } else {
                            numEntries = sizeFileHeaders;
                        }
                        // number of entries in central directory this disk
                        BackupHelper2.putLong(longByte, numEntries);
                        copyBytesToList(longByte, buff);
                        // total number entries
                        BackupHelper2.putLong(longByte, sizeFileHeaders);
                        copyBytesToList(longByte, buff);
                        BackupHelper2.putLong(longByte, sizeOfCentralDir);
                        copyBytesToList(longByte, buff);
                        // offset of start of central directory with respect to the starting disk number
                        BackupHelper2.putLong(longByte, offsetCentralDir);
                        copyBytesToList(longByte, buff);
                        return;
                    }
                }
                throw new ZipWriteException("invalid central directory/file headers, cannot write end of central directory record");
            } catch (ZipWriteException e) {
                throw e;
            } catch (Exception e) {
                throw new ZipWriteException(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns defaultValue unless the raw XML names the attribute in the Android namespace, so a
     * value supplied only by a style or theme is not read.
     */
    public static float getFloatAttr(final TypedArray a, final XmlPullParser parser, final String name, final int resId,
                                     final float defaultValue) {
        if (!hasAttribute(parser, name)) {
            return defaultValue;
        }
        return a.getFloat(resId, defaultValue);
    }

    /**
     * Writes the assembled header bytes in one call. For a RandomAccessOutputStream that reports
     * space for the whole buffer, writeZipFile is run on the model instead of writing buff
     * directly. A null buffer, as toByteArray returns for an empty list, is rejected.
     */
    public static void writeZipHeaders(ZipModel zipModel, OutputStream outputStream, byte[] buff) throws ZipWriteException {
        if (buff == null) {
            throw new ZipWriteException("invalid buff to write as zip headers");
        }
        try {
            if (outputStream instanceof RandomAccessOutputStream && ((RandomAccessOutputStream) outputStream).hasSpace(buff.length)) {
                writeZipFile(outputStream, zipModel);
                return;
            }
            outputStream.write(buff);
        } catch (IOException e) {
            throw new ZipWriteException(e);
        }
    }

    /**
     * Same rule as getFloatAttr: if the XML does not name the attribute, defaultValue is returned.
     */
    public static int getIntAttr(final TypedArray a, final XmlPullParser parser, final String name, final int resId,
                                 final int defaultValue) {
        if (!hasAttribute(parser, name)) {
            return defaultValue;
        }
        return a.getInt(resId, defaultValue);
    }

    /**
     * Returns null, not an empty string, when the XML does not name the attribute.
     */
    public static String getStringAttr(final TypedArray a, final XmlResourceParser parser, final String name,
                                       final int resId) {
        if (!hasAttribute(parser, name)) {
            return null;
        }
        return a.getString(resId);
    }

    /**
     * Asks the activity first and, if it has no parent, resolves one from the manifest. A target
     * that itself declares a parent gets a plain component intent, while a top-level target gets a
     * main-launcher intent. Failing to read this activity's own manifest entry throws
     * IllegalArgumentException, but failing on the target returns null.
     */
    public static Intent getParentIntent(final Activity activity) {
        final Intent superIntent = activity.getParentActivityIntent();
        if (superIntent != null) {
            return superIntent;
        }
        final String parentName;
        try {
            parentName = getParentActivityName(activity, activity.getComponentName());
        } catch (final PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        final ComponentName target = new ComponentName(activity, parentName);
        try {
            return getParentActivityName(activity, target) == null
                    ? Intent.makeMainActivity(target)
                    : new Intent().setComponent(target);
        } catch (final PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Context-based variant: it builds the target in the same package as componentName and lets a
     * NameNotFoundException from the first lookup reach the caller.
     */
    public static Intent resolveParentIntent(final Context context, final ComponentName componentName) throws PackageManager.NameNotFoundException {
        final String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        final ComponentName target = new ComponentName(componentName.getPackageName(), parentActivityName);
        return getParentActivityName(context, target) == null
                ? Intent.makeMainActivity(target)
                : new Intent().setComponent(target);
    }

    /**
     * Checks the manifest's parentActivityName first, then the support-library meta-data key. A
     * relative value is completed with the package name, so ".ui.Main" in package "com.example"
     * becomes "com.example.ui.Main". The query flags passed to getActivityInfo differ by SDK
     * level.
     */
    public static String getParentActivityName(final Context context, final ComponentName componentName) throws PackageManager.NameNotFoundException {
        final PackageManager pm = context.getPackageManager();
        int sdk = Build.VERSION.SDK_INT;
        final ActivityInfo info = pm.getActivityInfo(componentName, sdk >= 29 ? 269222528 : sdk >= 24 ? 787072 : 640);
        String parentActivityName = info.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle metaData = info.metaData;
        if (metaData == null) {
            return null;
        }
        String parentActivity = metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        return parentActivity.charAt(0) == '.' ? context.getPackageName() + parentActivity : parentActivity;
    }

    /**
     * Builds a DES key from data followed by a suffix string that is decoded once and cached in
     * ApiUrls; the algorithm name is cached the same way. DESKeySpec reads only the first 8 bytes,
     * so when data already has 8 or more bytes the suffix does not change the key. Fewer than 8
     * combined bytes makes DESKeySpec throw. Any exception prints its trace and returns null,
     * which the DES helpers treat as failure.
     */
    public static SecretKey createDesKey(final byte[] data) {
        try {
            if (ApiUrls.desKeySuffix == null) {
                ApiUrls.desKeySuffix = Hashing.decode("");
            }
            byte[] sKey = ApiUrls.desKeySuffix.getBytes();
            byte[] resultKey = new byte[data.length + sKey.length];
            System.arraycopy(data, 0, resultKey, 0, data.length);
            System.arraycopy(sKey, 0, resultKey, data.length, sKey.length);
            DESKeySpec desKeySpec = new DESKeySpec(resultKey);
            if (ApiUrls.desAlgorithm == null) {
                ApiUrls.desAlgorithm = Hashing.decode("");
            }
            return SecretKeyFactory.getInstance(ApiUrls.desAlgorithm).generateSecret(desKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up the conversation thread for a sender in the system SMS provider, returning -1 when
     * none is found or a query fails. An exact address match takes the newest row. If that finds
     * nothing and the number has more than 4 characters, a suffix match on the national form is
     * tried.
     */
    public static final long getThreadId(Context context, String mPhoneNumber) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        Boolean b = Boolean.FALSE;
        if (prefs.getBuildSmsLog(b)) {
            AppUtils2.writeDebugLog("LOG::SmsUtils::getThreadId()1::mPhoneNumber= " + mPhoneNumber);
        }
        long threadId = -1L;
        try {
            Uri SMS_INBOX = Uri.parse("content://sms");
            Uri.withAppendedPath(SMS_INBOX, "inbox");
            // Column index 1 is read because thread_id is the second entry of the projection.
            Cursor check = context.getContentResolver()
                    .query(SMS_INBOX, new String[]{"", "thread_id"}, "address = ?", new String[]{mPhoneNumber}, "date DESC");
            if (check != null) {
                try {
                    if (check.moveToFirst()) {
                        threadId = check.getLong(1);
                    } else {
                        threadId = -1L;
                    }
                } finally {
                    check.close();
                }
            } else {
                threadId = -1L;
            }
            if (prefs.getBuildSmsLog(b)) {
                AppUtils2.writeDebugLog("LOG::SmsUtils::getThreadId()1::threadId= " + threadId);
            }
            // The LIKE pattern puts % only in front, so any stored address ending in the national
            // number matches. The first row returned wins, and no ordering is requested.
            if (threadId == -1L && mPhoneNumber.length() > 4) {
                Cursor check1 = context.getContentResolver()
                        .query(SMS_INBOX, new String[]{"thread_id"}, "address like ?",
                                new String[]{"%" + AppUtils2.toNationalNumber(context, mPhoneNumber)}, null);
                if (check1 != null) {
                    try {
                        threadId = check1.moveToFirst() ? check1.getInt(0) : threadId;
                    } finally {
                        check1.close();
                    }
                }
            }
        } catch (Exception e) {
        }
        Boolean b1 = Boolean.FALSE;
        // This final log needs both log flags, while the earlier ones need only the SMS flag.
        if (prefs.getBuildLog(b1) && prefs.getBuildSmsLog(b1)) {
            AppUtils2.writeDebugLog("LOG::SmsUtils::getThreadId()2::threadId= " + threadId);
        }
        return threadId;
    }

    /**
     * Entry point for SMS and WAP push broadcasts, acting on an smsAction chosen by the caller. A
     * non-MMS WAP push goes to processWapPush when the setting allows, MMS is only logged, and SMS
     * PDUs are decoded, grouped by sender and passed on. Any exception ends processing and is
     * logged only when both log flags are on.
     */
    public static void startSmsReceiver(final int smsAction, final Context context, final Intent intent) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        PreferenceStore2 mSettings = FilterSettings.getInstance(context);
        Boolean b = Boolean.FALSE;
        boolean dbLog = prefs.getBuildLog(b);
        if (dbLog) {
            AppUtils2.writeDebugLog("LOG::SmsReceiver::onReceive()");
            intent.getAction();
        }
        try {
            BaseBundle extras = intent.getExtras();
            String action = intent.getAction();
            String type = intent.getType();
            if (dbLog && prefs.getBuildSmsLog(b)) {
                AppUtils2.writeDebugLog("LOG::SmsReceiver::onReceive()::ActionString:" + action);
            }
            // A WAP push with no type falls through to the later branches. Extras are required
            // before processWapPush reads the data array.
            if (action.equals("android.provider.Telephony.WAP_PUSH_RECEIVED") && type != null
                    && !type.equals("application/vnd.wap.mms-message")) {
                if (!mSettings.getBoolean("", true) || extras == null) {
                    return;
                }
                processWapPush(context, intent);
            } else if (type != null && type.equals("application/vnd.wap.mms-message")) {
                if (dbLog) {
                    AppUtils2.writeDebugLog("LOG::SmsReceiver::onReceive()::MMS_DATA_TYPE");
                }
            } else if (extras != null && (action.equals("android.provider.Telephony.SMS_RECEIVED")
                    || action.equals("bkav.btalk.SMS_RECEIVED_ACTION"))) {
                // Every PDU is decoded up front, because a multi-part message arrives as several
                // PDUs in one intent.
                Object[] pdus = (Object[]) extras.get("pdus");
                SmsMessage[] messages = new SmsMessage[pdus.length];
                for (int i = 0; i < pdus.length; i++) {
                    messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }
                // Consecutive PDUs from the same sender are joined into one text. PDUs from A, A,
                // B give "A1A2" for A and then "B1" for B; a sender that appears again later in
                // the array starts a new message.
                int i = 0;
                while (i < pdus.length) {
                    String sourceNumber = messages[i].getOriginatingAddress();
                    String message = "";
                    // combine all parts of messages that have the same sender
                    while (i < pdus.length && sourceNumber.equals(messages[i].getOriginatingAddress())) {
                        message = message + messages[i].getMessageBody().toString();
                        i++;
                    }
                    // ignore a duplicate of the last message received within two seconds
                    if (sourceNumber != null && sourceNumber.length() != 0 && sourceNumber.equals(mLastSender)
                            && message.equals(mLastBody)
                            && SystemClock.elapsedRealtime() - mLastReceivedTime < 2000L) {
                        // This return drops the rest of the intent as well, not just the repeated
                        // message.
                        return;
                    }
                    Uri smsUri = SmsProviderUris.baseUri;
                    // Sender, text and time are stored before the action check, so even a message
                    // with an unhandled action updates the duplicate filter.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    mLastSender = sourceNumber;
                    mLastBody = message;
                    mLastReceivedTime = elapsedRealtime;
                    // Action codes 0, 1, 2, 3, 4 and 8 run the full path, 9 runs only endSmsFunc2,
                    // and any other code marks the message unhandled and moves on. smsAction is
                    // the same for every message in the intent.
                    if (smsAction != 4 && smsAction != 2 && smsAction != 8 && smsAction != 1 && smsAction != 3
                            && smsAction != 2 && smsAction != 0) {
                        if (smsAction == 9) {
                            handled = true;
                            endSmsFunc2(smsAction, context, intent, message, sourceNumber);
                            continue;
                        }
                        handled = false;
                        continue;
                    }
                    handled = true;
                    endSmsFunc2(smsAction, context, intent, message, sourceNumber);
                    AppState.onSmsReceived(context, sourceNumber);
                    // This value is kept when the default SMS app lookup throws.
                    String defaultSmsPackage = "null";
                    try {
                        defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                    } catch (Exception e) {
                    }
                    // When a different app is the default SMS app, a flag records that a new
                    // message arrived.
                    if (!defaultSmsPackage.equals("bkav.android.btalk")) {
                        FilterSettings.getInstance(context).putBoolean("KEY_IS_HAVE_NEW_SMS", true);
                        int seq = AccessibilityReceiver.sequence;
                    }
                    FilterSettings.getInstance(context).getString("KEY_CURRENT_ACCESSIBILITY_PACKAGE", "")
                            .equals(AppUtils2.getDefaultHomePackage(context));
                }
            }
        } catch (Exception e) {
            if (dbLog && prefs.getBuildSmsLog(Boolean.FALSE)) {
                ExceptionLogger.log(e, new StringBuilder("LOG::SmsReceiver::onReceive()::Exception = "));
            }
        }
    }

    /**
     * Switches the phone to alarms-only interruption for a blocked message when the app holds
     * notification policy access, saving the previous filter first so it can be restored. If
     * silence is already active, nothing changes and no new restore task is scheduled; smsAction
     * -1 does nothing.
     */
    public static void enableTemporarySilence(Context context, int smsAction) {
        if (smsAction != -1) {
            boolean silenced = true;
            handled = true;
            if (!AppUtils2.silentModeActive) {
                try {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null && notificationManager.isNotificationPolicyAccessGranted()) {
                        AppUtils2.savedInterruptionFilter = notificationManager.getCurrentInterruptionFilter();
                        // 4: alarms only
                        notificationManager.setInterruptionFilter(4);
                    } else {
                        silenced = false;
                    }
                } catch (Exception | NoSuchMethodError e) {
                    // Platforms without these methods throw NoSuchMethodError; the ringer-based
                    // fallback reports whether it succeeded.
                    silenced = AppUtils2.enableSilentMode(context);
                }
            } else {
                silenced = false;
            }
            AppUtils2.silentModeActive = silenced;
            if (silenced) {
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread. Task 20 runs one second later.
                new Handler().postDelayed(new BackgroundTask2(context, 20), 1000L);
            }
        }
    }

    /**
     * Parses a WAP push payload into a URL and a text, then either hands certain messages back as
     * ordinary SMS or stores the push as blocked. result is 1 for a parsed message, 0 for an
     * unrecognised type, and -1 for a null intent or a parse failure. Only -1 skips everything
     * after parsing.
     */
    public static void processWapPush(Context context, Intent intent) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        int result;
        String source;
        String content;
        String extraText;
        if (intent == null) {
            result = -1;
            content = null;
            source = null;
            extraText = null;
        } else {
            source = intent.getStringExtra("from");
            byte[] msgBody = intent.getByteArrayExtra("data");
            int index = 7;
            if (intent.getType().equals("")) {
                // First format: the text sits between a 7-byte header and a 3-byte tail. For a
                // 20-byte payload, dest gets 10 bytes and indexes 7 through 16 fill it exactly.
                byte[] dest = new byte[msgBody.length - 10];
                int j = 0;
                while (index <= msgBody.length - 4) {
                    dest[j] = msgBody[index];
                    index++;
                    j++;
                }
                content = new String(dest);
                result = 1;
                extraText = null;
            } else if (intent.getType().equals("")) {
                // Second format: a tokenised service message. The body is copied from offset 4
                // into a 1024-byte buffer, so a payload longer than 1028 bytes throws before
                // parsing starts.
                byte[] urlBytes = new byte[1024];
                byte[] charsetValue = new byte[7];
                byte[] proxyAuthValue = new byte[7];
                byte[] headerValue = new byte[1024];
                byte[] textBytes = new byte[1024];
                int length = msgBody.length;
                byte pduType = msgBody[0];
                byte headerType = msgBody[1];
                byte contentType = msgBody[2];
                byte[] body = new byte[1024];
                System.arraycopy(msgBody, 4, body, 0, length - 4);
                int parseResult = 1;
                content = null;
                extraText = null;
                // Only PDU types 1 and 2 with header type 5 are parsed. Header type 6 sets failure
                // outright, and any other combination leaves parseResult at 1, which also counts
                // as failure below.
                if (pduType == 2 || pduType == 1) {
                    if (headerType == 5) {
                        // The body must open with the two fixed bytes checked here; anything else
                        // leaves parseResult at 1.
                        if (body[0] == 69 && body[1] == -58) {
                            int pos = 2;
                            int urlLength = 0;
                            int headerLength = 0;
                            int next;
                            boolean unknownToken = false;
                            // Token loop: 1 ends the attribute list, 11 to 15 build the URL, 10
                            // and 16 read length-prefixed values, 17 reads zero-terminated header
                            // text, and 5 to 9 are skipped. Any other token stops parsing with
                            // failure.
                            while (true) {
                                next = pos + 1;
                                int token = body[pos];
                                if (token == 1) {
                                    break;
                                }
                                if (token == 11 || token == 12 || token == 13 || token == 14 || token == 15) {
                                    // known URL prefix followed by inline text and known suffixes
                                    String[] prefixes = BackupHelper2.prefixTable;
                                    // The token selects a prefix, so token 13 uses prefixTable[2].
                                    // The prefix text starts the URL and urlLength points just
                                    // past it.
                                    token -= 11;
                                    System.arraycopy(prefixes[token].getBytes(), 0, urlBytes, 0, prefixes[token].length());
                                    urlLength = prefixes[token].length();
                                    int markerPos = next + 1;
                                    int marker = body[next];
                                    // Marker 3 introduces inline text, copied byte by byte up to a
                                    // zero terminator. The zero is stored too, but urlLength does
                                    // not move past it, so appended text overwrites it.
                                    if (marker == 3) {
                                        byte ch;
                                        while (true) {
                                            next = markerPos + 1;
                                            ch = body[markerPos];
                                            if (ch == 0) {
                                                break;
                                            }
                                            urlBytes[urlLength] = ch;
                                            markerPos = next;
                                            urlLength++;
                                        }
                                        urlBytes[urlLength] = ch;
                                        marker = body[next];
                                    } else {
                                        next = markerPos;
                                    }
                                    // Markers -123 to -120 select a suffix by adding 123, so -121
                                    // selects suffixTable[2]. The suffix is appended and the byte
                                    // after it is read as the next marker.
                                    if (marker == -123 || marker == -122 || marker == -121 || marker == -120) {
                                        String[] suffixes = BackupHelper2.suffixTable;
                                        marker += 123;
                                        System.arraycopy(suffixes[marker].getBytes(), 0, urlBytes, urlLength,
                                                suffixes[marker].length());
                                        urlLength = suffixes[marker].length() + urlLength;
                                        marker = body[next + 1];
                                    }
                                    // A second inline string may follow the suffix; next moves
                                    // past the marker pair before copying starts.
                                    if (marker == 3) {
                                        next += 2;
                                        int after;
                                        byte ch;
                                        while (true) {
                                            after = next + 1;
                                            ch = body[next];
                                            if (ch == 0) {
                                                break;
                                            }
                                            urlBytes[urlLength] = ch;
                                            next = after;
                                            urlLength++;
                                        }
                                        urlBytes[urlLength] = ch;
                                        next = after;
                                    }
                                } else if (token == 10) {
                                    // A value introduced by -61 carries a length byte followed by
                                    // that many bytes. The destination arrays hold 7 bytes, so a
                                    // larger length throws. Any other byte here is skipped, and
                                    // the loop resumes at the following byte.
                                    pos = next + 1;
                                    if (body[next] != -61) {
                                        continue;
                                    }
                                    int valuePos = pos + 1;
                                    byte valueLength = body[pos];
                                    for (int k = 0; k < valueLength; k++, valuePos++) {
                                        charsetValue[k] = body[valuePos];
                                    }
                                    pos = valuePos;
                                    continue;
                                } else if (token == 16) {
                                    pos = next + 1;
                                    if (body[next] != -61) {
                                        continue;
                                    }
                                    int valuePos = pos + 1;
                                    byte valueLength = body[pos];
                                    for (int k = 0; k < valueLength; k++, valuePos++) {
                                        proxyAuthValue[k] = body[valuePos];
                                    }
                                    pos = valuePos;
                                    continue;
                                } else if (token == 17) {
                                    // Token 17 needs marker 3, then copies zero-terminated text
                                    // into headerValue; without the marker the loop moves on.
                                    pos = next + 1;
                                    if (body[next] != 3) {
                                        continue;
                                    }
                                    byte ch;
                                    while (true) {
                                        next = pos + 1;
                                        ch = body[pos];
                                        if (ch == 0) {
                                            break;
                                        }
                                        headerValue[headerLength] = ch;
                                        headerLength++;
                                        pos = next;
                                    }
                                    headerValue[headerLength] = ch;
                                } else if (token < 5 || token > 9) {
                                    unknownToken = true;
                                    break;
                                }
                                pos = next;
                            }
                            // After the attribute list, optional inline text (marker 3) becomes
                            // the message text, decoded as UTF-8. The parse succeeds only if an
                            // end byte 1 follows that text.
                            if (!unknownToken) {
                                int textPos = next + 1;
                                int textLength;
                                if (body[next] == 3) {
                                    textLength = 0;
                                    int after;
                                    byte ch;
                                    while (true) {
                                        after = textPos + 1;
                                        ch = body[textPos];
                                        if (ch == 0) {
                                            break;
                                        }
                                        textBytes[textLength] = ch;
                                        textPos = after;
                                        textLength++;
                                    }
                                    textBytes[textLength] = ch;
                                    textPos = after;
                                } else {
                                    textLength = 0;
                                }
                                if (body[textPos] == 1) {
                                    try {
                                        extraText = new String(textBytes, 0, textLength, "utf-8");
                                        content = new String(urlBytes, 0, urlLength);
                                        parseResult = 0;
                                    } catch (UnsupportedEncodingException e) {
                                    }
                                }
                            } else {
                                parseResult = 2;
                            }
                        }
                    } else if (headerType == 6) {
                        parseResult = 2;
                    }
                }
                // Any failure clears both strings, so a stored record never holds partial parse
                // output.
                if (parseResult == 0) {
                    result = 1;
                } else {
                    result = -1;
                    content = null;
                    extraText = null;
                }
            } else {
                result = 0;
                content = null;
                extraText = null;
            }
        }
        // Empty fields are normalised, and a sender with no name is stored as "noname".
        if (result != -1) {
            if (source == null || source.length() == 0) {
                source = "noname";
            }
            if (extraText == null) {
                extraText = "";
            }
            if (content == null) {
                content = "";
            }
            String lowerText = extraText.toLowerCase(Locale.getDefault()) + content.toLowerCase(Locale.getDefault());
            // Text and URL are matched together in lower case. When the account location setting
            // is 3 and a listed marker appears, the intent is rebroadcast under the app's own SMS
            // action, limited to receivers holding RECEIVE_SMS, unless the alternate-build
            // preference is set. Either way, nothing is stored.
            if (prefs.getAccountLocation(0) == 3 && (lowerText.contains("samclick") || lowerText.contains("getclick.mobi")
                    || lowerText.contains("index") || lowerText.contains("magikmobile.mobi") || lowerText.matches(""))) {
                if (!prefs.getBuildBphone(Boolean.FALSE) && intent != null && context != null) {
                    intent.setAction("bkav.bms.SMS_RECEIVED_ACTION");
                    context.sendBroadcast(intent, Manifest.permission.RECEIVE_SMS);
                }
                return;
            }
            // Before storing, stopSmsReceiver2 with -1 rebroadcasts the push under the spam
            // action.
            stopSmsReceiver2(-1, context, intent);
            String diaryText = lowerText + "\n" + content;
            // Store message in db
            DatabaseAdapter mThis = new DatabaseAdapter(context);
            mThis.open2();
            try {
                long threadId = getThreadId(context, source);
                long time = Calendar.getInstance().getTimeInMillis();
                // The diary body is a "b@s3" prefix followed by Base64 of the text, the same form
                // that endSmsFunc2 and handleBlockedSms store.
                String rawSource = "b@s3" + Base64.encodeToString(diaryText.getBytes(), Base64.NO_WRAP);
                SpamDiaryDatabaseHelper databaseHelper = SpamDiaryDatabaseHelper.install(context);
                databaseHelper.ensureDatabase();
                RawRecord record = new RawRecord(1, time, source);
                record.threadId = threadId;
                record.encodedBody = rawSource;
                record.status = 6;
                EncodedRecord encodedRecord = new EncodedRecord(record);
                // insert returns -1 on failure, so the counter, notification and report change
                // only for a stored row. blockedCounter is incremented for every stored row, and a
                // positive count then shows the notification.
                if (databaseHelper.insert(encodedRecord) > -1L) {
                    if (++AppState.blockedCounter > 0 || AppState.pendingCounter > 0) {
                        String title = context.getString(StringIds.aSmsBlocked);
                        StringBuilder builder = new StringBuilder();
                        int state = AppUtils2.state;
                        // Every occurrence of +84 is replaced with 0 for display, though only a
                        // leading one is tested, so "+8490" shows as "090". The stored record
                        // keeps the raw sender.
                        AppState.showNotification(context, title,
                                builder.append(source.startsWith("+84") ? source.replace("+84", "0") : source)
                                        .append(": ").append(diaryText).toString());
                    }
                    mThis.addReport(1, 6, encodedRecord.timestamp, source);
                }
            } finally {
                // close2 runs in finally, so the adapter is released even if the insert throws.
                mThis.close2();
            }
        }
    }

    /**
     * True when the raw XML names the attribute in the Android namespace; values inherited from
     * styles or themes do not count.
     */
    public static boolean hasAttribute(final XmlPullParser parser, final String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Sender and keyword test applied only when the account location setting is 3. For any other
     * location it returns false without looking at the message; otherwise the text is lower-cased
     * with the default locale before matching.
     */
    public static boolean isSpamByKeyword(Context context, String source, String s) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getInt("Account's Location", 0) != 3) {
            return false;
        }
        String message = s.toLowerCase(Locale.getDefault());
        if (source.endsWith("") ||
                source.endsWith("") ||
                source.endsWith("") ||
                source.endsWith("") ||
                source.startsWith("4504") ||
                source.equalsIgnoreCase("Tweet") ||
                source.equalsIgnoreCase("") ||
                source.equalsIgnoreCase("NANA") ||
                source.equalsIgnoreCase("Entertain") ||
                source.equalsIgnoreCase("") ||
                source.equalsIgnoreCase("Waremode") ||
                source.equalsIgnoreCase("") ||
                source.equals("") ||
                source.equals("")) {
            return true;
        }
        if (message.contains("") ||
                message.contains("") ||
                message.contains("") ||
                message.contains("") ||
                message.contains("tweet") ||
                message.contains("") ||
                message.contains("") ||
                message.contains("waremode") ||
                message.contains("") ||
                message.contains("") ||
                message.contains("nana") ||
                message.contains("entertain") ||
                message.contains("") || message.matches("")) {
            return true;
        }
        return false;
    }

    /**
     * Stores a call record for a number. The number is encrypted with AppState.encrypt,
     * Base64-encoded with its line breaks removed, and saved as a report of kind 9 with the call
     * type as its status. Nothing is stored when the number is empty or encryption fails.
     */
    public static void saveBlockedSms(final Context context, String source, final int rejectedCallType, final long callDuration) {
        String privateSmsData;
        try {
            if (source != null && !"".equals(source)) {
                byte[] bytes = source.getBytes();
                byte[] key = "".getBytes();
                if (bytes != null && key != null) {
                    privateSmsData = Base64Codec.encode(AppState.encrypt(bytes, key));
                    if (privateSmsData != null && privateSmsData.length() > 0) {
                        privateSmsData = privateSmsData.replace("\n", "");
                    }
                } else {
                    privateSmsData = null;
                }
            } else {
                privateSmsData = null;
            }
        } catch (Exception e) {
            privateSmsData = null;
        }
        if (privateSmsData != null && privateSmsData.length() > 0) {
            // The record joins the first three characters of the number, the duration and the
            // number's length with the encrypted value, separated by |. substring(0, 3) needs at
            // least three characters, which checkAndSaveCall checks before calling.
            String privateSmsHashedData = StringBuilders.appendPair(new StringBuilder().append(source.substring(0, 3)).append("")
                    .append(callDuration).append("|").append(source.length()), "|", privateSmsData);
            DatabaseAdapter mDbHelper = new DatabaseAdapter(context);
            mDbHelper.open2();
            mDbHelper.addReport(9, rejectedCallType, new Date().getTime(), privateSmsHashedData);
            mDbHelper.close2();
        }
    }

    /**
     * Records a blocked message in the spam diary. Type 9 stores a private-mode record, copies the
     * message into the system inbox unless a match already exists, and starts background task 18.
     * Every other type except -1 stores a spam record and notifies; -1 does nothing.
     */
    public static void handleBlockedSms(int smsType, Context context, String source, String message) {
        if (smsType == 9) {
            String contactName = AppUtils2.getContactNameByNumber(context, source);
            String number = contactName == null || contactName.length() == 0 ? source : contactName;
            long threadId = getThreadId(context, source);
            String rawSource = "b@s3" + Base64.encodeToString(message.getBytes(), Base64.NO_WRAP);
            long time = Calendar.getInstance().getTimeInMillis();
            // Category 3 with the contact name, or the raw number when there is none, marks the
            // private record; the inbox copy below still uses the raw number.
            RawRecord record = new RawRecord(3, time, number);
            record.threadId = threadId;
            record.encodedBody = rawSource;
            record.status = 9;
            EncodedRecord encodedRecord = new EncodedRecord(record);
            try {
                SpamDiaryDatabaseHelper databaseHelper = SpamDiaryDatabaseHelper.install(context);
                databaseHelper.ensureDatabase();
                if (databaseHelper.insert(encodedRecord) > -1L) {
                    if (!isExistedSms(context, source, message, time)) {
                        ContentValues values = new ContentValues();
                        values.put("address", source);
                        values.put("body", message);
                        values.put("date", time);
                        // thread_id is set only when a thread was found; getThreadId returns -1
                        // otherwise.
                        if (threadId >= 0L) {
                            values.put("thread_id", threadId);
                        }
                        context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
                    }
                    new Thread(new BackgroundTask2(context, 18)).start();
                }
            } catch (Exception e) {
            }
        } else if (smsType != -1) {
            SpamDiaryDatabaseHelper databaseHelper = SpamDiaryDatabaseHelper.install(context);
            databaseHelper.ensureDatabase();
            long threadId = getThreadId(context, source);
            String rawSource = "b@s3" + Base64.encodeToString(message.getBytes(), Base64.NO_WRAP);
            long time = Calendar.getInstance().getTimeInMillis();
            RawRecord record = new RawRecord(1, time, source);
            record.threadId = threadId;
            record.encodedBody = rawSource;
            record.status = smsType;
            // The counter is incremented only after a successful insert, because && skips the rest
            // of the test when the insert fails.
            if (databaseHelper.insert(new EncodedRecord(record)) > -1L && (++AppState.blockedCounter > 0 || AppState.pendingCounter > 0)) {
                PreferenceStore2 mSettings = FilterSettings.getInstance(context);
                StringBuilder builder = new StringBuilder();
                int state = AppUtils2.state;
                String text = StringBuilders.appendTriple(builder, source.startsWith("+84") ? source.replace("+84", "0") : source, ": ", message);
                // Types 1 and 2 each have their own notification switch, on by default; when the
                // matching one is off, only the silent notification text is updated. Other types
                // always get the full notification.
                if (smsType == 1 && !mSettings.getBoolean("black_list_show_notification", true)
                        || smsType == 2 && !mSettings.getBoolean("content_block_show_notification", true)) {
                    AppState.updateSilentNotification(context, text);
                } else {
                    AppState.showNotification(context, context.getString(StringIds.aSmsBlocked), text);
                }
            }
        }
    }

    /**
     * Reports whether app-level tracing is on. It first calls the public Trace.isEnabled; if that
     * method is absent, it looks up isTagEnabled once by reflection and caches the method and tag
     * for later calls. After caching, the public call is no longer tried. Reflection failures
     * return false, while an exception from the invoked method itself is unwrapped and rethrown.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // fall back to the reflective lookup below
        }
        try {
            // invoke the tag-specific API by reflection
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // InvocationTargetException wraps exceptions thrown by the API method, so re-throw the inner exception
            if (e instanceof InvocationTargetException) {
                final Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            }
        }
        return false;
    }

    /**
     * Checks the system SMS store for a message with the same address and body whose date lies
     * within 60 seconds of time. Only the first matching row is compared: a row 30 s away counts
     * as existing, one 90 s away does not, and other rows are not examined. Errors are logged and
     * answered with false.
     */
    public static boolean isExistedSms(Context context, String source, String body, long time) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        Boolean b = Boolean.FALSE;
        boolean dbLog = prefs.getBuildLog(b);
        boolean dbSmsLog = prefs.getBuildSmsLog(b);
        boolean isExist = false;
        try {
            // check whether the SMS is already in the phone database
            Uri SMS_INBOX = Uri.parse("content://sms");
            Cursor c = context.getContentResolver().query(SMS_INBOX, new String[]{"address", "body", "date"},
                    "address = ? and body = ?", new String[]{source, body}, null);
            if (c != null) {
                try {
                    if (c.getCount() > 0 && c.moveToFirst() && Math.abs(c.getLong(2) - time) < 60000L) {
                        isExist = true;
                    }
                } catch (Exception e) {
                    if (dbLog && dbSmsLog) {
                        AppUtils2.writeDebugLog("LOG::SmsUtils::isExistedSMS()::Exception1 = " + e.getLocalizedMessage());
                    }
                } finally {
                    c.close();
                }
            }
            if (dbLog && dbSmsLog) {
                AppUtils2.writeDebugLog("LOG::SmsUtils::isExistedSMS()::isExist = " + isExist);
            }
        } catch (Exception e) {
            if (dbLog && dbSmsLog) {
                ExceptionLogger.log(e, new StringBuilder("LOG::SmsUtils::isExistedSMS()::Exception2 = "));
            }
        }
        return isExist;
    }

    /**
     * Reverses copyBytesToList: each element is a decimal byte string, so "-1" becomes the byte
     * 0xFF. An empty list returns null, which writeZipHeaders rejects.
     */
    public static byte[] toByteArray(ArrayList array) {
        if (array.size() <= 0) {
            return null;
        }
        byte[] buff = new byte[array.size()];
        for (int i = 0; i < array.size(); i++) {
            buff[i] = Byte.parseByte((String) array.get(i));
        }
        return buff;
    }

    /**
     * Strips spaces, dashes, parentheses, commas and one leading plus, then accepts only ASCII
     * digits. "+84 (90) 123-45" reduces to "849012345" and passes, while "+" or an empty input
     * fails.
     */
    public static boolean isNumeric(String str) {
        str = str.replace(" ", "");
        str = str.replace("-", "");
        str = str.replace("(", "");
        str = str.replace(")", "");
        str = str.replace(",", "");
        if (str.startsWith("+")) str = str.substring(1);
        if (str == null || str.length() == 0)
            return false;

        for (char c : str.toCharArray()) {
            if (c > '9' || c < '0') {
                return false;
            }
        }

        return true;
    }

    /**
     * Both read and write access to contacts must be granted.
     */
    public static boolean hasContactsPermission(final Context context) {
        return context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Formats only when arguments are given, so a message containing % with no arguments is used
     * unchanged rather than parsed as a format. With a throwable, its message replaces a null
     * message and its stack trace is combined into the text.
     */
    public static void logError(final Throwable t, final String format, final Object... args) {
        String message;
        if (args.length > 0) {
            message = String.format(format, args);
        } else {
            message = format;
        }

        if (t != null) {
            if (message == null) {
                message = t.getMessage();
            }
            final String trace = Log.getStackTraceString(t);
            message = String.format("", message, trace);
        }
        final SingletonHolder c = SingletonHolder.instance;
    }

    /**
     * Below API 29 this returns true without checking the location permissions.
     */
    public static boolean hasLocationPermission(final Context context) {
        return Build.VERSION.SDK_INT < 29
                || (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION")
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Merges two files of eight-line records: current records first, then each old record not
     * already present. Duplicates are checked against the growing list, so an old record repeated
     * in the old file is added only once. If one side is empty, the other is written alone; if
     * both are empty, the destination is left untouched.
     */
    public static void mergeTextFiles(final String callsLogPath, final String callsLogPathOld, final String destPath) {
        ArrayList saveName = new ArrayList();
        ArrayList saveNameOld = new ArrayList();
        saveName = readLines(callsLogPath);
        saveNameOld = readLines(callsLogPathOld);
        if (saveName.size() > 0 && saveNameOld.size() > 0) {
            for (int i = 0; i < saveNameOld.size(); i++) {
                boolean isOk = true;
                for (int j = 0; j < saveName.size(); j++) {
                    if (((String) saveNameOld.get(i)).equals(saveName.get(j))) {
                        isOk = false;
                        break;
                    }
                }
                if (isOk) {
                    saveName.add((String) saveNameOld.get(i));
                }
            }
            writeLinesToFile(destPath, saveName);
        } else if (saveName.size() > 0) {
            writeLinesToFile(destPath, saveName);
        } else if (saveNameOld.size() > 0) {
            writeLinesToFile(destPath, saveNameOld);
        }
    }

    /**
     * Requires every permission and special access the app checks: location, phone state, storage,
     * camera, contacts, all-files access on API 30 and above, system settings write and drawing
     * over other apps. The checks stop at the first one that fails.
     */
    public static boolean hasAllPermissions(final Context context) {
        return hasLocationPermission(context) && hasPhoneStatePermission(context)
                && hasStoragePermission(context)
                && context.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                && hasContactsPermission(context)
                && (Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : true)
                && Settings.System.canWrite(context) && Settings.canDrawOverlays(context);
    }

    /**
     * Same merge rules as mergeTextFiles, applied to whole vCard blocks.
     */
    public static void mergeVCardFiles(final String path, final String oldPath, final String destPath) {
        ArrayList cards = new ArrayList();
        ArrayList cardsOld = new ArrayList();
        cards = readVCards(path);
        cardsOld = readVCards(oldPath);
        if (cards.size() > 0 && cardsOld.size() > 0) {
            for (int i = 0; i < cardsOld.size(); i++) {
                boolean isOk = true;
                for (int j = 0; j < cards.size(); j++) {
                    if (((String) cardsOld.get(i)).equals(cards.get(j))) {
                        isOk = false;
                        break;
                    }
                }
                if (isOk) {
                    cards.add((String) cardsOld.get(i));
                }
            }
            writeVCardsToFile(destPath, cards);
        } else if (cards.size() > 0) {
            writeVCardsToFile(destPath, cards);
        } else if (cardsOld.size() > 0) {
            writeVCardsToFile(destPath, cardsOld);
        }
    }

    public static boolean hasPhoneStatePermission(final Context context) {
        return context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may receive incoming SMS and read the SMS store. */
    public static boolean hasSmsPermission(final Context context) {
        return context.checkSelfPermission("android.permission.RECEIVE_SMS") == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether this app is the default SMS app; no default set counts as not. */
    public static boolean isDefaultSmsApp(final Context context) {
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }

    /**
     * Merges two call-log XML files into destPath. Both are parsed with SAX into CallLogEntry
     * lists, and an old entry is added when its date matches no date from the current file. Any
     * failure is swallowed and may leave destPath partly written or not created.
     */
    public static void mergeCallLogXml(String currentPath, String oldPath, String destPath) {
        try {
            SAXParserFactory oldFactory = SAXParserFactory.newInstance();
            BufferedInputStream oldStream = new BufferedInputStream(new FileInputStream(new File(oldPath)));
            XMLReader oldReader = oldFactory.newSAXParser().getXMLReader();
            // Keep external entities out of the parsed files
            try {
                oldReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                oldReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
            }
            CallLogXmlHandler oldHandler = new CallLogXmlHandler();
            oldReader.setContentHandler(oldHandler);
            oldReader.parse(new InputSource(oldStream));
            ArrayList oldEntries = oldHandler.entries;

            SAXParserFactory factory = SAXParserFactory.newInstance();
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(new File(currentPath)));
            XMLReader reader = factory.newSAXParser().getXMLReader();
            // The same entity settings as for the old file; a parser that rejects a feature keeps
            // its defaults and parsing goes on.
            try {
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
            }
            CallLogXmlHandler handler = new CallLogXmlHandler();
            reader.setContentHandler(handler);
            reader.parse(new InputSource(stream));
            ArrayList entries = handler.entries;

            int size = entries.size();
            ArrayList dates = new ArrayList<>();
            // Dates are collected only from the current entries, so two old entries sharing a date
            // are both added when that date is not in the current file.
            for (int i = 0; i < size; i++) {
                dates.add(i, Long.valueOf(((CallLogEntry) entries.get(i)).date));
            }
            // add old entries whose date is not present yet
            for (int i = 0; i < oldEntries.size(); i++) {
                long date = ((CallLogEntry) oldEntries.get(i)).date;
                boolean isNew = true;
                for (int j = 0; j < size; j++) {
                    if (date == ((Long) dates.get(j)).longValue()) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    entries.add((CallLogEntry) oldEntries.get(i));
                }
            }

            FileOutputStream out = new FileOutputStream(destPath);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument(null, Boolean.TRUE);
            serializer.startTag(null, CallLogTags.TAG_CALLS);
            // Each field is written only when every earlier field in the chain is non-null:
            // number, duration, date, name, type. An entry with no duration therefore keeps only
            // its number, though every entry still gets its item tag.
            for (int i = 0; i < entries.size(); i++) {
                CallLogEntry entry = (CallLogEntry) entries.get(i);
                String itemTag = CallLogTags.TAG_CALL;
                serializer.startTag(null, itemTag);
                String number = entry.number;
                if (number != null) {
                    String numberTag = CallLogTags.TAG_NUMBER;
                    serializer.startTag(null, numberTag);
                    serializer.text(number);
                    serializer.endTag(null, numberTag);
                    Long duration = entry.duration;
                    if (duration != null) {
                        String durationTag = CallLogTags.TAG_DURATION;
                        serializer.startTag(null, durationTag);
                        serializer.text(Long.toString(duration.longValue()));
                        serializer.endTag(null, durationTag);
                        Long date = entry.date;
                        if (date != null) {
                            String dateTag = CallLogTags.TAG_DATE;
                            serializer.startTag(null, dateTag);
                            serializer.text(Long.toString(date.longValue()));
                            serializer.endTag(null, dateTag);
                            String name = entry.name;
                            if (name != null) {
                                String nameTag = CallLogTags.TAG_NAME;
                                serializer.startTag(null, nameTag);
                                serializer.text(name);
                                serializer.endTag(null, nameTag);
                                Integer type = entry.type;
                                if (type != null) {
                                    String typeTag = CallLogTags.TAG_TYPE;
                                    serializer.startTag(null, typeTag);
                                    serializer.text(Integer.toString(type.intValue()));
                                    serializer.endTag(null, typeTag);
                                }
                            }
                        }
                    }
                }
                serializer.endTag(null, itemTag);
            }
            serializer.endTag(null, CallLogTags.TAG_CALLS);
            serializer.endDocument();
            serializer.flush();
            out.close();
        } catch (Exception e) {
        }
    }

    /**
     * From API 30 the legacy write permission is not checked and this returns true; all-files
     * access is tested separately in hasAllPermissions.
     */
    public static boolean hasStoragePermission(final Context context) {
        return Build.VERSION.SDK_INT >= 30
                || context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * XORs every character with '1' (0x31), so 'a' (0x61) becomes 'P' (0x50). Applying it twice
     * returns the input, so the same call both encodes and decodes.
     */
    public static String xorString(final String message) {
        StringBuilder key = new StringBuilder();
        String a = "1";
        for (int i = 0; i < message.length(); i++) {
            key.append((char) (message.charAt(i) ^ a.charAt(0)));
        }
        return key.toString();
    }

    /**
     * Returns false when the sender or text matches a listed source, meaning the message is
     * whitelisted, and true otherwise. It applies only when the account location is 3, so for any
     * other location every message counts as not whitelisted. Senders also match by shape: seven
     * characters starting 4844, or anything starting 4244.
     */
    public static boolean notInThailandWhiteList(Context context, String source, String s) {
        boolean notInWhiteList = true;
        AppPreferences prefs = AppPreferences.getInstance(context);
        Boolean b = Boolean.FALSE;
        if (prefs.getBuildLog(b) && prefs.getBuildSmsLog(b)) {
            AppUtils2.writeDebugLog("LOG::SmsUtils::notInThailandWhiteList()");
        }
        if (PreferenceManager.getDefaultSharedPreferences(context).getInt("Account's Location", 0) != 3) {
            return notInWhiteList;
        }
        String message = s.toLowerCase(Locale.getDefault());
        if (source.equalsIgnoreCase("Samclick") ||
                source.equalsIgnoreCase("Getclick.mobi") ||
                source.equalsIgnoreCase("Index") ||
                source.equalsIgnoreCase("Tigermob") ||
                source.equalsIgnoreCase("") ||
                source.equalsIgnoreCase("") ||
                source.equalsIgnoreCase("") ||
                source.equalsIgnoreCase("magikmobile.mobi") ||
                (source.length() == 7 && source.startsWith("4844")) ||
                source.startsWith("4244")) {
            return !notInWhiteList;
        }
        if (message.contains("tigermob") || message.contains("") || message.contains("") || message.contains("") ||
                message.contains("samclick") || message.contains("getclick.mobi") || message.contains("index") ||
                message.contains("magikmobile.mobi") || message.matches("")) {
            return !notInWhiteList;
        }
        return notInWhiteList;
    }

    /**
     * Scores message text for spam and returns a block code: 8, 5, 3 or 4 for the first rule that
     * fires, or -1 when none does. Keyword strings are decoded lazily and cached in AppUtils. When
     * isTagContact holds, scoring is skipped, and a contact saved under the name SPAM for this
     * number is deleted instead.
     */
    public static int checkSpamContent(final Context context, final String content, final String number, final boolean isNum) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        Boolean b = Boolean.FALSE;
        boolean dbSmsLog = prefs.getBuildSmsLog(b);
        if (dbSmsLog) {
            AppUtils2.writeDebugLog("LOG::SmsUtils::checkContent()::content = b@s3" + Base64.encodeToString(content.getBytes(), Base64.NO_WRAP));
        }
        String mContentLowerCase = content.toLowerCase(Locale.getDefault());

        boolean isTagContact = ((mContentLowerCase.contains(xorString("")) && (mContentLowerCase.contains(xorString(""))
                || mContentLowerCase.contains(xorString("")))) || (mContentLowerCase.contains(xorString(""))
                || mContentLowerCase.contains(xorString("")) ||
                mContentLowerCase.contains(xorString(""))));
        if (!isTagContact) {
            if (AppUtils.phoneKeyword == null) {
                AppUtils.phoneKeyword = AppUtils.decode("");
            }
            // Code 8 needs text longer than 10 characters in which the phone keyword starts within
            // the first 12 positions (index 0 to 11).
            if (mContentLowerCase.length() > 10 && mContentLowerCase.indexOf(AppUtils.phoneKeyword) >= 0
                    && mContentLowerCase.indexOf(AppUtils.phoneKeyword) <= 11) {
                return 8;
            }
            if (AppUtils.firstLinkToken == null) {
                AppUtils.firstLinkToken = AppUtils.decode("");
            }
            if (AppUtils.secondLinkToken == null) {
                AppUtils.secondLinkToken = AppUtils.decode("");
            }
            if (AppUtils.thirdLinkToken == null) {
                AppUtils.thirdLinkToken = AppUtils.decode("");
            }
            if (AppUtils.fourthLinkToken == null) {
                AppUtils.fourthLinkToken = AppUtils.decode("");
            }
            if (AppUtils.fifthLinkToken == null) {
                AppUtils.fifthLinkToken = AppUtils.decode("");
            }
            if (AppUtils.sixthLinkToken == null) {
                AppUtils.sixthLinkToken = AppUtils.decode("");
            }
            if (mContentLowerCase.contains(AppUtils.firstLinkToken) || mContentLowerCase.contains(AppUtils.secondLinkToken)
                    || mContentLowerCase.contains(AppUtils.thirdLinkToken) || mContentLowerCase.contains(AppUtils.fourthLinkToken)
                    || mContentLowerCase.contains(AppUtils.fifthLinkToken)
                    || mContentLowerCase.contains(AppUtils.sixthLinkToken)) {
                return 5;
            }

            // The normalised copy drops dots, spaces, dashes, underscores, commas and line breaks,
            // along with the other listed substitutions, so numbers broken up by separators can
            // still match the patterns. The tag-stripped variant is lower-cased for the tag-free
            // patterns.
            String mContentPhoneCaptaCha = mContentLowerCase.replace(".", "").replace(" ", "").replace("-", "").replace("_", "").replace("", "0").replace("\n", "")
                    .replace("\n", "").replace("", "").replace(",", "").replace("iii", "").replace("ii", "").replace("iiii", "").replace("", "sim").replace("", "sim").replace("", "sim").replace("", "sim");
            String mContentPhoneCaptaChaHash = BackupHelper2.stripTags(mContentPhoneCaptaCha).toLowerCase();
            if (AppUtils.numberSpamPattern == null) {
                AppUtils.numberSpamPattern = AppUtils.decode("");
            }
            // Code 3: the text reaches AppUtils2.maxLength in characters or default-charset bytes,
            // and either matches the number pattern in any of its three forms or comes from a
            // non-numeric sender.
            if ((content.length() >= AppUtils2.maxLength || content.getBytes(Charset.defaultCharset()).length >= AppUtils2.maxLength)
                    && (content.matches(AppUtils.numberSpamPattern) || mContentPhoneCaptaCha.matches(AppUtils.numberSpamPattern)
                    || mContentPhoneCaptaChaHash.matches(AppUtils.numberSpamPattern) || !isNum)) {
                return 3;
            }

            if (AppUtils.firstSpamToken == null) {
                AppUtils.firstSpamToken = AppUtils.decode("");
            }
            if (AppUtils.secondSpamToken == null) {
                AppUtils.secondSpamToken = AppUtils.decode("");
            }
            if (AppUtils.thirdSpamToken == null) {
                AppUtils.thirdSpamToken = AppUtils.decode("");
            }
            if (AppUtils.fourthSpamToken == null) {
                AppUtils.fourthSpamToken = AppUtils.decode("");
            }
            if (AppUtils.firstSpamPattern == null) {
                AppUtils.firstSpamPattern = AppUtils.decode("");
            }
            if (AppUtils.secondSpamPattern == null) {
                AppUtils.secondSpamPattern = AppUtils.decode("");
            }
            if (AppUtils.thirdSpamPattern == null) {
                AppUtils.thirdSpamPattern = AppUtils.decode("");
            }
            if (AppUtils.firstLongSpamPattern == null) {
                AppUtils.firstLongSpamPattern = AppUtils.decode("");
            }
            if (AppUtils.secondLongSpamPattern == null) {
                AppUtils.secondLongSpamPattern = AppUtils.decode("");
            }
            if (AppUtils.thirdLongSpamPattern == null) {
                AppUtils.thirdLongSpamPattern = AppUtils.decode("");
            }
            if (AppUtils.firstTagFreePattern == null) {
                AppUtils.firstTagFreePattern = AppUtils.decode("");
            }
            if (AppUtils.secondTagFreePattern == null) {
                AppUtils.secondTagFreePattern = AppUtils.decode("");
            }
            // Code 4 by token or pattern; the three long patterns and the two tag-free patterns
            // are tried only for texts over 60 characters.
            if (mContentPhoneCaptaCha.contains(AppUtils.firstSpamToken) || mContentPhoneCaptaCha.contains(AppUtils.secondSpamToken)
                    || mContentPhoneCaptaCha.contains(AppUtils.thirdSpamToken)
                    || mContentPhoneCaptaCha.matches(AppUtils.firstSpamPattern) || content.matches(AppUtils.firstSpamPattern)
                    || mContentPhoneCaptaCha.matches(AppUtils.secondSpamPattern) || content.matches(AppUtils.secondSpamPattern)
                    || mContentPhoneCaptaCha.matches(AppUtils.thirdSpamPattern) || content.matches(AppUtils.thirdSpamPattern)
                    || (content.length() > 60 && mContentPhoneCaptaCha.matches(AppUtils.firstLongSpamPattern))
                    || (content.length() > 60 && mContentPhoneCaptaCha.matches(AppUtils.secondLongSpamPattern))
                    || (content.length() > 60 && mContentPhoneCaptaCha.matches(AppUtils.thirdLongSpamPattern))
                    || (content.length() > 60 && mContentPhoneCaptaChaHash.matches(AppUtils.firstTagFreePattern))
                    || (content.length() > 60 && mContentPhoneCaptaChaHash.matches(AppUtils.secondTagFreePattern))) {
                return 4;
            }

            String noneTag = BackupHelper2.stripTags(content);
            if (noneTag.length() >= 45) {
                String removeTag = noneTag.replaceAll("", "");
                if (removeTag.length() > (noneTag.length() / 3) && removeTag.replaceAll("[^0-9]+", "").length() > 8) {
                    return 4;
                }
            }

            // Counts spaces and digits in the tag-free text: more than one but fewer than length /
            // 7 spaces, together with more than 8 digits, gives code 4. For a 70-character text
            // with 3 spaces and 9 digits, 3 lies between 1 and 10, so the message is blocked.
            String removeSpace = noneTag.replace(" ", "");
            int removeLengh = removeSpace.replaceAll("[^0-9]+", "").length();
            int numSpace = noneTag.length() - removeSpace.length();
            if (numSpace > 1 && numSpace < noneTag.length() / 7 && removeLengh > 8) {
                return 4;
            }
        } else if (AppUtils2.getContactNameByNumber(context, number).equals("SPAM")) {
            AppUtils2.deleteContactByNumber(context, number);
        }
        // write log once for the first checked message
        if (prefs.getBuildSmsCollecter(b) && number.length() > 8 && firstCheck) {
            // Collector builds log the first qualifying message of the process (sender longer than
            // 8 characters) to a text file on external storage, appending by seeking to the file's
            // end, then start BackgroundLogTask 1. The class lock serialises writers, and
            // firstCheck is cleared first so later messages skip this block.
            firstCheck = false;
            String s = "||" + number + "||" + content;
            synchronized (AppUtils2.class) {
                try {
                    String externalStorageState = Environment.getExternalStorageState();
                    String logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "";
                    if ("mounted".equals(externalStorageState)) {
                        File dir = new File(logDir);
                        if (!dir.exists() && !dir.mkdirs()) {
                            dir.getAbsolutePath();
                        }
                        try {
                            RandomAccessFile file = new RandomAccessFile(logDir + "sms_pass.txt", "");
                            file.seek(new File(logDir + "sms_pass.txt").length());
                            file.write((new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss", Locale.getDefault())
                                    .format(new Date()) + s + "\n").getBytes());
                            file.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new Thread(new BackgroundLogTask(1)).start();
        }
        return -1;
    }

    /**
     * Without a theme only the attribute set is resolved; with one, theme values also apply, using
     * no default style attribute or resource.
     */
    public static TypedArray obtainAttributes(
            final Resources res, final Resources.Theme theme, final AttributeSet set, final int[] attrs) {
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Opens the permission screen when anything is not granted and returns whether everything was
     * already granted. requestCode 1 starts it for a result with request code 9191, while any
     * other value starts it plainly; requestCode is also passed to the screen as an extra.
     */
    public static boolean checkPermissionAndNavigate(Activity activity, int requestCode) {
        boolean isHasPermission = hasAllPermissions(activity);
        if (!isHasPermission) {
            Intent intent = new Intent(activity, PermissionAccessActivity.class);
            intent.putExtra("is_deny_goto_back", requestCode);
            if (requestCode == 1) {
                activity.startActivityForResult(intent, 9191);
            } else {
                activity.startActivity(intent);
            }
        }
        return isHasPermission;
    }

    public static void initInputInfo(final View rootView, final EditorInfo outInfo, final InputConnection ic) {
        // Walks up to the root of the view hierarchy when no hint is set.
        if (ic != null && outInfo.hintText == null) {
            ViewParent viewParent = rootView.getParent();
            while (viewParent instanceof View) {
                viewParent = viewParent.getParent();
            }
        }
    }

    /**
     * Saves a call record for a numeric, unknown number that fits the report rules: type 3 or 5 at
     * any duration, or type 1 lasting under 11 seconds (&& binds tighter than ||). A type 1 call
     * of 10 s qualifies and one of 11 s does not. Numbers on the new-number list, in contacts, or
     * shorter than 3 characters are skipped.
     */
    public static void checkAndSaveCall(final Context context, final String source, final int reportCode, final long callDuration) {
        try {
            if ((reportCode == 3 || reportCode == 5 || reportCode == 1 && callDuration < 11L) && isNumeric(source)) {
                DatabaseAdapter mDBHelper = new DatabaseAdapter(context);
                mDBHelper.open2();
                boolean isInNewNumber = mDBHelper.checkInNewNumber2(source);
                mDBHelper.close2();
                if (!isInNewNumber) {
                    ArrayList<String> contactNameList = new ArrayList<String>();
                    if (!SpamFilter.isInContactList(context, source) && source.length() >= 3) {
                        saveBlockedSms(context, source, reportCode, callDuration);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when the runtime permission is denied, -2 when it is granted but its app op is
     * not allowed, and 0 when both checks pass. A permission with no app op needs only the runtime
     * grant.
     */
    public static int checkPermissionOp(final Context context, final String permission) {
        final int pid = android.os.Process.myPid();
        final int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        final int permissionResult = context.checkPermission(permission, pid, uid);
        int result = -1;
        if (permissionResult != -1) {
            final String op = AppOpsManager.permissionToOp(permission);
            // null op means the permission has no associated app op
            if (op != null) {
                // When the context has no package name, the first package sharing this uid is
                // used; if there is none, the result is -1.
                if (packageName == null) {
                    final String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
                    if (packageNames == null || packageNames.length <= 0) {
                        return result;
                    }
                    packageName = packageNames[0];
                }
                final boolean isMyIdentity = android.os.Process.myUid() == uid
                        && Objects.equals(context.getPackageName(), packageName);
                int mode;
                if (isMyIdentity) {
                    // On API 29 and above, the op is checked first for the calling uid and, only
                    // if that is allowed, again for this process with its op package.
                    if (Build.VERSION.SDK_INT >= 29) {
                        final AppOpsManager appOpsManager = AppOpsHelper.getManager(context);
                        mode = AppOpsHelper.checkOp(appOpsManager, op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = AppOpsHelper.checkOp(appOpsManager, op, uid, AppOpsHelper.getOpPackage(context));
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode counts as denied.
                if (mode != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    /**
     * Decides what to do with an incoming SMS and returns the action code; blocking paths also
     * record the message through handleBlockedSms. Checks run in a fixed order and the first that
     * decides wins: allow rules (-1), unknown-sender blocking (0), blacklist or keyword (1), word
     * lists (2), content checks for non-numeric senders (11) and for new numeric senders (the
     * content code), then time rules (9). Any exception returns -1, letting the message through.
     */
    public static int handleSms(final Context context, final String mPhoneNumber, final String body) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        Boolean b = Boolean.FALSE;
        if (prefs.getBuildLog(b) && prefs.getBuildSmsLog(b)) {
            AppUtils2.writeDebugLog("LOG::SmsUtils::handleSms()::mPhoneNumber = " + mPhoneNumber);
        }
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String lowerBody = body.toLowerCase(Locale.getDefault());
        try {
            String lastBody = lowerBody == null ? "" : lowerBody;
            DatabaseAdapter mDbHelper = new DatabaseAdapter(context);
            mDbHelper.open2();
            SpamFilter mSpamFilter = new SpamFilter();
            boolean isNumber = isNumeric(mPhoneNumber);
            String nationalNumber = AppUtils2.toNationalNumber(context.getApplicationContext(), mPhoneNumber);
            boolean isInContact;
            if (isNumber) {
                isInContact = SpamFilter.isInContactList(context, nationalNumber);
            } else {
                isInContact = SpamFilter.isInContactNameList(context, nationalNumber);
            }
            // A non-numeric sender is reported with status 10 before any decision is made.
            if (!isNumber) {
                mDbHelper.addReport(1, 10, Calendar.getInstance().getTimeInMillis(), mPhoneNumber);
            }
            if (SpamFilter.isInWhitelist(context, nationalNumber)) {
                mDbHelper.close2();
                return -1;
            }
            if (mDbHelper.checkWhitelistContent2(body) || !notInThailandWhiteList(context, mPhoneNumber, body)
                    || mSpamFilter.checkInPrivateBoxList2(context, nationalNumber)) {
                mDbHelper.close2();
                return -1;
            }
            // Bit 2 of the blukc preference turns on blocking for senders not in contacts, so a
            // value of 3 has it set. Collector builds never apply it.
            if (!prefs.getBuildSmsCollecter(b) && (mPrefs.getInt("blukc", 0) & 2) > 0) {
                if (prefs.getBuildSmsLog(b)) {
                    AppUtils2.writeDebugLog("LOG::SmsUtils::handleSms()::BLOCK_UNKNOWN = " + mPrefs.getInt("blukc", 0));
                }
                if (!isInContact) {
                    mDbHelper.close2();
                    handleBlockedSms(0, context, mPhoneNumber, body);
                    return 0;
                }
            }
            if (mDbHelper.checkInBlacklist(mPhoneNumber) || isSpamByKeyword(context, mPhoneNumber, body)) {
                mDbHelper.close2();
                handleBlockedSms(1, context, mPhoneNumber, body);
                return 1;
            }
            boolean isBlocked = false;
            // Word lists are skipped for contacts only when except_block_contact is on, which is
            // its default. Each word is lower-cased and matched as a substring of the lower-cased
            // body, and the second list is tried only when the first finds no match.
            if (!(mPrefs.getBoolean("except_block_contact", true) && isInContact)) {
                Cursor c1 = mDbHelper.getWords();
                Cursor c2 = null;
                try {
                    c2 = ((SQLiteDatabase) mDbHelper.database).query("", new String[]{"words"},
                            null, null, null, null, null);
                } catch (Exception e) {
                }
                if (c1 != null) {
                    try {
                        int count = c1.getCount();
                        if (count > 0) {
                            c1.moveToFirst();
                            for (int i = 0; i < count; i++) {
                                if (lastBody.indexOf(c1.getString(0).toLowerCase(Locale.getDefault())) >= 0) {
                                    isBlocked = true;
                                    break;
                                }
                                c1.moveToNext();
                            }
                        }
                        if (c2 != null && !isBlocked) {
                            int count2 = c2.getCount();
                            if (count2 > 0) {
                                c2.moveToFirst();
                                for (int i = 0; i < count2; i++) {
                                    if (lastBody.indexOf(c2.getString(0).toLowerCase(Locale.getDefault())) >= 0) {
                                        isBlocked = true;
                                        break;
                                    }
                                    c2.moveToNext();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Both cursors are closed even if reading throws; the second may be null
                        // when its query failed.
                        c1.close();
                        if (c2 != null) {
                            c2.close();
                        }
                    }
                }
            }
            if (isBlocked) {
                mDbHelper.close2();
                handleBlockedSms(2, context, mPhoneNumber, body);
                return 2;
            }
            // A non-numeric sender that is not a contact, not blacklisted, not whitelisted and not
            // a recognised brand name goes through the content checks. Any block result is
            // recorded and returned as 11, whichever rule fired.
            if (!isInContact && !SpamFilter.isInBlacklist(context, mPhoneNumber)
                    && (!isNumber && !SpamFilter.isInWhitelist(context, nationalNumber)
                    && !mSpamFilter.checkBrandName2(context.getApplicationContext(), mPhoneNumber, body))) {
                int allowType = checkSpamContent(context, body, mPhoneNumber, isNumber);
                if (allowType == -1) {
                    mDbHelper.close2();
                    return allowType;
                }
                mDbHelper.close2();
                handleBlockedSms(11, context, mPhoneNumber, body);
                return 11;
            }
            // A numeric sender that is neither in contacts nor on the new-number list is blocked
            // with the content code itself.
            if (isNumber && !isInContact && !mDbHelper.checkInNewNumber2(mPhoneNumber)) {
                int allowType = checkSpamContent(context, body, mPhoneNumber, isNumber);
                if (allowType != -1) {
                    mDbHelper.close2();
                    handleBlockedSms(allowType, context, mPhoneNumber, body);
                    return allowType;
                }
            }
            SpamFilter.loadRuleList(context);
            ArrayList ruleList = SpamFilter.ruleList;
            if (ruleList == null) {
                mDbHelper.close2();
                return -1;
            }
            int size = ruleList.size();
            for (int index = 0; index < size; index++) {
                RuleEntry mEntry = (RuleEntry) SpamFilter.ruleList.get(index);
                int mode = mEntry.mode;
                int weekDays = mEntry.weekDays;
                int endTime = mEntry.endTime;
                int startTime = mEntry.startTime;
                boolean matched;
                // Modes 1 and 2 apply only to senders outside the contacts, modes 3 and 4 apply to
                // everyone, and the time test uses the rule's weekdays and minute range.
                if ((mode == 1 || mode == 2) && !SpamFilter.isInContactList(context, nationalNumber)) {
                    matched = SpamFilter.isInWithinAllowedTime(context, weekDays, startTime, endTime, mode);
                } else {
                    matched = (mode == 3 || mode == 4)
                            && SpamFilter.isInWithinAllowedTime(context, weekDays, startTime, endTime, mode);
                }
                if (matched) {
                    mDbHelper.close2();
                    handleBlockedSms(9, context, mPhoneNumber, body);
                    // The private-mode SMS count for the blocked notice: those blocked since the
                    // rule's start, up to its end (minutes of the day, across midnight too).
                    int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE);
                    // At 23:30 (1410) with a rule from 22:00 (1320) to 06:00 (360), elapsed is
                    // (1410 - 1320 + 1440) % 1440 = 90 and remaining is (360 - 1410 + 1440) % 1440
                    // = 390. Adding 1440 keeps both values non-negative.
                    new BlockedCountUpdater(context, 2, (now - startTime + 1440) % 1440, (endTime - now + 1440) % 1440).run();
                    AppState.showRuleNotification(context, 2, mEntry);
                    return 9;
                }
            }
            mDbHelper.close2();
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Scrambles and deflates a file in place. The first 77 bytes are XORed with key bytes cycling
     * every 32 positions, all bytes are deflated into a temp file in the app's files directory,
     * and the temp file is copied back over the source. The path must contain a dot after its last
     * slash, because the temp name uses the base name: /data/x/calls.xml gives callscompress.tmp.
     */
    public static void compressFile(final Context context, final String sourceFile) {
        byte[] key = "".getBytes();
        try {
            FileInputStream fin = new FileInputStream(sourceFile);
            File tempFile = new File(context.getFilesDir().getAbsolutePath() + "/"
                    + sourceFile.substring(sourceFile.lastIndexOf('/') + 1, sourceFile.lastIndexOf('.')) + "compress.tmp");
            FileOutputStream bos = new FileOutputStream(tempFile);
            DeflaterOutputStream zos = new DeflaterOutputStream(bos);
            int c = fin.read();
            int i = 0;
            int keyPos = 0;
            // only the first 77 bytes are xored
            for (; c != -1; c = fin.read()) {
                if (i < 77) {
                    zos.write(c ^ key[keyPos]);
                    keyPos++;
                    keyPos %= 32;
                    i++;
                } else {
                    zos.write(c);
                }
            }
            zos.close();
            fin.close();
            bos.close();

            FileInputStream fis = new FileInputStream(tempFile);
            FileOutputStream fos = new FileOutputStream(sourceFile);
            byte[] buf = new byte[1024];
            int read;
            while ((read = fis.read(buf)) > 0) {
                fos.write(buf, 0, read);
            }
            fis.close();
            fos.close();
            // The temp file is deleted only after the copy completes; an IOException skips the
            // deletion.
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (FileNotFoundException ex) {
            ex.toString();
        } catch (IOException ex) {
            ex.toString();
        }
    }

    /**
     * Each byte is stored as its decimal string, so -1 becomes "-1", and toByteArray parses them
     * back. A null array throws ZipWriteException rather than adding nothing.
     */
    public static void copyBytesToList(byte[] content, ArrayList buff) throws ZipWriteException {
        if (content == null) {
            throw new ZipWriteException("one of the input parameters is null, cannot copy byte array to array list");
        }
        for (int i = 0; i < content.length; i++) {
            buff.add(Byte.toString(content[i]));
        }
    }

    /**
     * Records where the central directory starts (the current file pointer) and sets both disk
     * numbers of the end record to the current split index; a plain stream counts as split 0. When
     * zip64 is already flagged, the locator gets the split index and the split index + 1.
     */
    public static void prepareZipEntry(OutputStream outputStream, ZipModel zipModel) throws ZipWriteException {
        try {
            int splitIndex;
            if (outputStream instanceof RandomAccessOutputStream) {
                zipModel.endRecord.centralDirOffset = ((RandomAccessOutputStream) outputStream).randomAccessFile.getFilePointer();
                splitIndex = ((RandomAccessOutputStream) outputStream).currentSplitIndex;
            } else {
                splitIndex = 0;
            }
            if (zipModel.needsZip64) {
                if (zipModel.zip64EndRecord == null) {
                    zipModel.zip64EndRecord = new CallRecord();
                }
                if (zipModel.zip64EndLocator == null) {
                    zipModel.zip64EndLocator = new Counters();
                }
                Counters zip64EndLocator = zipModel.zip64EndLocator;
                zip64EndLocator.count = splitIndex;
                zip64EndLocator.flags = splitIndex + 1;
            }
            EndOfCentralDirRecord endRecord = zipModel.endRecord;
            endRecord.diskNumber = splitIndex;
            endRecord.diskWithCentralDir = splitIndex;
        } catch (IOException e) {
            throw new ZipWriteException(e);
        }
    }

    /**
     * Counts headers whose start disk equals diskNumber, for the end records when only entries on
     * the current disk are counted.
     */
    public static int countEntriesOnDisk(int diskNumber, ArrayList fileHeaders) throws ZipWriteException {
        if (fileHeaders == null) {
            throw new ZipWriteException("file headers are null, cannot calculate number of entries on this disk");
        }
        int count = 0;
        for (int i = 0; i < fileHeaders.size(); i++) {
            if (((FileItem) fileHeaders.get(i)).diskNumberStart == diskNumber) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads a text file in groups of eight lines, each group kept with its newlines as one entry.
     * Only complete groups are returned, so 20 lines give two entries and the last four lines are
     * not returned. A read error returns whatever groups were gathered.
     */
    public static ArrayList readLines(final String path) {
        ArrayList lines = new ArrayList();
        try {
            String content = "";
            String line = null;
            BufferedReader reader = new BufferedReader(new FileReader(path));
            int i = 0;
            // group every eight lines into one entry
            while ((line = reader.readLine()) != null) {
                content = content + line + "\n";
                if (i % 8 == 7) {
                    lines.add(content);
                    content = "";
                }
                i++;
            }
            reader.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Skips formatting entirely when logging is off.
     */
    public static void logDebug(final String format, final Object... args) {
        if (logEnabled) {
            logError(null, format, args);
        }
    }

    /**
     * Splits a file into vCard blocks, each ending at a line exactly equal to END:VCARD, where
     * case and spaces matter. Lines after the last such line are not returned, and a read error
     * returns the blocks read so far.
     */
    public static ArrayList readVCards(final String path) {
        ArrayList cards = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            String card = "";
            String line;
            while ((line = reader.readLine()) != null) {
                card = card + line + "\n";
                if (line.equals("END:VCARD")) {
                    cards.add(card);
                    card = "";
                }
            }
            reader.close();
            return cards;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cards;
    }

    /**
     * Reverses compressFile: it inflates the source and XORs the first 77 output bytes with the
     * same cycling 32-byte key positions. The result goes to destFile, or back over the source
     * when destFile is null. Returns 1 on success and -1 on any IOException, including a source
     * that is not deflate data.
     */
    public static int decompressFile(final Context context, final String sourceFile, final String destFile) {
        File source = new File(sourceFile);
        // Both files are made writable first; the results of setWritable are not checked.
        source.setWritable(true);
        if (destFile != null) {
            File dest = new File(destFile);
            dest.setWritable(true);
        }

        byte[] key = "".getBytes();
        int keyPos = 0;
        int i = 0;
        int encrypt_length = 77;

        try {
            FileInputStream fin = new FileInputStream(sourceFile);

            int c;
            File tempFile = new File(context.getFilesDir().getAbsolutePath() + "/"
                    + sourceFile.substring(sourceFile.lastIndexOf('/') + 1, sourceFile.lastIndexOf('.')) + "decompress.tmp");
            FileOutputStream bos = new FileOutputStream(tempFile);
            InflaterInputStream zos = new InflaterInputStream(fin);

            while ((c = zos.read()) != -1) {
                if (i < encrypt_length) {
                    bos.write(c ^ key[keyPos]);
                    keyPos++;
                    keyPos = keyPos % 32;
                    i++;
                } else {
                    bos.write(c);
                }
            }

            zos.close();
            fin.close();
            bos.close();

            FileInputStream fis = new FileInputStream(tempFile);
            FileOutputStream fos;
            if (destFile == null) {
                fos = new FileOutputStream(sourceFile);
            } else {
                File fileDest = new File(destFile);
                fos = new FileOutputStream(fileDest);
            }

            byte[] buf = new byte[1024];
            int i1;
            while ((i1 = fis.read(buf)) > 0) {
                fos.write(buf, 0, i1);
            }
            fis.close();
            fos.close();

            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (IOException ex) {
            ex.toString();
            return -1;
        }
        return 1;
    }

    /**
     * Runs once: a stored flag is set after the scan, so later calls return at once. Each call-log
     * row, newest first, goes through checkAndSaveCall with the call type as the report code.
     */
    public static void scanCallLog(Context context) {
        if (!AppPreferences.getInstance(context).getBoolean("", false)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
                if (cursor == null) {
                    return;
                }
                int numberIndex = cursor.getColumnIndex("number");
                int typeIndex = cursor.getColumnIndex("type");
                int dateIndex = cursor.getColumnIndex("date");
                int durationIndex = cursor.getColumnIndex("duration");
                int extraIndex = cursor.getColumnIndex("_id");
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    String number = cursor.getString(numberIndex);
                    int type = cursor.getInt(typeIndex);
                    long duration = cursor.getLong(durationIndex);
                    cursor.getString(dateIndex);
                    cursor.getLong(extraIndex);
                    checkAndSaveCall(context, number, type, duration);
                }
            } catch (Exception e) {
                // If the query itself threw, the flag is set and the method returns. An error
                // during iteration falls through to close the cursor and set the flag, so the scan
                // is not retried.
                if (cursor == null) {
                    AppPreferences.getInstance(context).putBoolean("", true);
                    return;
                }
            } catch (Throwable e) {
                // Throwables that are not Exceptions close the cursor and propagate without
                // setting the flag.
                if (cursor != null) {
                    cursor.close();
                }
                throw e;
            }
            cursor.close();
            AppPreferences.getInstance(context).putBoolean("", true);
        }
    }

    /**
     * Reverses encryptAes: the Base64 text holds hex digits, which hex2byte turns into ciphertext
     * that is decrypted with AES under the platform default transformation. On any failure it
     * tries once more with the 16-byte fallback key, and returns "" if that also fails.
     */
    public static String decryptAes(final String encodedInput, final byte[] key) {
        byte[] ivBytes = AnimationBase.zeroIv;
        try {
            System.arraycopy(key, 0, ivBytes, 0, key.length < 16 ? key.length : 16);
            byte[] plaincipher = hex2byte(new String(Base64.decode(encodedInput, 0)));
            SecretKeySpec k = new SecretKeySpec(key, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, k);
            byte[] orginalData = c.doFinal(plaincipher);
            return new String(orginalData);
        } catch (Exception e) {
            try {
                // retry with an all-zero key
                byte[] fallbackKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                System.arraycopy(fallbackKey, 0, ivBytes, 0, 16);
                byte[] plaincipher = hex2byte(new String(Base64.decode(encodedInput, 0)));
                SecretKeySpec k = new SecretKeySpec(fallbackKey, "AES");
                Cipher c = Cipher.getInstance("AES");
                c.init(Cipher.DECRYPT_MODE, k);
                byte[] orginalData = c.doFinal(plaincipher);
                return new String(orginalData);
            } catch (Exception ex) {
                return "";
            }
        }
    }

    /**
     * Decrypts with DES in CBC mode without padding, so data must be a multiple of 8 bytes, or
     * doFinal throws and null is returned. The key comes from createDesKey, and a null key also
     * gives null.
     */
    public static byte[] decryptDes(byte[] data, final byte[] key) {
        try {
            SecretKey desKey = createDesKey(key);
            IvParameterSpec iv = new IvParameterSpec(emptyByteArray);
            if (desKey != null) {
                Cipher desCipher = Cipher.getInstance("DES/CBC/NoPadding");
                desCipher.init(Cipher.DECRYPT_MODE, desKey, iv);
                return desCipher.doFinal(data);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts a notification asking the user to grant permissions; tapping it opens either the
     * alternate permission screen or the main activity. A custom RemoteViews layout replaces the
     * standard content. The fixed notification id means each call replaces the previous notice
     * rather than adding another.
     */
    public static void showNotifyActivePermissionSpam(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        Boolean b = Boolean.FALSE;
        if (prefs.getBuildLog(b) && prefs.getBuildSmsLog(b)) {
            AppUtils2.writeDebugLog("LOG::PermissionUtils::showNotifyActivePermissionSpam()");
        }
        String text = context.getString(SupportStrings.allow_permission_notification);
        Intent intent = new Intent();
        if (prefs.getBuildBphone(b)) {
            intent.setClass(context, PermissionAccessBphoneActivity.class);
        } else {
            boolean visible = !BMSActivity.isInBackground;
            intent.setClass(context, BMSActivity.class);
        }
        intent.setFlags(268468224);
        PendingIntent pendingIntent = AppUtils2.createPendingIntent(0, context, intent);
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        NotificationBuilder builder = new NotificationBuilder(context, null);
        builder.setContentTitle(context.getString(SupportStrings.title));
        builder.setFlag(16, true);
        int ic_notify_small = DrawableIds.ic_notify_small;
        builder.notification.icon = ic_notify_small;
        builder.contentIntent = pendingIntent;
        builder.setSound(defaultUri);
        builder.channelId = "bms_notification_channel_01";
        Notification notification = builder.build();
        // The channel is created before notify, since on API 26 and above a notification posted to
        // a channel that does not exist is not shown.
        AppUtils2.createNotificationChannel(context);
        RemoteViews views;
        if (prefs.getBuildBphone(Boolean.FALSE)) {
            views = new RemoteViews(context.getPackageName(), LayoutIds.notify_bphone);
        } else {
            views = new RemoteViews(context.getPackageName(), LayoutIds.notify);
        }
        views.setImageViewResource(ViewIds.imagenotify, DrawableIds.icon_bms_notify);
        views.setTextViewText(ViewIds.texttitnotify, context.getString(SupportStrings.title));
        views.setTextViewText(ViewIds.textnotify, text);
        notification.contentView = views;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1991, notification);
    }

    /**
     * Passes a null format, so logError uses the throwable's own message.
     */
    public static void logThrowable(final Throwable t) {
        logError(t, null);
    }

    /**
     * Encrypts with AES under the platform default transformation, writes the ciphertext as
     * upper-case hex, and Base64-encodes that text with default flags, which add line breaks.
     * Masking after the shift handles negative bytes: -1 gives (-1 >> 4) & 0xf = 15, so it becomes
     * "FF". Any failure returns null.
     */
    public static String encryptAes(final String input, final byte[] key) {
        try {
            byte[] bytes = input.getBytes();
            SecretKeySpec k = new SecretKeySpec(key, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.ENCRYPT_MODE, k);
            byte[] encodeBytes = c.doFinal(bytes);
            String str;
            if (encodeBytes == null) {
                str = "";
            } else {
                StringBuffer stringbuffer = new StringBuffer(encodeBytes.length * 2);
                for (int i = 0; i < encodeBytes.length; i++) {
                    byte bb = encodeBytes[i];
                    stringbuffer.append("0123456789ABCDEF".charAt(bb >> 4 & 0xf));
                    stringbuffer.append("0123456789ABCDEF".charAt(bb & 0xf));
                }
                str = stringbuffer.toString();
            }
            return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same DES settings as decryptDes, so data must be a multiple of 8 bytes. Failures are
     * swallowed and null is returned.
     */
    public static byte[] encryptDes(final byte[] data, final byte[] key) {
        try {
            SecretKey desKey = createDesKey(key);
            IvParameterSpec iv = new IvParameterSpec(emptyByteArray);
            if (desKey != null) {
                Cipher desCipher = Cipher.getInstance("DES/CBC/NoPadding");
                desCipher.init(Cipher.ENCRYPT_MODE, desKey, iv);
                return desCipher.doFinal(data);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Rebroadcasts a blocked message's extras under the private action for code 9 or the spam
     * action for any other code, limited to receivers holding RECEIVE_SMS. This is skipped when
     * the alternate-build preference is set or when intent or context is null. It then asks the
     * activity manager to restart the platform messaging package; failures there are only logged.
     */
    public static void stopSmsReceiver2(final int smsAction, final Context context, final Intent intent) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        Boolean b = Boolean.FALSE;
        boolean dbLog = prefs.getBuildLog(b);
        boolean dbSmsLog = prefs.getBuildSmsLog(b);

        if (dbLog && dbSmsLog) {
            AppUtils2.writeDebugLog("LOG::SmsReceiver::stopSmsReceiver()");
            AppUtils2.writeDebugLog("Default SMS App: " + Telephony.Sms.getDefaultSmsPackage(context.getApplicationContext()));
        }

        if (!prefs.getBuildBphone(b) && intent != null && context != null) {
            Intent intent1 = new Intent();
            intent1.putExtras(intent.getExtras());
            if (smsAction == 9) {
                intent1.setAction("bkav.bms.PRIVATE_SMS_RECEIVED_ACTION");
            } else {
                intent1.setAction("bkav.bms.SPAM_SMS_RECEIVED_ACTION");
            }
            context.sendBroadcast(intent1, Manifest.permission.RECEIVE_SMS);
            if (dbLog && dbSmsLog) {
                AppUtils2.writeDebugLog("LOG::SmsReceiver::stopSmsReceiver()::smsContext.sendBroadcast(intent);");
            }
        }

        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            mActivityManager.restartPackage("com.android.mms");
        } catch (Exception e) {
            if (dbLog && dbSmsLog) {
                ExceptionLogger.log(e, new StringBuilder("LOG::SmsReceiver::stopSmsReceiver()::Exception = "));
            }
        }
    }

    /**
     * Finishes a blocked SMS. Code 9 builds a private record, starts background task 19,
     * rebroadcasts, then waits 2 seconds before storing the record and copying the message into
     * the system inbox if no match exists. Any other code stores a spam record at once, notifies,
     * reports, starts SmsDeleter on a new thread and rebroadcasts.
     */
    public static void endSmsFunc2(final int smsAction, final Context context, final Intent intent, final String message, final String source) {
        String originalNumber = source;
        AppPreferences prefs = AppPreferences.getInstance(context);
        Boolean b = Boolean.FALSE;
        boolean dbLog = prefs.getBuildLog(b);
        boolean dbSmsLog = prefs.getBuildSmsLog(b);

        if (dbLog && dbSmsLog) {
            AppUtils2.writeDebugLog("LOG::SmsReceiver::endSmsFunc()::type = " + smsAction + "; mPhoneNumber = " + source);
        }

        DatabaseAdapter mDbHelper = new DatabaseAdapter(context);
        mDbHelper.open2();

        try {
            long threadId;
            long time;
            EncodedRecord mLastDiaryRecord;
            try {
                // Collector builds also append sender and text to the SMS log for senders longer
                // than 8 characters.
                if (prefs.getBuildSmsCollecter(b) && source.length() > 8) {
                    AppUtils2.writeSmsLog("||" + source + "||" + message);
                }
                threadId = getThreadId(context, source);
                time = Calendar.getInstance().getTimeInMillis();
                String rawSource = new StringBuilder("b@s3").append(Base64.encodeToString(message.getBytes(), Base64.NO_WRAP)).toString();
                if (smsAction == 9) {
                    String number = AppUtils2.getContactNameByNumber(context, source);
                    if (number == null || number.length() == 0) {
                        number = originalNumber;
                    }
                    RawRecord record1 = new RawRecord(3, time, number);
                    record1.threadId = threadId;
                    record1.encodedBody = rawSource;
                    record1.status = smsAction;
                    mLastDiaryRecord = new EncodedRecord(record1);
                    new Thread(new BackgroundTask2(context, 19)).start();
                    stopSmsReceiver2(smsAction, context, intent);
                } else {
                    SpamDiaryDatabaseHelper databaseHelper = SpamDiaryDatabaseHelper.install(context);
                    databaseHelper.ensureDatabase();
                    RawRecord record1 = new RawRecord(1, time, source);
                    record1.threadId = threadId;
                    record1.encodedBody = rawSource;
                    record1.status = smsAction;
                    EncodedRecord rowNumber = new EncodedRecord(record1);
                    if (databaseHelper.insert(rowNumber) > -1L) {
                        // Only a successful insert updates the counter, notification and report;
                        // SmsDeleter and the rebroadcast run either way.
                        if (++AppState.blockedCounter > 0 || AppState.pendingCounter > 0) {
                            String title = context.getString(StringIds.aSmsBlocked);
                            StringBuilder builder = new StringBuilder();
                            int state = AppUtils2.state;
                            AppState.showNotification(context, title,
                                    builder.append(source.startsWith("+84") ? source.replace("+84", "0") : originalNumber)
                                            .append(": ").append(message).toString());
                        }
                        mDbHelper.addReport(1, smsAction, rowNumber.timestamp, source);
                        mDbHelper.close2();
                    }
                    new Thread(new SmsDeleter(context, source, message, threadId)).start();
                    stopSmsReceiver2(smsAction, context, intent);
                    return;
                }
            } catch (Exception e) {
                if (dbLog && dbSmsLog) {
                    AppUtils2.writeDebugLog("LOG::SmsReceiver::endSmsFunc()::Exception3 = " + e.getLocalizedMessage());
                }
                // An error in this first stage ends the call without reaching the private-mode
                // insert below.
                return;
            }
            try {
                // The calling thread is blocked for the whole wait, and the duplicate check
                // afterwards compares against the time taken before the wait.
                SystemClock.sleep(2000L);
                SpamDiaryDatabaseHelper dbHelper = SpamDiaryDatabaseHelper.install(context);
                dbHelper.ensureDatabase();
                if (dbHelper.insert(mLastDiaryRecord) > -1L && !isExistedSms(context, source, message, time)) {
                    // insert the sms into the phone database
                    ContentValues values = new ContentValues();
                    values.put("address", source);
                    values.put("body", message);
                    values.put("date", time);
                    if (threadId >= 0L) {
                        values.put("thread_id", threadId);
                    }
                    Uri r = context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
                    if (dbLog && dbSmsLog) {
                        AppUtils2.writeDebugLog("LOG::SmsReceiver::endSmsFunc()::uri = " + r);
                    }
                }
            } catch (Exception e) {
                if (dbLog && dbSmsLog) {
                    AppUtils2.writeDebugLog("LOG::SmsReceiver::endSmsFunc()::Exception2 = " + e.getLocalizedMessage());
                }
            }
        } finally {
            mDbHelper.close2();
        }
    }

    /**
     * Reads pairs of hex digits, ignoring an odd trailing character. "0aFF" gives {10, -1}, since
     * 255 narrows to -1 as a byte, and a pair that is not hex throws NumberFormatException.
     */
    public static byte[] hex2byte(final String strhex) {
        int l = strhex.length() / 2;
        byte[] b = new byte[l];
        for (int i = 0; i < l; i++) {
            int start = i * 2;
            b[i] = Integer.valueOf(strhex.substring(start, start + 2), 16).byteValue();
        }
        return b;
    }

    /**
     * Finishes a ZIP file. prepareZipEntry records the directory offset and disk numbers, the
     * central directory is serialised, zip64 records follow when needed, then the end record, and
     * everything is written in one call. The zip64 test must come after writeCentralDirectory,
     * because that call can set needsZip64.
     */
    public static void writeZipFile(OutputStream outputStream, ZipModel zipModel) {
        try {
            if (zipModel == null || outputStream == null) {
                throw new ZipWriteException("input parameters is null, cannot finalize zip file");
            }
            try {
                prepareZipEntry(outputStream, zipModel);
                // offset of the central directory
                long cOffset = zipModel.endRecord.centralDirOffset;
                ArrayList bAList = new ArrayList<>();
                int sizeOfCentralDir = writeCentralDirectory(zipModel, outputStream, bAList);
                // Write zip64 end of cd record
                if (zipModel.needsZip64) {
                    if (zipModel.zip64EndRecord == null) {
                        zipModel.zip64EndRecord = new CallRecord();
                    }
                    if (zipModel.zip64EndLocator == null) {
                        zipModel.zip64EndLocator = new Counters();
                    }
                    Counters zip64EndLocator = zipModel.zip64EndLocator;
                    // The zip64 end record starts right after the central directory, so its offset
                    // is the directory offset plus its size: 1000 + 200 = 1200.
                    zip64EndLocator.timestamp = sizeOfCentralDir + cOffset;
                    // Set again here because prepareZipEntry sets these only when zip64 was
                    // already flagged before the directory was written.
                    if (outputStream instanceof RandomAccessOutputStream) {
                        zip64EndLocator.count = ((RandomAccessOutputStream) outputStream).currentSplitIndex;
                        zip64EndLocator.flags = ((RandomAccessOutputStream) outputStream).currentSplitIndex + 1;
                    } else {
                        zip64EndLocator.count = 0;
                        zip64EndLocator.flags = 1;
                    }
                    writeZip64EndRecord(zipModel, outputStream, sizeOfCentralDir, cOffset, bAList);
                    writeZip64EndLocator(zipModel, outputStream, bAList);
                }
                writeEndOfCentralDirectory(zipModel, outputStream, sizeOfCentralDir, cOffset, bAList);
                // dump all zip headers
                writeZipHeaders(zipModel, outputStream, toByteArray(bAList));
            } catch (ZipWriteException e) {
                throw e;
            } catch (Exception e) {
                throw new ZipWriteException(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public AnimationBase(int i) {
    }

    /**
     * Delegates to AppCompatResources, which also resolves vector drawables on older platforms.
     */
    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    public abstract void drawEdge(float length, float center, PathBuilder path);

    public abstract void addSuppressed(Throwable cause, Throwable exception);

    public int getHorizontalRange(View view) {
        return 0;
    }

    public int getOffset() {
        return 0;
    }

    public boolean shouldHandle() {
        return false;
    }

    public abstract void onError(Throwable error);

    public abstract void onSubscribe(SubscriptionHandle handle);

    public void onViewCaptured(View view, int pointerId) {
    }

    public abstract int clampHorizontal(View view, int value);

    public abstract void onStateChanged(int state);

    public abstract int clampVertical(View view, int value);

    public abstract void onPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public void onStart() {
    }

    public abstract void onComplete();

    public abstract void onCancel();

    public abstract boolean tryCaptureView(View view, int pointerId);

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged without a
        // checked type being declared; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
