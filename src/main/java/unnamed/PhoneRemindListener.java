/*
 * Adapts one object to many callback roles. A type code and a single target object are fixed at
 * construction, and each interface method casts target to the class its role needs, so an instance
 * serves only the calls that match how it was built; any other call fails with ClassCastException.
 * The int type picks a branch in start2, stop, clearState and reloadData, which drive activities
 * and overlay services. Other methods act on a CountDownLatch (finish, failure and success
 * callbacks), a set of label views, a manifest registry, a String array, a session-tracking
 * component, or a protocol-buffer output whose writer field points back to this instance, so
 * nested messages are written through it.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.image.ImagePrivateImportActivity;
import com.braverex.safebox.message.BkavMessageActivity;
import com.braverex.safebox.note.NotePrivateActivity;
import com.braverex.safebox.video.VideoPrivateActivity;
import com.braverex.security.SecurityWarningActivity;
import com.braverex.setting.GetContacts;
import com.braverex.setup.GetPhoneNumber;
import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;
import com.braverex.support.tooltip.notifylistener.NotifyActiveService;
import com.braverex.ui.activity.BMSActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class PhoneRemindListener implements DialogCallback, SyncStarter, DialogListener, Refreshable, ItemCallback, Provider,
    Dismissable, CancelListener, FailureListener, SuccessListener, ItemEventListener, RefreshLabelView, ElementHandler, StreamOpener {
    /**
     * Selects the branch taken in start2, stop, clearState and reloadData; each constructor sets
     * it, and it stays public and mutable afterwards.
     */
    public int type;
    /**
     * The one object every method casts to the type its role expects; it is assigned once per
     * constructor and never replaced.
     */
    public final Object target;

    /**
     * Generic pairing of a target with a type code; nothing checks that the target's class matches
     * the branches that type selects.
     */
    public PhoneRemindListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the protocol-buffer field writer with type 21. A null output throws
     * NullPointerException with the message "output". Assigning output.writer = this lets
     * writeGroup and writeMessage pass output.writer to schema.writeTo, so nested fields come back
     * through the write methods below.
     */
    public PhoneRemindListener(CodedOutput2 output) {
        type = 21;
        Charset charset = Charsets.UTF_8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.writer = this;
    }

    /**
     * Type 23 through the two-int constructor, so target is a CountDownLatch of count 1 that
     * onFinish, onFailure or onSuccess releases.
     */
    public PhoneRemindListener() {
        this(23, 0);
    }

    /**
     * Type 13 holding a String array of the given length for valueAt; every slot starts as null,
     * and a negative size throws NegativeArraySizeException.
     */
    public PhoneRemindListener(int size) {
        type = 13;
        target = new String[size];
    }

    /**
     * The second argument is ignored. Type 23 gets a one-count latch, type 28 an empty HashSet for
     * the label setters, and any other value a NodeRegistry for onError; for example, new
     * PhoneRemindListener(28, 0) leaves target as an empty HashSet.
     */
    public PhoneRemindListener(int type, int reserved) {
        this.type = type;
        if (type != 23) {
            if (type != 28) {
                target = new NodeRegistry();
                return;
            }
            target = new HashSet<>();
            return;
        }
        target = new CountDownLatch(1);
    }

    /**
     * Wraps the toggle group under type 24 through the generic constructor.
     */
    public PhoneRemindListener(MaterialButtonToggleGroup group) {
        this(group, 24);
    }

    @Override
    public void start2() {
        int index;
        switch (type) {
            // Launches the system folder picker with request code 1012, so the chosen tree arrives
            // in the activity's result callback under that code; pick mode 1 is stored right after
            // the launch.
            case 0:
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                final ImagePrivateActivity prt = (ImagePrivateActivity) target;
                prt.startActivityForResult(intent, 1012);
                AppPreferences preferences = AppPreferences.getInstance(prt.getApplicationContext());
                preferences.setPickMode(1);
                break;
            case 2:
                try {
                    // The target here is a listener object whose activity field holds the notes
                    // screen.
                    final NotePrivateActivity prt1 = ((NoteClickListener) target).activity;
                    int numberDele = 0;

                    // Each selected note is deleted from the "note" table by its _id, with
                    // openDatabase called before each delete. The in-memory list is not changed
                    // inside the loop, so the index stays valid.
                    for (index = 0; index < prt1.notes.size(); index++) {
                        if (((NoteItem) prt1.notes.get(index)).selected) {
                            numberDele++;
                            NoteDao databaseAccess = NoteDao.getInstance(prt1.getApplicationContext());
                            int id = ((NoteItem) prt1.notes.get(index)).id;
                            NoteDao.openDatabase();
                            NoteDao.database.delete("note", "_id = ?", new String[]{String.valueOf(id)});
                        }
                    }

                    // The toast reports the counted deletions even when the count is zero.
                    Toast.makeText(prt1.getApplicationContext(),
                            numberDele + " " + prt1.getString(NoteStrings.note_count_deleted),
                            Toast.LENGTH_LONG).show();
                    prt1.noteAdapter.notifyDataSetChanged();
                    // A fresh load task is created only when the previous one is not running,
                    // because an AsyncTask instance can execute only once; the notes list is
                    // cleared first so the reload fills it from the database.
                    if (prt1.loadTask.getStatus() != AsyncTask.Status.RUNNING) {
                        prt1.notes.clear();
                        prt1.loadTask = new DataLoadTask2(prt1, 5);
                        prt1.loadTask.execute();
                        prt1.noteAdapter.notifyDataSetChanged();
                    }
                    // Edit mode 0 leaves selection mode: the add/edit help bar is shown again and
                    // the restore/delete bar is hidden.
                    prt1.editMode = 0;
                    prt1.addEditHelpLayout.setVisibility(View.VISIBLE);
                    prt1.restoreDeleteLayout.setVisibility(View.GONE);
                    prt1.noteAdapter.notifyDataSetChanged();

                    NotePrivateActivity owner = prt1.activity;
                    String tag = SafeboxConfig.TAG;
                    new Thread(new WorkerRunnable(owner, 12)).start();
                } catch (Exception e) {
                    AppUtils2.logError("BkavPrivateNote::" + e.getMessage());
                }

                break;
            case 3:
                // Checked videos are first collected into temp and then removed in one removeAll
                // call, so the list is not changed while it is being indexed.
                final EditActionListener holderAct = (EditActionListener) target;
                int count = holderAct.activity.items.size();

                if (count > 0) {
                    ArrayList<VideoItem> temp = new ArrayList<>();
                    for (index = 0; index < count; index++) {
                        if (((VideoItem) holderAct.activity.items.get(index)).checked)
                            temp.add((VideoItem) holderAct.activity.items.get(index));
                    }

                    holderAct.activity.items.removeAll(temp);
                    // The batch task runs only when at least one video was checked, and it
                    // receives the removed items.
                    if (temp.size() > 0) {
                        BatchOperationTask callLogDeleteTask = new BatchOperationTask(holderAct.activity, holderAct.activity, temp);
                        callLogDeleteTask.execute(temp, null, null);
                    }
                }
                break;
            case 4:
                // Disconnects the current Wi-Fi connection first, then walks the saved
                // configurations. Saved SSIDs carry surrounding quotes, so those are stripped
                // before comparing names.
                WifiManager wm = (WifiManager) ((SecurityWarningActivity) ((ItemClickDispatcher2) target).target)
                        .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                List<WifiConfiguration> list = wm.getConfiguredNetworks();
                wm.disconnect();

                for (WifiConfiguration config : list) {
                    String ssid = config.SSID.replaceAll("\"", "");
                    // Only the saved network matching the flagged Wi-Fi name is removed.
                    if (ssid.equals(((SecurityWarningActivity) ((ItemClickDispatcher2) target).target).blankFirst)) {
                        wm.removeNetwork(config.networkId);
                        wm.saveConfiguration();
                    }
                }
                break;
            case 5:
                // Finishes the contacts screen and leaves GetContacts.selectedNumber as it is,
                // unlike case 5 in stop, which clears it.
                GetContacts activity2 = (GetContacts) target;
                activity2.finish();
                break;
            case 7:
                ((ActivityCloser) target).activity.finish();
                break;
            case 8:
                // Restores the verify screen after a request ends: the button is enabled again,
                // the progress bar hidden and the button text reset.
                GetPhoneNumber activityLogin = (GetPhoneNumber) target;
                activityLogin.verifyButton.setEnabled(true);
                activityLogin.progressBar.setVisibility(View.INVISIBLE);
                activityLogin.verifyText.setText(activityLogin.getString(SetupStrings.verify));
                break;
            default:
                // Any type without its own case lands here: LOGIN_LATER is set to false and the
                // phone-number setup screen opens.
                BMSActivity act = (BMSActivity) target;
                act.preferences.putBoolean("LOGIN_LATER", false);
                act.startActivity(new Intent(act.getApplicationContext(), GetPhoneNumber.class));
                break;
        }
    }

    @Override
    public void stop() {
        switch (type) {
            case 0:
                // Opens the import screen with request code 0 and the flag is_call_from_activity
                // set to true.
                ImagePrivateActivity temp = (ImagePrivateActivity) target;
                Intent intentImport = new Intent(temp.getApplicationContext(), ImagePrivateImportActivity.class);
                intentImport.putExtra("is_call_from_activity", true);
                temp.startActivityForResult(intentImport, 0);
                break;
            case 4:
                // Appends the flagged network name to TRUST_WIFI_LIST with "@@" before it. From an
                // empty value, trusting "Home" stores "@@Home", and then "Cafe" gives
                // "@@Home@@Cafe". Names already in the list are not checked for, so the same name
                // can be appended again.
                ItemClickDispatcher2 dispatcher2 = (ItemClickDispatcher2) target;
                SecurityWarningActivity warningActivity = (SecurityWarningActivity) dispatcher2.target;
                AppPreferences preferences1 = AppPreferences.getInstance(warningActivity.getApplicationContext());
                String wifiName = warningActivity.blankFirst;
                String str = preferences1.getString("TRUST_WIFI_LIST", "") + "@@" + wifiName;
                preferences1.putString("TRUST_WIFI_LIST", str);
                break;
            case 5:
                // Clears the shared static selection before finishing the contacts screen.
                GetContacts.selectedNumber = "";
                GetContacts activity1 = (GetContacts) target;
                activity1.finish();
                break;
            // Other types have no stop action.
            default:
                break;
        }
    }

    @Override
    public Object execute() {
        // Collects every transport context that has stored events and schedules each one once,
        // with 1 passed to schedule.
        final SyncWorker syncExecutor = (SyncWorker) target;
        SQLiteDatabase db = ((EventStore) syncExecutor.eventStore).getDatabase();
        // setTransactionSuccessful runs only when the query and the cursor mapping finish; if
        // either throws, endTransaction in the finally block ends the transaction without it and
        // the exception propagates.
        db.beginTransaction();

        final List<EventContext> contexts;
        try {
            // The join yields a context only when at least one event refers to it, and distinct
            // keeps a context with many events from appearing more than once.
            final String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events"
                + " AS e WHERE e.context_id = t._id";

            contexts = (List<EventContext>) EventStore.tryWithCursor(db.rawQuery(query, new String[0]),
                DefaultClock.CURSOR_TO_CONTEXTS);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Scheduling happens after the transaction has ended, using the list already mapped from
        // the cursor.
        for (final EventContext eventContext : contexts) {
            ((WorkScheduler) syncExecutor.scheduler).schedule(eventContext, 1);
        }

        return null;
    }

    @Override
    public InputStream openStream(Object source, String suffix) {
        // The suffix is mapped to a JavaType; the kinds with ordinals 0 and 1 are rejected with
        // IllegalStateException, and every other suffix is passed on to the wrapped StreamOpener
        // unchanged.
        int ordinal = JavaType.fromSuffix(suffix).ordinal();
        if (ordinal == 0 || ordinal == 1) {
            throw new IllegalStateException();
        }
        return ((StreamOpener) target).openStream(source, suffix);
    }

    @Override
    public Object get() {
        // Builds a TimeSource from the provided scheduler and one config per priority.
        Scheduler clock = (Scheduler) ((DependencyProvider) target).get();
        ConfigBuilder builder = new ConfigBuilder(26);

        Priority defaultPriority = Priority.DEFAULT;
        // DEFAULT uses delta 30000 and maxAllowedDelay 86400000, which is 24 hours in
        // milliseconds, with no flags.
        DocumentNode defaultConfig = new DocumentNode(21);
        Set<SchedulerFlag> defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultConfig.data = defaultFlags;
        defaultConfig.delta = 30000L;
        defaultConfig.maxAllowedDelay = 86400000L;
        ConfigValue defaultValue = defaultConfig.build();
        ((Map) builder.values).put(defaultPriority, defaultValue);

        Priority highestPriority = Priority.HIGHEST;
        // HIGHEST differs from DEFAULT only in its delta of 1000.
        DocumentNode highestConfig = new DocumentNode(21);
        Set<SchedulerFlag> highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestConfig.data = highestFlags;
        highestConfig.delta = 1000L;
        highestConfig.maxAllowedDelay = 86400000L;
        ConfigValue highestValue = highestConfig.build();
        ((Map) builder.values).put(highestPriority, highestValue);

        Priority veryLowPriority = Priority.VERY_LOW;
        DocumentNode veryLowConfig = new DocumentNode(21);
        Set<SchedulerFlag> emptyFlags = Collections.emptySet();
        if (emptyFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.data = emptyFlags;
        // VERY_LOW uses delta 86400000, 24 hours in milliseconds, and its empty flag set is
        // replaced below by an unmodifiable set holding NETWORK_UNMETERED and DEVICE_IDLE.
        veryLowConfig.delta = 86400000L;
        veryLowConfig.maxAllowedDelay = 86400000L;
        SchedulerFlag[] flags = {SchedulerFlag.NETWORK_UNMETERED, SchedulerFlag.DEVICE_IDLE};
        Set<SchedulerFlag> veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.data = veryLowFlags;
        ConfigValue veryLowValue = veryLowConfig.build();
        ((Map) builder.values).put(veryLowPriority, veryLowValue);

        // The clock is stored on the builder before the null check, so a null scheduler still
        // throws "missing required property: clock".
        builder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Exactly three priorities are put above, so this check throws unless Priority declares no
        // other constants.
        if (((Map) builder.values).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The filled map goes to the TimeSource and the builder gets a new empty map, so later
        // puts on the builder cannot reach it.
        Map configMap = (Map) builder.values;
        builder.values = new HashMap<>();
        Scheduler builtClock = (Scheduler) builder.clock;

        return new TimeSource(builtClock, configMap);
    }

    public Object readCursorMap() {
        // Reads the content URI with the fixed projection into a map, using column 0 as the key
        // and column 1 as the value; a key that appears in several rows ends with the value from
        // the last row.
        ContentSource component = (ContentSource) target;

        Cursor cursor = component.resolver.query(component.uri, ContentSource.PROJECTION, null, null,
            null);
        // A null cursor gives an empty map; with zero rows the finally block still closes the
        // cursor.
        if (cursor == null) {
            return Collections.emptyMap();
        }

        try {
            int count = cursor.getCount();
            if (count == 0)
                return Collections.emptyMap();

            Map<String, String> map;
            // Up to 256 rows use ArrayMap2; larger results use a HashMap with capacity count and
            // load factor 1.0, so the table never resizes while filling. For 300 rows, HashMap
            // rounds the capacity to 512 and the threshold is also 512.
            if (count <= 256) {
                map = new ArrayMap2<>(count);
            } else {
                map = new HashMap<>(count, 1.0f);
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }

            return map;
        } finally {
            cursor.close();
        }
    }

    // Records the attributes of one manifest element.
    @Override
    public void onError(DocumentNode e) {
        // The element's attributes sit in e.data, and the switch on the element name throws
        // NullPointerException if the name is null.
        NodeAttributes attributes = (NodeAttributes) e.data;
        switch (e.getName()) {
            case "manifest": {
                NodeRegistry rma = (NodeRegistry) target;
                String pkg = attributes.getString("package");
                String versionName = attributes.getString("versionName");
                String versionCode = attributes.getString("versionCode");

                Long lRawVersion = null;
                if (versionCode != null) {
                    // A versionCode that is not a decimal long makes Long.valueOf throw
                    // NumberFormatException.
                    lRawVersion = Long.valueOf(versionCode);
                }
                String installLocation = attributes.getString("installLocation");
                break;
            }
            case "uses-permission": {
                NodeRegistry auth = (NodeRegistry) target;
                // The name is added as read, even when the attribute is absent and the value is
                // null.
                String name = attributes.getString("name");
                auth.usesPermissions.add(name);
                break;
            }
            case "uses-feature": {
                // A named feature is recorded with kind 1 and its required flag. Only an unnamed
                // entry falls through to glEsVersion, which must be a decimal integer string for
                // Integer.valueOf, otherwise NumberFormatException is thrown.
                String name = attributes.getString("name");
                boolean required = attributes.getBoolean("required");
                if (name != null) {
                    NodeRegistry rma = (NodeRegistry) target;
                    FeatureEntry feature = new FeatureEntry(
                            1, name,
                            required);
                    rma.features.add(feature);
                    break;
                }
                String strGLEsVersion = attributes.getString("glEsVersion");
                Integer intGLEsVersion = null;
                if (strGLEsVersion != null) {
                    intGLEsVersion = Integer.valueOf(strGLEsVersion);
                }
                if (intGLEsVersion != null) {
                    NodeRegistry rma = (NodeRegistry) target;
                    intGLEsVersion.intValue();
                    int n = intGLEsVersion.intValue();
                }
                break;
            }
            case "application": {
                NodeRegistry rma = (NodeRegistry) target;
                String label = attributes.getString("label");
                String icon = attributes.getString("icon");
                break;
            }
            case "supports-screens": {
                NodeRegistry rma = (NodeRegistry) target;
                boolean anyDensity = attributes.getBoolean("anyDensity");
                boolean smallScreens = attributes.getBoolean("smallScreens");
                boolean normalScreens = attributes.getBoolean("normalScreens");
                boolean largeScreens = attributes.getBoolean("largeScreens");
                break;
            }
            case "permission": {
                NodeRegistry rma = (NodeRegistry) target;
                // Fills a FileInfo from the element; protectionLevel is read under the key
                // "android:protectionLevel", while the other attributes use bare names. The
                // FileInfo built from info is the instance added to permissions.
                FileInfo info = new FileInfo((Object) null);
                info.name = attributes.getString("name");
                info.label = attributes.getString("label");
                info.icon = attributes.getString("icon");
                info.group = attributes.getString("group");
                info.description = attributes.getString("description");
                info.protectionLevel = attributes.getString("android:protectionLevel");
                FileInfo permission = new FileInfo(info);
                rma.permissions.add(permission);
                break;
            }
            case "meta-data": {
                NodeRegistry rma = (NodeRegistry) target;
                String name = attributes.getString("name");
                String value = attributes.getString("value");
                // Entries without a name are skipped; a missing value is stored as null.
                if (name != null) {
                    rma.metaData.put(name, value);
                }
                break;
            }
            case "uses-sdk": {
                NodeRegistry rma = (NodeRegistry) target;
                String minSdkVersion = attributes.getString("minSdkVersion");
                String targetSdkVersion = attributes.getString("targetSdkVersion");
                String maxSdkVersion = attributes.getString("maxSdkVersion");
                break;
            }
            // Elements with any other name are ignored.
            default:
                break;
        }
    }

    /**
     * Item events are not used by this adapter.
     */
    @Override
    public void onItemChanged(ItemData item) {
    }

    @Override
    public void clearState() {
        // Type 9 removes the scroll service's two overlay views; any other type removes the
        // notification service's four. In both branches the views are removed before the service
        // is stopped through its context and then with stopSelf.
        switch (type) {
            case 9: {
                AccessActiveScrollService service = (AccessActiveScrollService) target;
                service.windowManager.removeView(service.scrollBlockView);
                service.windowManager.removeView(service.scrollView);
                service.service.stopService(new Intent(service.service, AccessActiveScrollService.class));
                service.stopSelf();
                break;
            }
            default: {
                NotifyActiveService service = (NotifyActiveService) target;
                service.windowManager.removeView(service.topView);
                service.windowManager.removeView(service.midView);
                service.windowManager.removeView(service.bottomView);
                service.windowManager.removeView(service.blockView);
                service.serviceRef.stopService(new Intent(service.serviceRef, NotifyActiveService.class));
                service.stopSelf();
                break;
            }
        }
    }


    @Override
    public void reloadData() {
        // Performs the same teardown as clearState, branch for branch.
        switch (type) {
            case 9: {
                AccessActiveScrollService service = (AccessActiveScrollService) target;
                service.windowManager.removeView(service.scrollBlockView);
                service.windowManager.removeView(service.scrollView);
                service.service.stopService(new Intent(service.service, AccessActiveScrollService.class));
                service.stopSelf();
                break;
            }
            default: {
                NotifyActiveService service = (NotifyActiveService) target;
                service.windowManager.removeView(service.topView);
                service.windowManager.removeView(service.midView);
                service.windowManager.removeView(service.bottomView);
                service.windowManager.removeView(service.blockView);
                service.serviceRef.stopService(new Intent(service.serviceRef, NotifyActiveService.class));
                service.stopSelf();
                break;
            }
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // Passes the label to every registered view; with the type 28 constructor the set starts
        // empty, and HashSet gives no order for the calls.
        for (RefreshLabelView view : (HashSet<RefreshLabelView>) target) {
            view.setLastUpdatedLabel(label);
        }
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        for (RefreshLabelView view : (HashSet<RefreshLabelView>) target) {
            view.setLoadingDrawable(drawable);
        }
    }

    @Override
    public void setPullLabel(CharSequence label) {
        for (RefreshLabelView view : (HashSet<RefreshLabelView>) target) {
            view.setPullLabel(label);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence label) {
        for (RefreshLabelView view : (HashSet<RefreshLabelView>) target) {
            view.setRefreshingLabel(label);
        }
    }

    @Override
    public void onFinish() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void startSync() {
        // Builds a new MessageLoadTask for the current thread id on each call, because an
        // AsyncTask instance can be executed only once.
        BkavMessageActivity bkavMessage = (BkavMessageActivity) target;
        bkavMessage.loadTask = new MessageLoadTask(bkavMessage, bkavMessage.activity, 5, bkavMessage.threadId);
        bkavMessage.loadTask.execute(null, null, null);
    }

    @Override
    public void onItemSelected(ItemData item) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onItemRemoved(ItemData item) {
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    public String valueAt(int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the array length; slots never
        // assigned return null.
        return ((String[]) target)[index];
    }

    public void handleSessionStart(long startMs, boolean hasActivityBeenResumed) {
        // Must run on the worker thread. The expiry test uses startMs before lastSessionStart is
        // overwritten with it, and a new session begins whenever the pending flag is set, whether
        // set just now or earlier by checkForegroundSession.
        SafeRunnable component = (SafeRunnable) target;
        component.assertOnWorkerThread();
        component.checkInitialized();
        if (component.getPersistedConfig().isSessionExpired(startMs)) {
            component.getPersistedConfig().startNewSession.set(true);
        }
        component.getPersistedConfig().lastSessionStart.set(startMs);
        if (component.getPersistedConfig().startNewSession.get()) {
            beginSession(startMs, hasActivityBeenResumed);
        }
    }

    public void checkForegroundSession() {
        // When the session has expired, the pending flag is set; a session begins here only if the
        // process is at foreground importance, otherwise the flag waits for the next
        // handleSessionStart.
        SafeRunnable component = (SafeRunnable) target;
        component.assertOnWorkerThread();
        PersistedConfig persistedConfig = component.getPersistedConfig();
        if (persistedConfig.isSessionExpired(System.currentTimeMillis())) {
            component.getPersistedConfig().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo inf = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(inf);
            if (inf.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                component.getLogger().debugLog.log("Detected application was in foreground");
                beginSession(System.currentTimeMillis(), false);
            }
        }
    }

    public void beginSession(long startMs, final boolean hasActivityBeenResumed) {
        SafeRunnable component = (SafeRunnable) target;
        component.assertOnWorkerThread();
        // With the host disabled, nothing is recorded and the pending flag keeps its value.
        if (!((MeasurementHost) component.host).isEnabled()) {
            return;
        }
        component.getPersistedConfig().lastSessionStart.set(startMs);
        String str = "auto";
        long realtime = SystemClock.elapsedRealtime();

        DiagnosticsLogger logger = component.getLogger();
        logger.debugLog.log(realtime, "Session started, time");
        // The session id is startMs in whole seconds; for example, 123456789 ms gives 123456.
        Long sessionId = startMs / 1000L;
        component.getEventLogger().setUserProperty(str, "_sid", sessionId, startMs);
        // The pending flag is cleared only after the _sid user property is set and before the _s
        // event is logged.
        component.getPersistedConfig().startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when the feature flag is on and the caller reports a resumed
        // activity.
        if (component.getConfig().isFlagEnabled(null, FeatureFlags.SESSION_AIB) && hasActivityBeenResumed) {
            bundle.putLong("_aib", 1L);
        }
        component.getEventLogger().logEvent(str, "_s", bundle);
        SessionFlags.SUPPLIER.get();
        if (component.getConfig().isFlagEnabled(null, FeatureFlags.SESSION_REFERRER)) {
            String referrer = component.getPersistedConfig().firstReferrer.getValue();
            // TextUtils.isEmpty treats both null and "" as empty, so _ssr is logged only when a
            // first referrer is stored.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                component.getEventLogger().logEvent(str, "_ssr", bundle2);
            }
        }
    }

    /**
     * Each write method emits a field tag followed by its payload, using the protocol-buffer wire
     * types: 0 for varint, 1 for 64-bit, 2 for length-delimited, 3 and 4 for group start and end,
     * and 5 for 32-bit.
     */
    public void writeInt32(int fieldNumber, int value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 1);
        output.writeFixed64NoTag(value);
    }

    /**
     * A group has no length prefix; the nested fields sit between a start tag and an end tag that
     * carry the same field number.
     */
    public void writeGroup(int fieldNumber, FieldSchema schema, Object value) {
        CodedOutput2 output = (CodedOutput2) target;
        ProtoMessage message = (ProtoMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    public void writeEnum(int fieldNumber, int value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(value);
    }

    public void writeInt64(int fieldNumber, long value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 0);
        output.writeUInt64NoTag(value);
    }

    public void writeSFixed32(int fieldNumber, int value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(value);
    }

    /**
     * Signed and unsigned fixed values share an encoding, because the raw bits are written as they
     * are.
     */
    public void writeSFixed64(int fieldNumber, long value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 1);
        output.writeFixed64NoTag(value);
    }

    public void writeUInt32(int fieldNumber, int value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 0);
        output.writeUInt32NoTag(value);
    }

    /**
     * ZigZag encoding maps small magnitudes to small varints: -1 becomes 1, 1 becomes 2, and -2
     * becomes 3. The right shift is arithmetic, so it yields all ones for negatives and zero
     * otherwise.
     */
    public void writeSInt64(int fieldNumber, long value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 0);
        output.writeUInt64NoTag((value << 1) ^ (value >> 63));
    }

    public void writeSInt32(int fieldNumber, int value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 0);
        output.writeUInt32NoTag((value << 1) ^ (value >> 31));
    }

    public void writeDouble(int fieldNumber, double value) {
        CodedOutput2 output = (CodedOutput2) target;
        // Raw bits keep NaN payloads unchanged when the value is written as a 64-bit field.
        final long fieldValue = Double.doubleToRawLongBits(value);
        output.writeTag(fieldNumber, 1);
        output.writeFixed64NoTag(fieldValue);
    }

    public void writeFloat(int fieldNumber, float value) {
        CodedOutput2 output = (CodedOutput2) target;
        final int fieldValue = Float.floatToRawIntBits(value);
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(fieldValue);
    }

    public void writeFixed32(int fieldNumber, int value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(value);
    }

    public void writeUInt64(int fieldNumber, long value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 0);
        output.writeUInt64NoTag(value);
    }

    public void writeBytes(int fieldNumber, ByteBlock value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 2);
        output.writeBytesNoTag(value);
    }

    public void writeMessage(int fieldNumber, FieldSchema schema, Object value) {
        CodedOutput2 output = (CodedOutput2) target;
        ProtoMessage message = (ProtoMessage) value;
        // A length-delimited field needs its byte length before the body, so the size is written
        // first and then the body is written through output.writer.
        output.writeTag(fieldNumber, 2);
        ProtoMessage abstractMessage = message;
        int size = abstractMessage.memoizedSerializedSize;
        // The size is computed once and cached on the message.
        if (size == -1) {
            size = schema.getSerializedSize(abstractMessage);
            abstractMessage.memoizedSerializedSize = size;
        }
        output.writeUInt32NoTag(size);
        schema.writeTo(message, output.writer);
    }

    public void writeBool(int fieldNumber, boolean value) {
        CodedOutput2 output = (CodedOutput2) target;
        output.writeTag(fieldNumber, 0);
        // A varint of 0 or 1 fits in one byte, so the byte is written directly.
        output.writeByte(value ? (byte) 1 : (byte) 0);
    }

    /**
     * writeStartGroup and writeEndGroup write bare tags, so callers must pair them with the same
     * field number around the group's fields.
     */
    public void writeStartGroup(int fieldNumber) {
        ((CodedOutput2) target).writeTag(fieldNumber, 3);
    }

    public void writeEndGroup(int fieldNumber) {
        ((CodedOutput2) target).writeTag(fieldNumber, 4);
    }

}
