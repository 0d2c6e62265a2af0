/*
 * Gathers Android helpers in one class that also acts as a view-model factory, a SQLite loader
 * factory, a mapper and a message-type initializer. The text helper deletes around a collapsed
 * cursor, counting either chars or whole code points, and widens the range to cover any EmojiSpan
 * it touches; a private walker steps over surrogate pairs for the code-point case. The file
 * helpers read a file name's last extension to choose a view intent type or an icon resource. The
 * usage helper turns resume and pause events into merged per-package sessions. The int passed to
 * the constructor decides what create returns, and the reflected view-flags field is looked up
 * once and kept in static fields.
 */
package unnamed;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EmojiInputHelper implements ViewModelFactory, SqliteOpenHelperFactory, Mapper, RequestTypeInitializer {

        /**
         * Reads the package's signing signatures by asking PackageManager for its PackageInfo with
         * GET_SIGNATURES; an unknown package name surfaces as NameNotFoundException to the caller.
         */
        public Signature[] getSignatures(PackageManager pm, String packageName)
                throws PackageManager.NameNotFoundException {
            PackageInfo packageInfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        }

    public static EmojiInputHelper sInstance = null;
    /**
     * Cached reflective handle to View's private flags field, shared by all instances; stays null
     * when the lookup fails.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so the reflective search
     * runs at most once and a missing field leaves setViewVisibility doing nothing.
     */
    public static boolean viewFlagsFieldResolved = false;

    /**
     * Writes the visibility straight into the view's flag word, clearing only the visibility bits
     * first. For example, with the flags holding View.INVISIBLE (0x4) and visibility View.GONE
     * (0x8): (0x4 & ~0xC) | 0x8 gives 0x8. The value is ORed in without masking, so callers must
     * pass only View.VISIBLE, INVISIBLE or GONE, or other flag bits get set too.
     */
    public void setViewVisibility(View view, int visibility) {
        if (!viewFlagsFieldResolved) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // ignored
            }
            viewFlagsFieldResolved = true;
        }
        if (viewFlagsField != null) {
            try {
                int viewFlags = viewFlagsField.getInt(view);
                // 0xC is the visibility bit mask inside mViewFlags
                viewFlagsField.setInt(view, (viewFlags & ~0xC) | visibility);
            } catch (IllegalAccessException e) {
                // ignored
            }
        }
    }

    /**
     * Returns true only when it deleted something. It needs a collapsed cursor, and at least one
     * EmojiSpan overlapping the chosen range around it; otherwise it returns false and leaves the
     * text alone, so the caller can fall back to its normal delete.
     */
    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, final Editable editable,
                                             int sixteenToUInt, int limit, final boolean doDelete) {
        if (editable == null || inputConnection == null ||
                sixteenToUInt < 0 || limit < 0) {
            return false;
        }

        // The selection's start goes into end and its end into start, so end is the point counted
        // backward from and start the point counted forward from; with a collapsed cursor both
        // hold the same offset.
        int end = Selection.getSelectionStart(editable);
        int start = Selection.getSelectionEnd(editable);

        // A missing selection (-1) or a non-empty selection makes the method give up.
        boolean valid = (start == -1 || end == -1 || start != end);
        if (valid) {
            return false;
        }

        // With doDelete true, the two counts are code points and are turned into char offsets by
        // walking surrogate pairs. Example: "ab😀c" with the cursor at 4, 1 before and 0 after:
        // walking back from 4 reads the low half at 3 and then the high half at 2, so the range
        // becomes 2..4.
        if (doDelete) {
            int st = findExceeding(false, sixteenToUInt, editable, end);
            int en = findExceeding(true, limit, editable, start);

            if (st == -1 || en == -1) {
                // There aren't sixteenToUInt and limit code points to be deleted around cursor.
                return false;
            }
            sixteenToUInt = st;
            limit = en;
        } else {
            // Without doDelete the counts are plain chars, clamped to the text bounds instead of
            // failing; for example, 5 back from offset 2 gives 0.
            sixteenToUInt = Math.max(end - sixteenToUInt, 0);
            limit = Math.min(start + limit, editable.length());
        }

        // Any EmojiSpan overlapping the range counts, even one that reaches past it.
        EmojiSpan[] spans = editable.getSpans(sixteenToUInt, limit,
                EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }

        // Widens the range to the union of the range and every overlapping span, so no emoji is
        // left half-deleted. For example, a range of 3..4 with a span over 2..4 becomes 2..4.
        for (int i = 0; i < spans.length; i++) {
            int spanStart = editable.getSpanStart(spans[i]);
            int spanEnd = editable.getSpanEnd(spans[i]);
            sixteenToUInt = Math.min(spanStart, sixteenToUInt);
            limit = Math.max(spanEnd, limit);
        }
        sixteenToUInt = Math.max(sixteenToUInt, 0);
        limit = Math.min(limit, editable.length());

        // Wrapping the delete in a batch edit lets the input connection report the change as one
        // edit.
        inputConnection.beginBatchEdit();
        editable.delete(sixteenToUInt, limit);
        inputConnection.endBatchEdit();
        return true;

    }

    /**
     * Moves from start by limit code points (forward or backward) and returns the offset reached.
     * It returns -1 when start is outside 0..length or when a surrogate half is unpaired. Reaching
     * either end of the text early is not an error: the end offset is returned unless a pair was
     * left half read. Example forward from 0 over "a😀" with limit 2: 'a' brings it to 1, the high
     * half sets pairPending, and the low half uses up the second count, so it returns 3.
     */
    private static int findExceeding(
            boolean forward, final int limit, CharSequence source, final int start) {
        final int max = source.length();
        if (start < 0 || max < start) {
            return -1;
        }
        int currentPos = start;
        // A negative limit is treated as zero, which returns start unchanged.
        int remainedLimit = Math.max(limit, 0);
        // Set after the first half of a surrogate pair, while its other half is still expected.
        boolean pairPending = false;
        while (remainedLimit != 0) {
            char ch;
            if (forward) {
                if (currentPos >= max) {
                    // Reached end of the string.
                    return pairPending ? -1 : currentPos;
                }
                ch = source.charAt(currentPos++);
            } else {
                if (currentPos <= 0) {
                    // Reached beginning of the string.
                    return pairPending ? -1 : 0;
                }
                ch = source.charAt(--currentPos);
            }
            if (pairPending) {
                // The other half must follow (forward: low surrogate, backward: high surrogate).
                boolean matches = forward ? Character.isLowSurrogate(ch) : Character.isHighSurrogate(ch);
                if (!matches) {
                    return -1;
                }
                pairPending = false;
                --remainedLimit;
                continue;
            }
            if (!Character.isSurrogate(ch)) {
                --remainedLimit;
                continue;
            }
            // A closing half without its opening half is malformed.
            if (forward ? Character.isLowSurrogate(ch) : Character.isHighSurrogate(ch)) {
                return -1;
            }
            pairPending = true;
        }
        // The loop ends only once the count reaches zero, and pairPending is always false by then,
        // because it is set only without decrementing the count.
        return currentPos;
    }

    /**
     * Opens the file, which lies in the app's cache, in another app chosen by an ACTION_VIEW
     * intent that grants it the file's content Uri. The type comes from the name's extension, and
     * a failure only shows a toast.
     */
    public static void openFile(Activity activity, File file)
    {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){

            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try{
            // The authority is the package name plus ".provider", so the app's FileProvider must
            // be declared under that authority and must cover the file's directory; otherwise
            // getUriForFile throws IllegalArgumentException, which the RuntimeException branch
            // turns into the toast.
            Uri path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            // The name goes into a variable called mimeType, but it only feeds the extension
            // lookup below.
            String mimeType = file.getName();
            String ext = null;
            if(mimeType.contains("."))
                ext = mimeType.substring(mimeType.lastIndexOf("."), mimeType.length());
            else ext = mimeType;

            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            // The checks use contains and run in this order, so ".docx" already matches ".doc" and
            // ".pptx" matches ".ppt"; the longer alternatives only matter if the order changes.
            if (ext.toString().contains(".doc") || ext.contains(".docx")) {
                // Word document
                viewIntent.setDataAndType(path, "application/msword");
            } else if (ext.contains(".pdf")) {
                // PDF file
                viewIntent.setDataAndType(path, "application/pdf");
            } else if (ext.contains(".ppt") || ext.contains(".pptx")) {
                // Powerpoint file
                viewIntent.setDataAndType(path, "application/vnd.ms-powerpoint");
            } else if (ext.contains(".xls") || ext.contains(".xlsx")) {
                // Excel file
                viewIntent.setDataAndType(path, "application/vnd.ms-excel");
            } else if (ext.contains(".zip") || ext.contains(".rar")) {
                // ZIP/RAR archive
                viewIntent.setDataAndType(path, "application/zip");
            } else if (ext.contains(".rtf")) {
                // RTF file
                viewIntent.setDataAndType(path, "application/rtf");
            } else if (ext.contains(".wav") || ext.contains(".mp3")) {
                // WAV audio file
                viewIntent.setDataAndType(path, "audio/x-wav");
            } else if (ext.contains(".gif")) {
                // GIF file
                viewIntent.setDataAndType(path, "image/gif");
            } else if (ext.contains(".jpg") || ext.contains(".jpeg") || ext.contains(".png")) {
                // JPG/PNG image
                viewIntent.setDataAndType(path, "image/jpeg");
            } else if (ext.contains(".txt")) {
                // Text file
                viewIntent.setDataAndType(path, "text/plain");
            } else if (ext.contains(".3gp") || ext.contains(".mpg") ||
                    ext.contains(".mpeg") || ext.contains(".mpe") || ext.contains(".mp4") || ext.contains(".avi")) {
                // Video files
                viewIntent.setDataAndType(path, "video/*");
            } else if (ext.contains(".apk")) {
                // APK file
                viewIntent.setDataAndType(path, "application/vnd.android.package-archive");
            } else {
                viewIntent.setDataAndType(path,"*/*");
            }
            // NEW_TASK lets the viewer start in its own task, and the grant flags give the
            // receiving app read and write access to this content Uri only.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivity(viewIntent);
        }
        catch (RuntimeException e){
            // ActivityNotFoundException, thrown when no app can handle the type, is a
            // RuntimeException and ends up here as well.
            Toast.makeText(activity, activity.getString(R.string.file_cannot_open), Toast.LENGTH_LONG).show();
        }
        catch (Exception e){
            Toast.makeText(activity, activity.getString(R.string.file_cannot_open), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Takes a file name, despite the parameter's name, and picks an icon with the same extension
     * rules and check order as openFile. Any name not matched gets the generic file icon, and a
     * null argument throws NullPointerException.
     */
    public static int getFileIcon(String mimeType){
        String ext = null;
        if(mimeType.contains("."))
            ext = mimeType.substring(mimeType.lastIndexOf("."), mimeType.length());
        else ext = mimeType;
        if(ext.toString().contains(".doc") || ext.contains(".docx")){
            return R.drawable.f_wordfile_icon;
        }
        else if(ext.contains(".pdf")){
            return R.drawable.f_pdf_icon;
        }
        else if(ext.contains(".ppt") || ext.contains(".pptx")){
            return R.drawable.f_pptfile_icon;
        }
        else if(ext.contains(".xls") || ext.contains(".xlsx")){
            return R.drawable.f_excelfile_icon;
        }
        else if(ext.contains(".zip") || ext.contains(".rar")){
            return R.drawable.f_zipfile_icon;
        }
        else if(ext.contains(".rtf")){
            // RTF has no icon of its own and shares the generic file drawable.
            return R.drawable.file;
        }
        else if(ext.contains(".wav") || ext.contains(".mp3")){
            return R.drawable.f_musicfile_icon;
        }
        else if(ext.contains(".gif")){
            return R.drawable.f_imagefile_icon;
        }
        else if(ext.contains(".jpg") || ext.contains(".jpeg") || ext.contains(".png")){
            return R.drawable.f_imagefile_icon;
        }
        else if(ext.contains(".txt")){
            return R.drawable.f_textfile_icon;
        }
        else if(ext.contains(".3gp") || ext.contains(".mpg") ||
                ext.contains(".mpeg") || ext.contains(".mpe") || ext.contains(".mp4") || ext.contains(".avi")){
            return R.drawable.f_videofile_icon;
        }
        else if(ext.contains(".apk")){
            return R.drawable.f_apkfile_icon;
        }
        else{
            return R.drawable.file;
        }
    }

    /**
     * Base64-decodes the input, decrypts the bytes with AppState.decrypt using the bytes of a
     * fixed string as the second argument, and builds a String in the platform charset. Null,
     * empty and any failure in decoding or decryption all come out as ParseException2, with the
     * cause attached.
     */
    public static String decodeText(String $)throws ParseException2 {
        try {
            if($ == null || $.isEmpty())
                throw new ParseException2( new NullPointerException("Input string is null!"));
            byte [] encode  = Base64Codec.decode($);
            encode = AppState.decrypt(encode, "http://mobile.vendor.example/".getBytes());
            return new String(encode);

        } catch (Exception e) {
            throw new ParseException2( e);
        }
    }


    /**
     * Builds a Path holding a single straight segment between the two points.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path result = new Path();
        result.moveTo(startX, startY);
        result.lineTo(endX, endY);
        return result;
    }

    public static EmojiInputHelper secondaryInstance = null;

    /**
     * Chosen at construction; create returns a reflective instance when it is 12, and a
     * DefaultListItem for any other value.
     */
    public final int type;

    public EmojiInputHelper(int type) {
        this.type = type;

    }

    /**
     * The second argument is ignored; the object is the same as one built by the single-argument
     * constructor.
     */
    public EmojiInputHelper(int type, int unused) {
        this.type = type;
    }

    /**
     * Returns sessions of foreground use between beginTime and endTime, merged per package, or an
     * empty list when the usage service is missing or anything in the merge step throws.
     */
    public final ArrayList<UsageRecord> getUsageSessions(long beginTime, long endTime, Context context) {

        new ArrayList<UsageRecord>();
        ArrayList<UsageRecord> filteredStats = new ArrayList<UsageRecord>();
        // Keyed by event timestamp, so two kept events with the same millisecond share one record
        // and the later one replaces the earlier.
        HashMap<Long, UsageRecord> retList = new HashMap<Long, UsageRecord>();
        HashMap<Long, List<UsageEvents.Event>> appEventStatsSorted = new HashMap<Long, List<UsageEvents.Event>>();


        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);


        if(usageStatsManager != null) {

            UsageEvents uEvents = usageStatsManager.queryEvents(beginTime, endTime);
            while (uEvents.hasNextEvent()) {
                UsageEvents.Event e = new UsageEvents.Event();
                uEvents.getNextEvent(e);

                // Keeps only resume and pause events that have a package, excluding one launcher
                // package named in the check, so time spent on that launcher's home screen is not
                // counted.
                if ((e.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED ||
                        e.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) && e.getPackageName() != null && !e.getPackageName().equals("com.google.android.apps.nexuslauncher")) {
                    retList.put(e.getTimeStamp(), new UsageRecord(e.getTimeStamp()));
                    // Every kept event goes into the single list under key 10, so the pairing
                    // below runs once over all packages in event order.
                    if (appEventStatsSorted.get(10L) == null)
                        appEventStatsSorted.put(10L, new ArrayList<UsageEvents.Event>());
                    appEventStatsSorted.get(10L).add(e);
                }
            }
            // Pair each resumed event with the paused event that follows it
            for (Map.Entry<Long, List<UsageEvents.Event>> entry : appEventStatsSorted.entrySet()) {
                // Pairs with fewer than two events are skipped. Each RESUMED immediately followed
                // by PAUSED fills the RESUMED record with the start, the end and the package, and
                // drops the PAUSED record. For example, resume at 1000 and pause at 5000 leave one
                // record spanning 1000..5000.
                if (entry.getValue().size() > 1) {
                    for (int i = 0; i < entry.getValue().size() - 1; i++) {
                        UsageEvents.Event firstEvent = entry.getValue().get(i);
                        UsageEvents.Event secondEvent = entry.getValue().get(i + 1);
                        try {
                            if (firstEvent.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED && secondEvent.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                                retList.get(firstEvent.getTimeStamp()).endTime = secondEvent.getTimeStamp();
                                retList.get(firstEvent.getTimeStamp()).startTime = firstEvent.getTimeStamp();
                                retList.get(firstEvent.getTimeStamp()).packageName = firstEvent.getPackageName();
                                retList.remove(secondEvent.getTimeStamp());
                            }
                        } catch (Exception e) {
                            e.toString();
                        }

                    }

                }
                //nếu sự kiện đầu tiên là ACTIVITY_PAUSED, đưa mốc bắt đầu sớm lên
                if (entry.getValue().get(0).getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                    // The leading PAUSED event becomes a record keyed at beginTime, spanning from
                    // the window's start to that pause, and its own timestamp record is removed.
                    retList.put(beginTime, new UsageRecord(beginTime));
                    retList.get(beginTime).endTime = entry.getValue().get(0).getTimeStamp();
                    retList.get(beginTime).packageName = entry.getValue().get(0).getPackageName();
                    retList.remove(entry.getValue().get(0).getTimeStamp());
                }
                //nếu sự kiện cuối cùng là ACTIVITY_RESUMED, đưa mốc kết thúc trễ đi
                if (entry.getValue().get(entry.getValue().size() - 1).getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                    // The trailing RESUMED event becomes a record keyed at endTime that runs from
                    // its own timestamp to the window's end, replacing its timestamp record.
                    retList.put(endTime, new UsageRecord(entry.getValue().get(entry.getValue().size() - 1).getTimeStamp()));
                    retList.get(endTime).endTime = endTime;
                    retList.get(endTime).packageName = entry.getValue().get(entry.getValue().size() - 1).getPackageName();
                    retList.remove(entry.getValue().get(entry.getValue().size() - 1).getTimeStamp());
                }
            }
            //Sort
            // Put the HashMap values into an ArrayList.

            ArrayList<UsageRecord> list = new ArrayList<UsageRecord>(retList.values());

            // Sort the ArrayList.
            Collections.sort(list, new EntryComparator(this, 7));
            // Records that neither pairing step gave a package are dropped, so the merge below can
            // call equals on every packageName.
            Iterator<UsageRecord> itr = list.iterator();
            while (itr.hasNext()) {
                if (itr.next().packageName == null) {
                    itr.remove();
                }
            }

            // Merge consecutive records of the same package into one session
            try {
                // An empty list makes get(0) throw IndexOutOfBoundsException, which the catch
                // swallows, so the method returns the empty filteredStats.
                String lastPackage = list.get(0).packageName;
                // previousIterator marks the first record of the run being merged, and lastPackage
                // holds that run's package.
                int previousIterator = 0;
                int nextIterator;
                for (int currentIterator = 0; currentIterator < list.size(); currentIterator = nextIterator) {
                    // A final record that starts its own run is added unchanged and ends the
                    // method.
                    if (currentIterator == list.size() - 1 && previousIterator == currentIterator) {
                        filteredStats.add(list.get(currentIterator));
                        return filteredStats;
                    }
                    String currentPackage = list.get(currentIterator).packageName;
                    nextIterator = currentIterator + 1;
                    // Adjacent records of the same package are merged when the gap between one's
                    // end and the next one's start is under 60000 ms (one minute). Example: A
                    // 0..10s, A 30..40s, B 50..60s gives a 20s gap, so the A records merge; A
                    // against B then closes the run as A 0..40s, and B is added alone as the last
                    // record.
                    if (currentPackage.equals(list.get(nextIterator).packageName) && (list.get(nextIterator).startTime - list.get(currentIterator).endTime < 60000 ||
                            !list.get(nextIterator).packageName.equals(lastPackage))) {
                        // When the run reaches the last record, it is emitted from the run's first
                        // start to that record's end, and the method returns.
                        if (nextIterator == list.size() - 1) {
                            filteredStats.add(new UsageRecord(list.get(previousIterator).startTime, list.get(nextIterator).endTime, list.get(nextIterator).packageName));
                            return filteredStats;
                        }
                    } else {

                        // getClass on the next record only throws NullPointerException when it is
                        // null, which the surrounding catch ends quietly.
                        list.get(nextIterator).getClass();

                        // Closes the current run and starts a new one at the next record.
                        filteredStats.add(new UsageRecord(list.get(previousIterator).startTime, list.get(currentIterator).endTime, list.get(currentIterator).packageName));
                        lastPackage = list.get(nextIterator).packageName;
                        previousIterator = nextIterator;
                    }

                }
                return filteredStats;

            } catch (Exception e) {
            }
        }
        else Toast.makeText(context, "Sorry...", Toast.LENGTH_SHORT).show();
        return filteredStats;
    }

    /**
     * The input-handling hooks here pass their argument through unchanged or do nothing, and
     * isSupported reports false, so callers fall back to the plain view behaviour.
     */
    public InputConnection onCreateInputConnection(InputConnection inputConnection,
                                               EditorInfo editorInfo) {
        return inputConnection;
    }

    public boolean isSupported() {
        return false;
    }

    public InputFilter[] applyInputFilters(InputFilter[] inputFilters) {
        return inputFilters;
    }


    public TransformationMethod applyTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    public KeyListener getKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public void onLayoutChange(boolean layoutChange) {
    }

    public void onAttachChange(boolean attachChange) {
    }

    public void onFocusChange(boolean focusChange) {
    }

    public void onVisibilityChange(boolean visible) {
    }

    public void setEnabled(boolean enabled) {
    }

    @Override
    public final Object apply(Object input) {
        // Maps every input to null.
        return null;
    }

    @Override
    public final OpenHelper createLoader(OpenHelperConfiguration args) {
        // Builds a SqliteLoader from the configuration's context, name, callback and no-backup
        // flag, casting each field to the type the loader takes.
        return new SqliteLoader((Context) args.context, (String) args.name, (OpenHelperCallback) args.callback,
                args.useNoBackupDirectory);
    }

    @Override
    public ViewModelInstance create(Class returnType) {
        switch (type) {
            case 12:
                try {
                    // Type 12 instantiates returnType through its no-argument constructor, so the
                    // class needs an accessible one; both reflective failures are rethrown
                    // unchecked with the class named.
                    return (ViewModelInstance) returnType.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + returnType, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + returnType, e);
                }
            default:
                return new DefaultListItem();
        }
    }

    @Override
    public final void initRequestTypes(FileDescriptor fileDescriptor) {
        // Stores the file descriptor first, because every later step reads message types from it.
        // The top-level types are taken by index 0 to 18, so a descriptor with fewer types throws
        // IndexOutOfBoundsException partway through and leaves the earlier assignments in place.
        MessageDescriptors.fileDescriptor = fileDescriptor;

        MessageDescriptors.descriptor1 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(0);
        // Each DescriptorType pairs a message descriptor with its field names and its message and
        // builder classes.
        MessageDescriptors.parser1 = new DescriptorType(
                MessageDescriptors.descriptor1,
                new String[]{"AppType", "Query", "CategoryId", "AppId", "WithExtendedInfo", "OrderType", "StartIndex",
                        "EntriesCount", "ViewType"},
                SmsRecord.class,
                SmsRecordBuilder.class);

        MessageDescriptors.descriptor2 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(1);
        MessageDescriptors.parser2 = new DescriptorType(
                MessageDescriptors.descriptor2,
                new String[]{"App", "EntriesCount"},
                ItemListMessage.class,
                ItemListMessageBuilder.class);

        MessageDescriptors.descriptor3 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(2);
        MessageDescriptors.parser3 = new DescriptorType(
                MessageDescriptors.descriptor3,
                new String[]{"AppType", "Title", "CategoryId", "Subtitle", "SubCategories"},
                ProtoRecord.class,
                RecordBuilder.class);

        MessageDescriptors.descriptor4 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(3);
        MessageDescriptors.parser4 = new DescriptorType(
                MessageDescriptors.descriptor4,
                new String[]{"AppId", "StartIndex", "EntriesCount"},
                BoundedValueMessage.class,
                MessageBuilder2.class);

        MessageDescriptors.descriptor5 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(4);
        MessageDescriptors.parser5 = new DescriptorType(
                MessageDescriptors.descriptor5,
                new String[]{"Comments", "EntriesCount"},
                CommentsMessage.class,
                CommentsMessageBuilder.class);

        MessageDescriptors.descriptor6 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(5);
        MessageDescriptors.parser6 = new DescriptorType(
                MessageDescriptors.descriptor6,
                new String[]{"Id", "Title", "AppType", "Creator", "Version", "Price", "Rating", "RatingsCount",
                        "ExtendedInfo", "CreatorId", "PackageName", "VersionCode", "PriceCurrency", "PriceMicros"},
                AppMessage.class,
                SettingsBuilder2.class);

        // Nested types are read from their parent's descriptor, so each parent must be assigned
        // before its child; the same holds for descriptors 18, 20 and 23.
        MessageDescriptors.descriptor7 = (MessageDescriptor) MessageDescriptors.descriptor6.getNestedTypes().get(0);
        MessageDescriptors.parser7 = new DescriptorType(
                MessageDescriptors.descriptor7,
                new String[]{"Description", "DownloadsCount", "PermissionId", "InstallSize", "PackageName", "Category",
                        "ContactEmail", "DownloadsCountText", "ContactPhone", "ContactWebsite", "ScreenshotsCount", "PromoText",
                        "RecentChanges", "PromotionalVideo"},
                ProtoMessage2.class,
                ConfigMessageBuilder.class);

        MessageDescriptors.descriptor8 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(6);
        MessageDescriptors.parser8 = new DescriptorType(
                MessageDescriptors.descriptor8,
                new String[]{"Text", "Rating", "AuthorName", "CreationTime", "AuthorId"},
                ProtoMessage4.class,
                ProtoMessageBuilder.class);

        MessageDescriptors.descriptor9 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(7);
        // This message type lists no fields, so the name array is empty.
        MessageDescriptors.parser9 = new DescriptorType(
                MessageDescriptors.descriptor9,
                new String[]{},
                EmptyMessage.class,
                MessageBuilder.class);

        MessageDescriptors.descriptor10 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(8);
        MessageDescriptors.parser10 = new DescriptorType(
                MessageDescriptors.descriptor10,
                new String[]{"Categories"},
                RepeatedMessage.class,
                RepeatedMessageBuilder.class);

        MessageDescriptors.descriptor11 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(9);
        MessageDescriptors.parser11 = new DescriptorType(
                MessageDescriptors.descriptor11,
                new String[]{"AppType"},
                SettingsRequest.class,
                SettingsMessageBuilder.class);

        MessageDescriptors.descriptor12 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(10);
        MessageDescriptors.parser12 = new DescriptorType(
                MessageDescriptors.descriptor12,
                new String[]{"Category", "SubCategoryDisplay", "SubCategoryId"},
                CategoryMessage.class,
                CategoryMessageBuilder.class);

        MessageDescriptors.descriptor13 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(11);
        MessageDescriptors.parser13 = new DescriptorType(
                MessageDescriptors.descriptor13,
                new String[]{"AuthSubToken", "IsSecure", "Version", "AndroidId", "DeviceAndSdkVersion", "UserLanguage",
                        "UserCountry", "OperatorAlpha", "SimOperatorAlpha", "OperatorNumeric", "SimOperatorNumeric"},
                SettingsMessage.class,
                SettingsMessageBuilder2.class);

        MessageDescriptors.descriptor14 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(12);
        MessageDescriptors.parser14 = new DescriptorType(
                MessageDescriptors.descriptor14,
                new String[]{"AppId", "ImageUsage", "ImageId"},
                ProtoMessage.class,
                TagBuilder.class);

        MessageDescriptors.descriptor15 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(13);
        MessageDescriptors.parser15 = new DescriptorType(
                MessageDescriptors.descriptor15,
                new String[]{"AssetId", "DirectDownloadKey"},
                LazyBytesMessage.class,
                LazyBytesMessageBuilder.class);

        MessageDescriptors.descriptor16 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(14);
        MessageDescriptors.parser16 = new DescriptorType(
                MessageDescriptors.descriptor16,
                new String[]{"ImageData"},
                DefaultMessage.class,
                ProtoBuilder.class);

        MessageDescriptors.descriptor17 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(15);
        MessageDescriptors.parser17 = new DescriptorType(
                MessageDescriptors.descriptor17,
                new String[]{"InstallAsset"},
                ConfigMessage.class,
                MessageBuilder6.class);

        MessageDescriptors.descriptor18 = (MessageDescriptor) MessageDescriptors.descriptor17.getNestedTypes().get(0);
        MessageDescriptors.parser18 = new DescriptorType(
                MessageDescriptors.descriptor18,
                new String[]{"AssetId", "AssetName", "AssetType", "AssetPackage", "BlobUrl", "AssetSignature",
                        "AssetSize", "RefundTimeout", "ForwardLocked", "Secured", "VersionCode", "DownloadAuthCookieName",
                        "DownloadAuthCookieValue"},
                ItemMessage.class,
                RecordBuilder2.class);

        MessageDescriptors.descriptor19 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(16);
        MessageDescriptors.parser19 = new DescriptorType(
                MessageDescriptors.descriptor19,
                new String[]{"Context", "RequestGroup"},
                HeaderListMessage.class,
                MessageBuilder7.class);

        MessageDescriptors.descriptor20 = (MessageDescriptor) MessageDescriptors.descriptor19.getNestedTypes().get(0);
        MessageDescriptors.parser20 = new DescriptorType(
                MessageDescriptors.descriptor20,
                new String[]{"AppsRequest", "CommentsRequest", "GetAssetRequest", "ImageRequest",
                        "SubCategoriesRequest", "CategoriesRequest"},
                ProtoMessage3.class,
                ItemBuilder.class);

        MessageDescriptors.descriptor21 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(17);
        MessageDescriptors.parser21 = new DescriptorType(
                MessageDescriptors.descriptor21,
                new String[]{"Result", "MaxAge", "Etag", "ServerVersion"},
                ResultMessage.class,
                ResultMessageBuilder.class);

        MessageDescriptors.descriptor22 = (MessageDescriptor) MessageDescriptors.fileDescriptor.getMessageTypes().get(18);
        MessageDescriptors.parser22 = new DescriptorType(
                MessageDescriptors.descriptor22,
                new String[]{"ResponseGroup"},
                ItemListMessage2.class,
                ItemListBuilder.class);

        MessageDescriptors.descriptor23 = (MessageDescriptor) MessageDescriptors.descriptor22.getNestedTypes().get(0);
        MessageDescriptors.parser23 = new DescriptorType(
                MessageDescriptors.descriptor23,
                new String[]{"Context", "AppsResponse", "CommentsResponse", "GetAssetResponse", "ImageResponse",
                        "CategoriesResponse", "SubCategoriesResponse"},
                SettingsMessage2.class,
                ResponseBuilder.class);
    }
}
