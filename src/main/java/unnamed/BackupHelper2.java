package unnamed;

import android.Manifest;
import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared pieces of the backup, the scanners and the merged library code: the backup lock and
 * flags, little-endian writes of zip headers, the header checks of the file scan, the attribute
 * lists of animator XML, and the steps that start a coroutine.
 */
public final class BackupHelper2 {
    private BackupHelper2() {
    }

    /** Held by the backup agent and by every writer of the backed-up files. */
    public static final Object lock = ApiUrls.backupLock;
    /** Private messages are being deleted while a restore runs. */
    public static boolean isDeletingMessages;
    /** The default SMS app is being handed back after a restore. */
    public static boolean restoreInProgress;

    /** Attributes of an animator element, in the order the parser indexes them. */
    public static final int[] ANIMATOR = {
            android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startOffset,
            android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom,
            android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] PROPERTY_ANIMATOR = {
            android.R.attr.propertyName, android.R.attr.pathData, android.R.attr.propertyXName,
            android.R.attr.propertyYName};
    public static final int[] ANIMATOR_SET = {android.R.attr.ordering};
    public static final int[] PROPERTY_VALUES_HOLDER = {
            android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType,
            android.R.attr.propertyName};
    public static final int[] KEYFRAME = {
            android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType,
            android.R.attr.fraction};

    /** The permissions whose requests the app scan records as flags, in flag order. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE};

    /**
     * Signature hashes of apps trusted without a lookup: 51 slots for apps, 3 for themes, the
     * sizes the whitelist check walks. No list ships with this code, so the slots are empty and
     * every app goes through the whitelist database.
     */
    public static final String[] SIGNATURE_HASHES = new String[51];
    public static final String[] THEME_SIGNATURE_HASHES = new String[3];

    static {
        java.util.Arrays.fill(SIGNATURE_HASHES, "");
        java.util.Arrays.fill(THEME_SIGNATURE_HASHES, "");
    }

    /**
     * The URL starts and endings of a WAP push service indication (WBXML tokens 0x0B-0x0F and
     * 0x85-0x88).
     */
    public static final String[] prefixTable = {"", "http://", "http://www.", "https://", "https://www."};
    public static final String[] suffixTable = {".com/", ".edu/", ".net/", ".org/"};

    // ---------------------------------------------------------------- backup

    /** Writes the backed-up files (lists, reports, diary, time rules) from their stores. */
    public static void backupData(Context context) {
        ApiUrls.backupWhiteBlackList(context);
        ApiUrls.backupWhiteList(context);
        ApiUrls.backupWhiteOutList(context);
        ApiUrls.backupTimeLimited(context);
        ApiUrls.backupReportSpam(context);
        ApiUrls.backupSpamDiary(context);
    }

    /**
     * After a time rule changed: stores the number of time rules in the rule store again, as a
     * copy of the rules from the anti-spam app does.
     */
    public static void refreshRules(Context context) {
        DatabaseAdapter db = new DatabaseAdapter(context);
        db.open2();
        FilterSettings.getInstance(context).setRuleCount(db.countTimesBlock());
        db.close2();
    }

    // ---------------------------------------------------------------- little-endian writes

    public static void putShort(byte[] buffer, short value) {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
    }

    public static void putInt(byte[] buffer, int value) {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
        buffer[2] = (byte) (value >> 16);
        buffer[3] = (byte) (value >> 24);
    }

    public static void putLong(byte[] buffer, long value) {
        for (int i = 0; i < 8; i++) {
            buffer[i] = (byte) (value >> (8 * i));
        }
    }

    /**
     * The index of value among the first size entries of the ascending array, or the bitwise
     * complement of the index it would go at.
     */
    public static int binarySearch(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    // ---------------------------------------------------------------- file scan

    /** A Windows executable ("MZ" header): on a phone it only carries PC malware. */
    public static boolean isInfectedHeader(String path, byte[] header) {
        return header != null && header.length >= 2 && header[0] == 'M' && header[1] == 'Z';
    }

    public static boolean isApkHeader(String path, byte[] header) {
        return isInfectedHeader(path, header);
    }

    /** The text without HTML-like tags. */
    public static String stripTags(String text) {
        return text.replaceAll("<[^>]*>", "");
    }

    // ---------------------------------------------------------------- views and threads

    /** Redraws the password toggle of a text field after the text's visibility changed. */
    public static void refreshIconState(TextInputLayout layout, Object toggle, Object state) {
        layout.refreshDrawableState();
    }

    /** A pool of the given size whose threads run at the given priority, first in first out. */
    public static ThreadPoolExecutor createExecutor(int poolSize, final int priority, int queueType) {
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new java.util.concurrent.ThreadFactory() {
                    private int count;

                    @Override
                    public synchronized Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable, "uil-pool-" + (++count));
                        thread.setPriority(priority);
                        return thread;
                    }
                });
    }

    // ---------------------------------------------------------------- coroutine start

    /** A suspending block has to be present to be run. */
    public static void ensureFunction(SuspendBlock block) {
        if (block == null) {
            throw new NullPointerException("coroutine block");
        }
    }

    /**
     * The first step of a coroutine: when resumed it runs the block for the receiver and hands
     * the block's result (or failure) to the completion, unless the block suspended.
     */
    public static BaseCoroutine createUnintercepted(final SuspendBlock block, final Object receiver,
                                                    final BaseCoroutine completion) {
        ensureFunction(block);
        return new BaseCoroutine(completion.context) {
            @Override
            public void resumeWith(Object ignored) {
                Object result;
                try {
                    result = block.invoke(receiver, completion);
                } catch (Throwable e) {
                    completion.resumeWith(new FailureHolder(e));
                    return;
                }
                if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                    completion.resumeWith(result);
                }
            }
        };
    }

    /** The step made to resume on its context's dispatcher, when the context has one. */
    public static BaseCoroutine intercepted(final BaseCoroutine step) {
        Object dispatcher = step.context.get(InterceptorKeys.KEY);
        if (!(dispatcher instanceof DefaultDispatcher)) {
            return step;
        }
        final DefaultDispatcher target = (DefaultDispatcher) dispatcher;
        return new BaseCoroutine(step.context) {
            @Override
            public void resumeWith(final Object value) {
                target.dispatch(new Runnable() {
                    @Override
                    public void run() {
                        step.resumeWith(value);
                    }
                });
            }
        };
    }
}
