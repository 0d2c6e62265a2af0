/*
 * Bundles many unrelated roles behind one class: the int kind picks the role, and two untyped
 * slots, primary and secondary, hold that role's state, cast by each method to the type it
 * expects. Roles include a GServices value reader kept as a synchronized singleton, spam-rule
 * deletion, cursor-to-event mapping, SQL argument binding and a cached ViewModel lookup. Others
 * spread window insets over a pager's children, find transport backends from manifest metadata,
 * wrap a heuristics database (with kind 14 delegating), drive a progress bar and add emoji-aware
 * hooks for an EditText. Each method works only on an instance built by the matching constructor
 * and kind; other pairings fail on the casts.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.braverex.antispam.ListRuleSpamActivity;
import com.braverex.mobile.bms.batman.gcm.GcmCommon;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.firebase.iid.InstanceIdResult;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ProxyTask implements ProgressTarget, ResultHandler, ValueSource2, FactoryHolder, DialogCallback, ActionCallback, Recoverable, Delegated, Cancelable, Dismissable, Parcelable2, DialogListener {
    // Selects which of the implemented roles this instance serves
    public int kind;
    /**
     * First role slot; its type depends on the constructor and kind, for example a Context, a
     * ProgressBar, a Rect, a MutableLiveData or another ProxyTask.
     */
    public Object primary;
    /**
     * Second role slot; some roles fill it lazily (getBackendFactory caches its map here) or leave
     * it null.
     */
    public Object secondary;

    /**
     * Note the argument order: o goes to secondary and o2 to primary, the reverse of the (Object,
     * Object, int) constructor.
     */
    public ProxyTask(final int length, final Object o, final Object o2) {
        super();
        this.kind = length;
        this.secondary = o;
        this.primary = o2;
    }

    /**
     * Creates the process-wide GServices reader once, under the class lock, and later calls return
     * that same instance whatever Context they pass. checkSelfPermission returning 0
     * (PERMISSION_GRANTED) selects the Context constructor with kind 0, which registers a content
     * observer. Otherwise kind 0 is built with both slots null, and getGServicesValue then always
     * returns null.
     */
    public static ProxyTask getInstance(final Context obj) {
        synchronized (ProxyTask.class) {
            if (ProxyTask.instance == null) {
                // GServices values are only read when the permission is granted
                ProxyTask.instance = (androidx.core.content.ContextCompat.checkSelfPermission(obj, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0 ? new ProxyTask(obj, 0) : new ProxyTask(0));
            }
            return ProxyTask.instance;
        }
    }

    /**
     * Undoes getInstance: the observer is unregistered only when both slots are set, which happens
     * on the permission-granted path. The singleton is then dropped, so the next getInstance
     * checks the permission again.
     */
    public static void clearInstance() {
        synchronized (ProxyTask.class) {
            if (ProxyTask.instance != null && ProxyTask.instance.primary != null && ProxyTask.instance.secondary != null) {
                ((Context)ProxyTask.instance.primary).getContentResolver().unregisterContentObserver((ContentObserver)ProxyTask.instance.secondary);
            }
            ProxyTask.instance = null;
        }
    }

    /**
     * Kind 12 starts a malware scan and kind 11 deletes one spam rule. Every other kind runs an
     * AsyncTaskRunner with the Activity in primary and the ArrayList in secondary.
     */
    @Override
    public final void start2() {
        switch (this.kind) {
            default: {
                new AsyncTaskRunner((Activity)this.primary, (ArrayList)this.secondary).execute(new Void[] { null, null, null });
                return;
            }
            case 12: {
                ((MalwareScanner)this.primary).startScan();
                return;
            }
            case 11: {
                // Kind 11: primary is the SpamRuleItem to remove, and secondary is an
                // ItemClickDispatcher whose host is the ListRuleSpamActivity. The item leaves the
                // in-memory list first, so each count stored below is the list size after the
                // removal.
                final DatabaseAdapter databaseAdapter = new DatabaseAdapter(((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).getApplicationContext());
                databaseAdapter.open2();
                ((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).ruleList.remove((SpamRuleItem)this.primary);
                // ruleListType 1 deletes a blacklist number, 2 a whitelist number and anything
                // else a content word. Each branch deletes from the local database, stores the new
                // count, deletes the matching row through the content provider and starts a
                // DeleteRunnable tagged 0, 1 or 2.
                switch (((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).ruleListType) {
                    case 1: {
                        databaseAdapter.deleteBlacklistNumber(((SpamRuleItem)this.primary).number);
                        ((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).prefs.setBlacklistCount(((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).ruleList.size());
                        // Provider failures are printed and swallowed, so the local deletion and
                        // the list refresh still happen.
                        try {
                            ((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).getContentResolver().delete(Uri.parse("content://com.braverex.antispam.provider/black_list"), "phone = ?", new String[] { ((SpamRuleItem)this.primary).number });
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        new Thread(new DeleteRunnable(this, 0)).start();
                        break;
                    }
                    case 2: {
                        final String number = ((SpamRuleItem)this.primary).number;
                        // Whitelist rows are removed by phoneNo directly on the adapter's
                        // SQLiteDatabase, and any exception there is ignored without a trace.
                        try {
                            ((SQLiteDatabase)databaseAdapter.database).delete("nhcWhitelist", "phoneNo = ?", new String[] { number });
                        }
                        catch (Exception ex2) {}
                        ((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).prefs.setWhitelistCount(((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).ruleList.size());
                        try {
                            ((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).getContentResolver().delete(Uri.parse("content://com.braverex.antispam.provider/white_list"), "phone = ?", new String[] { ((SpamRuleItem)this.primary).number });
                        }
                        catch (Exception ex3) {
                            ex3.printStackTrace();
                        }
                        new Thread(new DeleteRunnable(this, 1)).start();
                        break;
                    }
                    default: {
                        databaseAdapter.deleteWord(((SpamRuleItem)this.primary).word);
                        ((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).prefs.setContentListCount(((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).ruleList.size());
                        try {
                            ((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).getContentResolver().delete(Uri.parse("content://com.braverex.antispam.provider/block_content"), "word = ?", new String[] { ((SpamRuleItem)this.primary).word });
                        }
                        catch (Exception ex4) {
                            ex4.printStackTrace();
                        }
                        new Thread(new DeleteRunnable(this, 2)).start();
                        break;
                    }
                }
                // The adapter is closed before the list is redrawn from the already shortened
                // ruleList.
                databaseAdapter.close2();
                ((ListRuleSpamActivity)((ItemClickDispatcher)this.secondary).host).adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Cursor callback that turns each row into an EventRecord, added to the List in primary with
     * the EventContext in secondary. Columns are read by position: 0 id, 1 transport name, 2 event
     * millis, 3 uptime millis, 4 encoding name, 5 payload blob and 6 an optional code. Returns
     * null; the work is done on the list.
     */
    @Override
    public final Object apply(final Object o) {
        final List list = (List)this.primary;
        final EventContext eventContext = (EventContext)this.secondary;
        final Cursor cursor = (Cursor)o;
        while (cursor.moveToNext()) {
            final long id = cursor.getLong(0);
            final EventBuilder builder = new EventBuilder(3);
            builder.metadata = new HashMap<>();
            final String transportName = cursor.getString(1);
            // A null transport name stops the mapping with a NullPointerException, and rows added
            // before it stay in the list.
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = transportName;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            final String encodingName = cursor.getString(4);
            // A null encoding column falls back to LocalEventStore.DEFAULT_ENCODING.
            builder.payload = new EventPayload(encodingName == null ? LocalEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName), cursor.getBlob(5));
            // When column 6 is SQL NULL the code stays unset, instead of becoming 0 through
            // getInt.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            final TransportEvent event = builder.build();
            list.add(new EventRecord(id, eventContext, event));
        }
        return null;
    }

    /**
     * Runs a StoreQuery (mode 0) for the EventContext in secondary inside a transaction of the
     * store held by the StoreHolder in primary, and returns that result.
     */
    @Override
    public final Object execute() {
        return ((LocalEventStore)((StoreHolder)this.primary).store).doInTransaction(new StoreQuery((LocalEventStore)((StoreHolder)this.primary).store, (EventContext)this.secondary, 0));
    }

    /**
     * Binds the Object[] in secondary as positional SQL arguments. A null array binds nothing.
     */
    @Override
    public final void bindArgs(final SqlBinder SqlBinder) {
        final Object[] array;
        if ((array = (Object[])this.secondary) != null) {
            // SQL placeholders count from 1, so element i binds at index i + 1.
            for (int i = 0; i < array.length; ++i) {
                final Object obj = array[i];
                final int n = i + 1;
                if (obj == null) {
                    SqlBinder.bindNull(n);
                }
                else if (obj instanceof byte[]) {
                    SqlBinder.bindBlob(n, (byte[])obj);
                }
                else if (obj instanceof Float) {
                    // Float and Double both bind as double; Long, Integer, Short and Byte all
                    // widen to bindLong.
                    SqlBinder.bindDouble(n, (double)(float)obj);
                }
                else if (obj instanceof Double) {
                    SqlBinder.bindDouble(n, (double)obj);
                }
                else if (obj instanceof Long) {
                    SqlBinder.bindLong(n, (long)obj);
                }
                else if (obj instanceof Integer) {
                    SqlBinder.bindLong(n, (long)(int)obj);
                }
                else if (obj instanceof Short) {
                    SqlBinder.bindLong(n, (short)obj);
                }
                else if (obj instanceof Byte) {
                    SqlBinder.bindLong(n, (byte)obj);
                }
                else if (obj instanceof String) {
                    SqlBinder.bindString(n, (String)obj);
                }
                else {
                    // Booleans bind as 1 or 0. Any other type throws; for example, a Character 'x'
                    // at element 2 gives "Cannot bind x at index 3" followed by the list of
                    // supported types.
                    if (!(obj instanceof Boolean)) {
                        throw new IllegalArgumentException(new StringBuilder().insert(0, "Cannot bind ").append(obj).append(" at index ").append(n).append(" Supported types: null, byte[], float, double, long, int, short, byte, string").toString());
                    }
                    SqlBinder.bindLong(n, (boolean)obj ? 1 : 0);
                }
            }
        }
    }

    /**
     * True means nothing is left open: a null helper counts as closed, and false comes only when
     * the helper's database field is still set after close(). Kind 14 delegates to the ProxyTask
     * in primary.
     */
    public final boolean closeDatabase() {
        switch (this.kind) {
            default: {
                if (this.secondary != null) {
                    ((HeuristicsDatabaseHelper)this.secondary).close();
                    if (((HeuristicsDatabaseHelper)this.secondary).database != null) {
                        return false;
                    }
                }
                return true;
            }
            case 14: {
                return ((ProxyTask)this.primary).closeDatabase();
            }
        }
    }

    /**
     * Looks up clazz in the cache map under "androidx.lifecycle.ViewModelProvider.DefaultKey:"
     * plus its canonical name. A cached instance of the right class is reused, and an extended
     * factory is told through onRequery. Otherwise the factory in primary creates a new one, and
     * an extended factory also gets the key. The new instance replaces any earlier entry under
     * that key, and the old entry's clear() is called.
     */
    public final ViewModelInstance getViewModel(final Class clazz) {
        final String canonicalName = clazz.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        final String concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        ViewModelInstance viewModelInstance;
        if (clazz.isInstance(viewModelInstance = (ViewModelInstance)((ViewModelCache)this.secondary).map.get(concat))) {
            if (this.primary instanceof ViewModelFactoryExt) {
                ((ViewModelFactoryExt)this.primary).onRequery(viewModelInstance);
            }
        }
        else {
            if (this.primary instanceof ViewModelFactoryExt) {
                viewModelInstance = ((ViewModelFactoryExt)this.primary).create(clazz, concat);
            }
            else {
                viewModelInstance = ((ViewModelFactory)this.primary).create(clazz);
            }
            final ViewModelInstance viewModelInstance2;
            if ((viewModelInstance2 = (ViewModelInstance)((ViewModelCache)this.secondary).map.put(concat, viewModelInstance)) != null) {
                viewModelInstance2.clear();
            }
        }
        return viewModelInstance;
    }

    /**
     * Applies the insets to the pager itself first; if they come back consumed they are returned
     * as they are. Otherwise each child receives the same insets, and each side shrinks to the
     * smallest value reported. For example, a pager top of 48 with children reporting 0 and 48
     * ends at top 0.
     */
    @Override
    public final WindowInsets dispatchApplyInsets(final View view, final WindowInsets windowInsets) {
        final WindowInsets insets = ViewCompatCache.onApplyWindowInsets(view, windowInsets);
        if (insets.impl.isConsumed()) {
            return insets;
        }
        // The Rect is seeded from the pager's own result, so a pager with no children returns the
        // same inset values; it is scratch space reused on every call.
        final Rect rect = (Rect)this.primary;
        rect.left = insets.getSystemWindowInsetLeft();
        rect.top = insets.getSystemWindowInsetTop();
        rect.right = insets.getSystemWindowInsetRight();
        rect.bottom = insets.getSystemWindowInsetBottom();
        for (int childCount = ((ViewPager)this.secondary).getChildCount(), i = 0; i < childCount; ++i) {
            final WindowInsets childInsets = ViewCompatCache.dispatchApplyWindowInsets(((ViewPager)this.secondary).getChildAt(i), insets);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return insets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Maps a backend name to a new CctBackendFactory instance. The first call reads the metadata
     * of the TransportBackendDiscovery service (128 is PackageManager.GET_META_DATA) and caches
     * the resulting map in secondary; later calls reuse it. For example, key "backend:com.x.F"
     * with value "cct, cctv" maps both "cct" and "cctv" to "com.x.F", because substring(8) strips
     * the 8-character "backend:" prefix.
     */
    public final CctBackendFactory getBackendFactory(final String s) {
        if ((Map)this.secondary == null) {
            final Context context = (Context)this.primary;
            BaseBundle metaData;
            try {
                final PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    final ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    }
                    else {
                        metaData = null;
                    }
                }
                else {
                    metaData = null;
                }
            }
            catch (PackageManager.NameNotFoundException ex) {
                // A missing service, or a null package manager above, leaves an empty map, so
                // every lookup returns null.
                metaData = null;
            }
            final Map map;
            if (metaData == null) {
                map = Collections.emptyMap();
            }
            else {
                final HashMap<String, String> l = new HashMap<String, String>();
                for (final String s2 : metaData.keySet()) {
                    final Object value = metaData.get(s2);
                    if (value instanceof String && s2.startsWith("backend:")) {
                        // split with limit -1 keeps trailing empty parts, which the isEmpty check
                        // then drops; trim lets names be separated by ", ".
                        final String[] split = ((String)value).split(",", -1);
                        for (final String part : split) {
                            final String s3 = part.trim();
                            if (!s3.isEmpty()) {
                                l.put(s3, s2.substring(8));
                            }
                        }
                    }
                }
                map = l;
            }
            this.secondary = map;
        }
        final String s4 = (String)((Map)this.secondary).get(s);
        // A name not found in the map returns null without any reflection.
        if (s4 == null) {
            return null;
        }
        try {
            // The named class must extend CctBackendFactory and have a no-argument constructor.
            // asSubclass throws ClassCastException for other classes, and the catches below do not
            // include it.
            return (CctBackendFactory)Class.forName(s4).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        }
        catch (ClassNotFoundException ex) {
            // Each caught reflection failure falls through to the null return at the end.
            String.format("Class %s is not found.", s4);
        }
        catch (IllegalAccessException ex2) {
            String.format("Could not instantiate %s.", s4);
        }
        catch (InstantiationException ex3) {
            String.format("Could not instantiate %s.", s4);
        }
        catch (NoSuchMethodException ex4) {
            String.format("Could not instantiate %s", s4);
        }
        catch (InvocationTargetException ex5) {
            String.format("Could not instantiate %s", s4);
        }
        return null;
    }

    /**
     * Default kind reads every table_malware_info row in id order. For each one it runs a further
     * query on table_detect_info for that malware_id, so there is one detail query per malware
     * row. It builds a PageLoadCallback holding those ListItems and wraps it in an ItemGroup. Kind
     * 14 delegates to the ProxyTask in primary and converts each group with
     * AppUtils.toDetailRecord, dropping groups whose conversion throws ParseException2.
     */
    public final ArrayList loadMalwareInfo() {
        switch (this.kind) {
            default: {
                final ArrayList<ItemGroup> list = new ArrayList<ItemGroup>();
                final Cursor query = ((HeuristicsDatabaseHelper)this.secondary).database.query("table_malware_info", MalwareInfoColumns.COLUMNS, null, null, null, null, "id ASC");
                // moveToPosition(-1) puts the cursor before the first row, so the moveToNext loop
                // visits every row.
                query.moveToPosition(-1);
                while (query.moveToNext()) {
                    final int int1 = query.getInt(0);
                    final PageLoadCallback malwareInfo = new PageLoadCallback();
                    malwareInfo.id = int1;
                    malwareInfo.name = query.getString(1);
                    malwareInfo.type = query.getInt(2);
                    malwareInfo.label = query.getString(3);
                    final ArrayList<ListItem> activity = new ArrayList<ListItem>();
                    final Cursor query2 = ((HeuristicsDatabaseHelper)this.secondary).database.query("table_detect_info", MalwareColumns.COLUMNS, "malware_id = ?", new String[] { String.valueOf(int1) }, (String)null, (String)null, "id ASC");
                    query2.moveToPosition(-1);
                    while (query2.moveToNext()) {
                        final int int2 = query2.getInt(0);
                        final SpamRecord spamRecord = new SpamRecord();
                        spamRecord.title = query2.getString(1);
                        final int typeIndex = query2.getInt(2);
                        // Column 2 is used as an index into DetectionType._values(); a number
                        // outside that array throws ArrayIndexOutOfBoundsException.
                        spamRecord.type = DetectionType._values()[typeIndex];
                        query2.getInt(3);
                        spamRecord.body = query2.getString(4);
                        spamRecord.number = query2.getString(5);
                        spamRecord.detail = query2.getString(6);
                        activity.add(new ListItem(spamRecord));
                    }
                    query2.close();
                    malwareInfo.items = activity;
                    list.add(new ItemGroup(malwareInfo));
                }
                query.close();
                return list;
            }
            case 14: {
                final ArrayList loadMalwareInfo = ((ProxyTask)this.primary).loadMalwareInfo();
                final ArrayList list2 = new ArrayList<>();
                for (final ItemGroup itemGroup : (ArrayList<ItemGroup>)loadMalwareInfo) {
                    try {
                        list2.add(AppUtils.toDetailRecord(itemGroup, (EmojiInputHelper)this.secondary));
                    }
                    catch (ParseException2 parseException2) {}
                }
                return list2;
            }
        }
    }

    /**
     * Number key listeners are returned unchanged; any other listener is replaced by whatever the
     * emoji helper returns for it.
     */
    public final KeyListener getKeyListener(final KeyListener keyListener) {
        return (keyListener instanceof NumberKeyListener) ? keyListener : ((EmojiInputHelper)((EmojiTextHelper)this.secondary).helper).getKeyListener(keyListener);
    }

    /**
     * Linear search of the LabelPair list in primary. The first pair whose key equals s wins, so
     * with duplicate keys the earliest entry is returned; a null or absent key gives null.
     */
    public final String lookupValue(final String s) {
        if (s == null) {
            return null;
        }
        for (final LabelPair labelPair : (List<LabelPair>)this.primary) {
            if (labelPair.key.equals(s)) {
                return labelPair.value;
            }
        }
        return null;
    }

    /**
     * On success the Firebase instance-ID token is stored through GcmCommon and handed to a
     * TaskRunnable3 (mode 16) on a new thread. On failure the exception is fetched and nothing
     * more is done.
     */
    @Override
    public final void onComplete(final TaskHandle task) {
        if (!task.isSuccessful()) {
            task.getException();
        }
        else {
            final String token = ((InstanceIdResult)task.getResult()).getToken();
            GcmCommon.storeRegistrationId((Context)this.primary, token);
            new Thread(new TaskRunnable3(16, this, token)).start();
        }
    }

    /**
     * Reads emojiCompatEnabled from the EditText's AppCompatTextView styled attributes, defaulting
     * to true when the attribute is absent, and passes the result to the emoji helper. The
     * TypedArray is recycled in finally, even if reading throws.
     */
    public final void applyAttributes(final AttributeSet set, final int n) {
        final TypedArray obtainStyledAttributes = ((EditText)this.primary).getContext().obtainStyledAttributes(set, AttrIds.AppCompatTextView, n, 0);
        boolean enabled;
        try {
            enabled = obtainStyledAttributes.hasValue(AttrIds.AppCompatTextView_emojiCompatEnabled) ? obtainStyledAttributes.getBoolean(AttrIds.AppCompatTextView_emojiCompatEnabled, true) : true;
        }
        finally {
            obtainStyledAttributes.recycle();
        }
        ((EmojiInputHelper)((EmojiTextHelper)this.secondary).helper).setEnabled(enabled);
    }

    /**
     * A null connection stays null; otherwise the emoji helper's result for the connection and
     * editor info is returned.
     */
    public final InputConnection createInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
        return (inputConnection == null) ? null : ((EmojiInputHelper)((EmojiTextHelper)this.secondary).helper).onCreateInputConnection(inputConnection, editorInfo);
    }

    @Override
    public final void stop() {
    }

    /**
     * Progress roles keep a ProgressBar in primary; finishing fills it to its max, the same as
     * setProgressToMax.
     */
    @Override
    public final void finishProgress() {
        ((ProgressBar)this.primary).setProgress(((ProgressBar)this.primary).getMax());
    }

    @Override
    public final String getText() {
        return (String)this.primary;
    }

    /**
     * Status 0 posts the event's result to the ActionDispatcher in primary; any other status posts
     * that status code instead. Both go through the Handler in secondary, so the dispatcher runs
     * on that handler's thread, not the caller's.
     */
    public final void postUpdate(final ProgressEvent progressEvent) {
        final int b = progressEvent.status;
        if (b == 0) {
            ((Handler)this.secondary).post(new TaskRunnable2(this, (ActionDispatcher)this.primary, progressEvent.result, 0));
        }
        else {
            ((Handler)this.secondary).post(new StatusRunnable(this, (ActionDispatcher)this.primary, b, 3, 0));
        }
    }

    /**
     * Opens the heuristics database lazily. The outer null check skips the lock when it is already
     * set. The check is repeated inside synchronized(helper) after prepare(), so concurrent
     * callers open the file only once. Flag 16 is SQLiteDatabase.NO_LOCALIZED_COLLATORS, opened
     * read-write. Kind 14 delegates to the ProxyTask in primary.
     */
    public final boolean openDatabase() {
        switch (this.kind) {
            default: {
                final HeuristicsDatabaseHelper helper = (HeuristicsDatabaseHelper)this.secondary;
                if (helper != null && helper.database == null) {
                    final Context context = (Context)this.primary;
                    synchronized (helper) {
                        helper.prepare();
                        if (helper.database == null) {
                            final File file = helper.getDatabaseFile(context);
                            // A null file from getDatabaseFile leaves the database unset, and the
                            // method returns false.
                            if (file != null) {
                                helper.database = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, 16);
                            }
                        }
                    }
                    if (((HeuristicsDatabaseHelper)this.secondary).database != null) {
                        return true;
                    }
                }
                return false;
            }
            case 14: {
                return ((ProxyTask)this.primary).openDatabase();
            }
        }
    }

    /**
     * Empties the ProgressBar in primary.
     */
    @Override
    public final void resetProgress() {
        ((ProgressBar)this.primary).setProgress(0);
    }

    public final void setState(final BoxUtils state) {
        // LiveData's postValue: only the first pending value schedules a main-thread post, and
        // later values just replace the pending one.
        final androidx.lifecycle.MutableLiveData liveDataRegistry = (androidx.lifecycle.MutableLiveData)this.primary;
        liveDataRegistry.postValue(state);
        // Besides the LiveData, the ObserverRegistry in secondary receives a StartEvent as its
        // value or a StopEvent's throwable as its exception; other states reach only the LiveData.
        if (state instanceof StartEvent) {
            ((ObserverRegistry)this.secondary).set((StartEvent)state);
        }
        else if (state instanceof StopEvent) {
            ((ObserverRegistry)this.secondary).setException(((StopEvent)state).throwable);
        }
    }

    /**
     * The fraction is scaled by max and truncated, so 0.337 on a max of 100 gives 33.
     */
    @Override
    public final void setProgressFraction(final float n) {
        ((ProgressBar)this.primary).setProgress((int)(n * ((ProgressBar)this.primary).getMax()));
    }

    @Override
    public final void setProgressToMax() {
        ((ProgressBar)this.primary).setProgress(((ProgressBar)this.primary).getMax());
    }

    /**
     * Kind 19 describes a CDATA value by the text in primary and the typed value in secondary;
     * other kinds use Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 19: {
                return "XmlCData{data='" + (String)this.primary + "', typedData=" + this.secondary + "}";
            }
        }
    }

    /**
     * Returns null when there is no Context, as in the permission-denied singleton. A
     * SecurityException on the first read causes one retry with the binder calling identity
     * cleared, and finally restores that identity afterwards. An IllegalStateException or
     * SecurityException from either read ends in a null return.
     */
    @Override
    public final Object getGServicesValue(final String s) {
        if ((Context)this.primary != null) {
            try {
                final GServicesReader gServicesReader = new GServicesReader(3, this, s);
                Object value;
                try {
                    value = gServicesReader.read();
                }
                catch (SecurityException ex) {
                    final long clearCallingIdentity = Binder.clearCallingIdentity();
                    try {
                        value = gServicesReader.read();
                    }
                    finally {
                        Binder.restoreCallingIdentity(clearCallingIdentity);
                    }
                }
                return (String)value;
            }
            catch (IllegalStateException | SecurityException ex2) {
                final String value = String.valueOf(s);
                if (value.length() != 0) {
                    "Unable to read GServices for: ".concat(value);
                }
            }
        }
        return null;
    }

    /**
     * Assigns o to primary and o2 to secondary, unlike the (int, Object, Object) constructor.
     */
    public ProxyTask(final Object o, final Object o2, final int length) {
        super();
        this.kind = length;
        this.primary = o;
        this.secondary = o2;
    }

    /**
     * Kind 10 starts with a LiveData and an ObserverRegistry already set to
     * FactoryHolder.secondaryFactory, and kind 18 gets two empty lists. Kind 29 gets two
     * synchronized weak-key maps, whose entries can disappear once their keys are no longer
     * strongly reachable. Kind 26 gets a map in secondary only, and kinds 22 to 24 leave both
     * slots at their null defaults.
     */
    public ProxyTask(final int length) {
        super();
        this.kind = length;
        switch (length) {
            default: {
                this.primary = null;
                this.secondary = null;
                break;
            }
            case 10: {
                this.primary = new androidx.lifecycle.MutableLiveData();
                this.secondary = new ObserverRegistry();
                this.setState(FactoryHolder.secondaryFactory);
                break;
            }
            case 18: {
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                break;
            }
            case 29: {
                this.primary = Collections.synchronizedMap(new WeakHashMap<Object, Object>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<Object, Object>());
                break;
            }
            case 26: {
                this.secondary = new HashMap<Object, Object>();
                break;
            }
            case 24:
            case 23:
            case 22: {
                break;
            }
        }
    }

    /**
     * Text-holding role (kind 8) read by getText; secondary stays null.
     */
    public ProxyTask(final String s) {
        this(s, null, 8);
    }

    /**
     * Kind 15 pairs the Context with the shared heuristics database helper, and kind 25 holds the
     * Context alone. Every other kind, including the 0 used by getInstance, registers a
     * ContentObserver on SettingsUris.CONTENT_URI with descendants included (true). For the
     * singleton, clearInstance unregisters it.
     */
    public ProxyTask(final Context obj, final int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            default: {
                this.primary = obj;
                this.secondary = new ContentObserverImpl();
                obj.getContentResolver().registerContentObserver(SettingsUris.CONTENT_URI, true, (ContentObserver)this.secondary);
                break;
            }
            case 25: {
                this.secondary = null;
                this.primary = obj;
                break;
            }
            case 15: {
                this.secondary = HeuristicsDatabaseHelper.getInstance(obj);
                this.primary = obj;
                break;
            }
        }
    }

    /**
     * Emoji-aware text role (kind 1) used by getKeyListener, applyAttributes and
     * createInputConnection.
     */
    public ProxyTask(final EditText editText) {
        super();
        this.kind = 1;
        this.primary = editText;
        this.secondary = new EmojiTextHelper(editText);
    }

    /**
     * Kind 9, used by dispatchApplyInsets.
     */
    public ProxyTask(final ViewPager viewPager) {
        super();
        this.kind = 9;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Kind 3 with parallel int and float arrays copied from the two lists. list2 needs at least as
     * many entries as list, and a null element fails when it is unboxed.
     */
    public ProxyTask(final ArrayList list, final ArrayList list2) {
        super();
        this.kind = 3;
        final int size = list.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[])this.primary)[i] = (int)list.get(i);
            ((float[])this.secondary)[i] = (float)list2.get(i);
        }
    }

    /**
     * Kind 3 with two values placed at positions 0 and 1.
     */
    public ProxyTask(int n, final int n2) {
        super();
        this.kind = 3;
        this.primary = new int[] { n, n2 };
        this.secondary = new float[] { 0.0f, 1.0f };
    }

    /**
     * Kind 3 with three values at positions 0, 0.5 and 1.
     */
    public ProxyTask(final int n, final int n2, final int n3) {
        super();
        this.kind = 3;
        this.primary = new int[] { n, n2, n3 };
        this.secondary = new float[] { 0.0f, 0.5f, 1.0f };
    }

    /**
     * Singleton set by getInstance and cleared by clearInstance, both under the class lock.
     */
    public static ProxyTask instance;
}
