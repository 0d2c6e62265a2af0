package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

import com.braverex.antivirus.ScanDiary;
import com.braverex.receiver.ConnectivityReceiver;
import com.braverex.privacy.PrivacyActivity;
import com.braverex.safebox.applock.AppLockService;
import com.braverex.util.view.pattern.PatternView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ImportState
        implements androidx.appcompat.view.ActionMode.Callback,
        Refreshable2,
        PatternListener2,
        LifecycleHook {
    public static ImportState instance;
    public static boolean initialized;
    public static ImportState defaultInstance;
    public static ContactLookup dbHelper;
    public static SmsHelper prefsHelper;
    public static ImportState sharedInstance;
    /** Checked by the SMS observer, which ignores changes while an import into the private box runs. */
    public static volatile boolean loading;
    // Selects the role of this instance; the four slots below hold its state
    public final int kind;

    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public ImportState(Object quaternary, Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.quaternary = quaternary;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ImportState(Context context, DocumentNode node) {
        this.kind = 0;
        Context app = context.getApplicationContext();
        primary = new ScannerAdapter(app, node);
        secondary = new CleanerAdapter(app, node);
        tertiary = new ConnectivityReceiverHelper(app, node);
        quaternary = new ProgressAdapter(app, node);
    }

    public ImportState(Context context, ActionMode.Callback callback) {
        this.kind = 1;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList<>();
        this.quaternary = new SimpleMap();
    }

    public ImportState(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                primary = new FixedCache(10, 1);
                secondary = new SimpleMap();
                tertiary = new ArrayList<>();
                quaternary = new HashSet();
                break;
            case 6:
                primary = new ArrayMap();
                secondary = new SparseArray();
                tertiary = new LongSparseArray();
                quaternary = new ArrayMap();
                break;
            case 9:
                this.secondary = new HashMap();
                this.tertiary = new ArrayList();
                break;
            case 13:
                break;
            case 17:
                primary = new ArrayList();
                secondary = new ArrayList();
                tertiary = new ArrayList();
                break;
            case 19:
                break;
            case 20:
                primary = new Object();
                secondary = new Handler(Looper.getMainLooper(), new TooltipStartCallback(this, 5));
                break;
            default:
                primary = new FixedCache(256, 0);
                secondary = new FixedCache(256, 0);
                tertiary = new FixedCache(256, 0);
                quaternary = new LinearVariable[32];
                break;
        }
    }

    public ImportState(MultiTypeRowAdapter adapter, MalwareEntry malware, LinearLayout container) {
        this.kind = 8;
        this.quaternary = adapter;
        this.secondary = null;
        this.primary = malware;
        this.secondary = (LayoutInflater) ((ScanDiary) adapter.host)
                .getSystemService("layout_inflater");
        this.tertiary = container;
    }

    public ImportState(DatabaseHolder database) {
        this.kind = 7;
        this.primary = database;
        this.secondary = new InsertAdapter(this, database, 4);
        this.tertiary = new DaoStatement(this, database, 0);
        this.quaternary = new DaoStatement(this, database, 1);
    }

    public ImportState(ByteBuffer buffer) {
        this.kind = 18;
        ByteBuffer duplicate = buffer.duplicate();
        this.secondary = duplicate;
        duplicate.order(ByteOrder.LITTLE_ENDIAN);
        this.quaternary = new HashSet<>();
    }

    public ImportState(OneofInfo descriptor, String name, Class messageClass, Class builderClass) {
        this.kind = 21;
        this.primary = descriptor;
        String getterName = String.valueOf(name);
        this.secondary = ReflectionUtils.getMethodOrDie(messageClass,
                StringConcat.join(new StringBuilder(getterName.length() + 7), "get", getterName, "Case"),
                new Class[0]);
        String builderGetterName = String.valueOf(name);
        this.tertiary = ReflectionUtils.getMethodOrDie(builderClass,
                StringConcat.join(new StringBuilder(builderGetterName.length() + 7), "get", builderGetterName, "Case"),
                new Class[0]);
        String clearName = String.valueOf(name);
        this.quaternary = ReflectionUtils.getMethodOrDie(builderClass,
                clearName.length() != 0 ? "clear".concat(clearName) : new String("clear"),
                new Class[0]);
    }

    public static ImportState getDefault(Context context) {
        if (dbHelper == null) {
            dbHelper = ContactLookup.getInstance(context);
        }
        if (prefsHelper == null) {
            prefsHelper = SmsHelper.getInstance(context);
        }
        if (defaultInstance == null) {
            defaultInstance = new ImportState(13);
        }
        return defaultInstance;
    }

    public static synchronized ImportState getInstance(Context context, DocumentNode node) {
        if (instance == null) {
            instance = new ImportState(context, node);
        }
        return instance;
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        return ((ActionMode.Callback) this.primary).onCreateActionMode(
                wrapper, getMenuWrapper(menu));
    }

    @Override
    public final void refresh() {
        ((View) primary).clearAnimation();
        ((ViewGroup) secondary).endViewTransition((View) primary);
        ((LazyReceiverHolder) tertiary).complete();
    }

    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        return ((ActionMode.Callback) this.primary).onActionItemClicked(wrapper,
                new MenuItemWrapperICS((Context) secondary, (SupportMenuItem) item));
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(wrapper,
                getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        ((ActionMode.Callback) this.primary).onDestroyActionMode(wrapper);
    }

    public final void clearAll() {
        switch (this.kind) {
            case 3: {
                for (int i = 0; i < ((SimpleMap) this.secondary).size; i++) {
                    ArrayList valueArray =
                            (ArrayList) ((SimpleMap) this.secondary).valueAt(i);
                    if (valueArray != null) {
                        valueArray.clear();
                        ((FixedCache) this.primary).release(valueArray);
                    }
                }
                ((SimpleMap) this.secondary).clear();
                break;
            }
            default: {
                this.primary = null;
                ((Map) this.secondary).clear();
                ((List) this.tertiary).clear();
                this.quaternary = null;
                break;
            }
        }
    }

    public final void clearTable() {
        ((DatabaseHolder) this.primary).checkTransaction();
        SqlStatement statement = ((StatementCache) this.quaternary).acquire();
        ((DatabaseHolder) this.primary).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((DatabaseHolder) this.primary).setTransactionSuccessful();
        } finally {
            ((DatabaseHolder) this.primary).endTransaction();
            ((StatementCache) this.quaternary).release(statement);
        }
    }

    @Override
    public final void onLockTimeout() {
        AppLockService.unlock((AppLockService) quaternary, (String) primary);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPatternComplete(ArrayList pattern) {
        AppLockService service = (AppLockService) quaternary;
        String savedHash =
                AppPreferences.getInstance(service.getApplicationContext())
                        .getString("KEY_PATTERN_HASH", "");
        if (savedHash.equals(ProviderFactory.hashPattern(pattern))) {
            AppLockService.unlock((AppLockService) quaternary, (String) primary);
            return;
        }
        ((PatternView) secondary).clearPattern();
        ((TextView) tertiary).setText(
                ((AppLockService) quaternary).getString(StringIds2.pattern_not_math));
        ((TextView) tertiary).startAnimation(AppUtils2.createShakeAnimation());
        ((AppLockService) quaternary).onWrongPassword((String) primary);
    }

    @Override
    public final void showFingerprintFailure() {
        if (secondary.equals("Pattern")) {
            ((TextView) (View) tertiary)
                    .setText(((AppLockService)
                            quaternary).getString(
                            StringIds2.pl_fingerprint_fail));
            ((TextView) (View) tertiary).startAnimation(
                    AppUtils2.createShakeAnimation());
        } else {
            if (secondary.equals("PIN") || secondary.equals(
                    "Password")) {
                ((EditText) (View) tertiary).setText("");
                ((EditText) (View) tertiary).setHint(
                        ((AppLockService)
                                quaternary).getString(
                                StringIds2.pl_fingerprint_fail));
                ((EditText) (View) tertiary).startAnimation(
                        AppUtils2.createShakeAnimation());
            }
        }
    }

    public ImportState(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
            case 15:
            case 16: {
                this.primary = context;
                IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                secondary = filter;
                return;
            }
            default:
                secondary = context;
                return;
        }
    }

    public ImportState(Typeface typeface, BufferTableReader metadataList) {
        this.kind = 4;
        this.quaternary = typeface;
        this.primary = metadataList;
        this.tertiary = new SparseKeyNode(1024);
        char[] chars = new char[((BufferTableReader) this.primary).readInt() * 2];
        this.secondary = chars;
        int numTables = ((BufferTableReader) this.primary).readInt();
        for (int i = 0; i < numTables; i++) {
            TableSlotAccessor tableAccessor = new TableSlotAccessor(this, i);
            int codePoint = tableAccessor.getId();
            char[] block = (char[]) this.secondary;
            Character.toChars(codePoint, block, i * 2);
            ProviderFactory.check("invalid metadata codepoint length",
                    tableAccessor.getCodepointCount()
                            > 0);
            ((SparseKeyNode) this.tertiary).addPath(tableAccessor, 0,
                    tableAccessor.getCodepointCount() - 1);
        }
    }

    public final void showNetworkUsageWarning() {
        TrafficStatsDatabase db =
                TrafficStatsDatabase.getInstance((Context) secondary);
        db.getClass();
        TrafficStatsDatabase.ensureOpen();
        NetworkUsageRecord rec = null;
        Cursor cursor = null;
        // Set only when the first scan ran through without an exception
        boolean scanned = false;
        try {
            SQLiteDatabase database = TrafficStatsDatabase.database;
            cursor = database
                    .query("networkusage", TrafficStatsDatabase.totalColumns,
                            null, null, null, null, "total" + " DESC", null);
            // Look for the heaviest app whose usage passed the next threshold above its stored level
            if (cursor.moveToFirst()) {
                int level = cursor.getInt(cursor.getColumnIndex("level"));
                if (level >= 3) {
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        level = cursor.getInt(cursor.getColumnIndex("level"));
                        if (level < 3) {
                            break;
                        }
                    }
                }
                if (level == 0) {
                    long total = cursor.getLong(cursor.getColumnIndex("total"));
                    if (total > 10485760L) {
                        rec = TrafficStatsDatabase.readRecord(cursor);
                    }
                } else if (level == 1) {
                    long total = cursor.getLong(cursor.getColumnIndex("total"));
                    if (total > 104857600L) {
                        rec = TrafficStatsDatabase.readRecord(cursor);
                    } else {
                        while (cursor.moveToNext()) {
                            level = cursor.getInt(cursor.getColumnIndex("level"));
                            if (level == 0) {
                                long t = cursor.getLong(cursor.getColumnIndex("total"));
                                if (t > 10485760L) {
                                    rec = TrafficStatsDatabase.readRecord(cursor);
                                    break;
                                }
                            }
                        }
                    }
                } else if (level == 2) {
                    long total = cursor.getLong(cursor.getColumnIndex("total"));
                    if (total > 1073741824L) {
                        rec = TrafficStatsDatabase.readRecord(cursor);
                    } else {
                        while (cursor.moveToNext()) {
                            level = cursor.getInt(cursor.getColumnIndex("level"));
                            if (level == 1) {
                                long t = cursor.getLong(cursor.getColumnIndex("total"));
                                if (t > 104857600L) {
                                    rec = TrafficStatsDatabase.readRecord(cursor);
                                    break;
                                }
                            } else if (level == 0) {
                                long t = cursor.getLong(cursor.getColumnIndex("total"));
                                if (t > 10485760L) {
                                    rec = TrafficStatsDatabase.readRecord(cursor);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            scanned = true;
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (scanned) {
            // Store the level each app has reached: 1 above 10 MB, 2 above 100 MB, 3 above 1 GB
            Cursor levelCursor = null;
            try {
                levelCursor = TrafficStatsDatabase.database
                        .query("networkusage", TrafficStatsDatabase.totalColumns,
                                null, null, null, null, "total" + " DESC", null);
                while (levelCursor.moveToNext()) {
                    long total = levelCursor.getLong(levelCursor.getColumnIndex("total"));
                    if (total > 1073741824L) {
                        NetworkUsageRecord record = TrafficStatsDatabase.readRecord(levelCursor);
                        record.level = 3;
                        TrafficStatsDatabase.saveRecord(record);
                        continue;
                    }
                    if (total > 104857600L) {
                        NetworkUsageRecord record = TrafficStatsDatabase.readRecord(levelCursor);
                        record.level = 2;
                        TrafficStatsDatabase.saveRecord(record);
                        continue;
                    }
                    if (total > 10485760L) {
                        NetworkUsageRecord record = TrafficStatsDatabase.readRecord(levelCursor);
                        record.level = 1;
                        TrafficStatsDatabase.saveRecord(record);
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (levelCursor != null) {
                    levelCursor.close();
                }
            }
        }
        quaternary = rec;
        if (rec != null) {
            try {
                PackageManager pm = ((Context) secondary).getPackageManager();
                String appName = pm.getPackageInfo(((NetworkUsageRecord) quaternary).packageName, 0)
                        .applicationInfo.loadLabel(pm).toString();
                String message = ((Context) secondary).getString(StringResIds.warning)
                        + appName
                        + ((Context) secondary).getString(StringResIds.mobile_netword_usage_luu_luong);

                primary = AppPreferences.getInstance((Context) secondary);
                ((AppPreferences) primary).setTypeShow(7);

                Intent intent = new Intent((Context) secondary, PrivacyActivity.class);
                PendingIntent pendingIntent = AppUtils2.getActivityPendingIntent(0,
                        (Context) secondary, intent);

                NotificationBuilder builder = new NotificationBuilder((Context) secondary, null);
                builder.setContentTitle(((Context) secondary).getString(StringIds.title));
                builder.notification.icon = DrawableIds2.networkusage_notify;
                builder.channelId = "bms_notification_channel_01";
                builder.contentIntent = pendingIntent;
                Notification notification = builder.build();

                AppUtils2.ensureNotificationChannel((Context) secondary);

                RemoteViews contentView = new RemoteViews(((Context) secondary).getPackageName(),
                        LayoutRes2.notify);
                contentView.setImageViewResource(IdRes.imagenotify, DrawableIds2.networkusage_notify);
                contentView.setTextViewText(IdRes.texttitnotify, ((Context) secondary).getString(StringIds.title));
                contentView.setTextViewText(IdRes.textnotify, message);
                notification.contentView = contentView;
                notification.flags |= 16;

                tertiary = (NotificationManager) ((Context) secondary).getSystemService("notification");
                ((NotificationManager) tertiary).notify(19911, notification);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public final void registerReceiver2() {
        switch (this.kind) {
            case 14: {
                HomeKeyReceiver2 receiver = (HomeKeyReceiver2) this.quaternary;
                if (receiver != null) {
                    if (Build.VERSION.SDK_INT > 33)
                        NotificationBuilderCompat.registerHomeKeyReceiver2((Context) primary, receiver,
                                (IntentFilter) secondary);
                    else
                        ((Context) primary).registerReceiver(receiver, (IntentFilter) secondary);
                }
                break;
            }
            case 15: {
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.quaternary;
                if (receiver != null) {
                    if (Build.VERSION.SDK_INT > 33)
                        NotificationBuilderCompat.registerConnectivityReceiver((Context) primary, receiver,
                                (IntentFilter) secondary);
                    else
                        ((Context) primary).registerReceiver(receiver, (IntentFilter) secondary);
                }
                break;
            }
            default: {
                HomeKeyReceiver receiver = (HomeKeyReceiver) this.quaternary;
                if (receiver != null) {
                    if (Build.VERSION.SDK_INT > 33)
                        NotificationBuilderCompat.registerHomeKeyReceiver((Context) primary, receiver,
                                (IntentFilter) secondary);
                    else
                        ((Context) primary).registerReceiver(receiver, (IntentFilter) secondary);
                }
                break;
            }
        }
    }

    public final Menu getMenuWrapper(Menu menu) {
        Menu wrapper = (Menu) ((SimpleMap) this.quaternary)
                .getOrDefault(menu, null);
        if (wrapper == null) {
            wrapper = new MenuWrapperICS((Context) secondary, (SupportMenu) menu);
            ((SimpleMap) quaternary).put(menu, wrapper);
        }
        return wrapper;
    }

    public final void syncOnLock() {
        synchronized (primary) {
            DialogUtils.notifyWaiters(tertiary);
        }
    }

    public final Interval readChunk() throws ChunkFormatException {
        ByteBuffer buffer = (ByteBuffer) secondary;
        long startPos = buffer.position();
        int chunkType = AppUtils.readUnsignedShort(buffer);
        int headerSize = AppUtils.readUnsignedShort(buffer);
        long chunkSize = AppUtils.readUnsignedInt(buffer);
        switch (chunkType) {
            case 1: {
                ChunkHeaderEntry chunk = new ChunkHeaderEntry(chunkType, headerSize, chunkSize);
                chunk.stringCount = AppUtils.readUnsignedInt(buffer);
                AppUtils.readUnsignedInt(buffer);
                chunk.flags = AppUtils.readUnsignedInt(buffer);
                chunk.stringsStart = AppUtils.readUnsignedInt(buffer);
                AppUtils.readUnsignedInt(buffer);
                ((Buffer) buffer).position((int) (startPos + headerSize));
                return chunk;
            }
            case 2: {
                ChunkIntEntry chunk = new ChunkIntEntry(chunkType, headerSize, chunkSize);
                chunk.packageCount = AppUtils.readUnsignedInt(buffer);
                ((Buffer) buffer).position((int) (startPos + headerSize));
                return chunk;
            }
            case 512: {
                ChunkNameEntry chunk = new ChunkNameEntry(chunkType, headerSize, chunkSize);
                chunk.id = AppUtils.readUnsignedInt(buffer);
                Charset charset = ResourceCharsets.DEFAULT;
                StringBuilder lastChar = new StringBuilder(128);
                for (int i = 0; i < 128; i++) {
                    lastChar.append(buffer.getChar());
                }
                String str = lastChar.toString();
                for (int i = 0; i < str.length(); i++) {
                    if (str.charAt(i) != '\u0000') continue;
                    str.substring(0, i);
                    break;
                }
                chunk.typeStrings = AppUtils.readUnsignedInt(buffer);
                AppUtils.readUnsignedInt(buffer);
                chunk.keyStrings = AppUtils.readUnsignedInt(buffer);
                AppUtils.readUnsignedInt(buffer);
                ((Buffer) buffer).position((int) (startPos + headerSize));
                return chunk;
            }
            case 513: {
                DelayedTask chunk = new DelayedTask(chunkType, headerSize, chunkSize);
                chunk.index = (short) (buffer.get() & 0xFF);
                buffer.get();
                AppUtils.readUnsignedShort(buffer);
                chunk.nanoTime = AppUtils.readUnsignedInt(buffer);
                chunk.timeStamp = AppUtils.readUnsignedInt(buffer);
                long payloadPos = buffer.position();
                ItemData heapItem = new ItemData(0);
                long payloadSize = AppUtils.readUnsignedInt(buffer);
                ((Buffer) buffer).position(buffer.position() + 4);
                byte[] nameBuf = new byte[2];
                buffer.get(nameBuf);
                heapItem.name = new String(nameBuf).replace("\u0000", "");
                byte[] valBuf = new byte[2];
                buffer.get(valBuf);
                heapItem.value = new String(valBuf).replace("\u0000", "");
                long curPos = buffer.position();
                long skip = payloadSize - (curPos - payloadPos);
                ((Buffer) buffer).position(buffer.position() + (int) skip);
                chunk.heap = heapItem;
                ((Buffer) buffer).position((int) (startPos + headerSize));
                return chunk;
            }
            case 514: {
                TimedRecord chunk = new TimedRecord(chunkType, headerSize, chunkSize);
                chunk.flags = (short) (buffer.get() & 0xFF);
                buffer.get();
                AppUtils.readUnsignedShort(buffer);
                chunk.timestamp = AppUtils.readUnsignedInt(buffer);
                ((Buffer) buffer).position((int) (startPos + headerSize));
                return chunk;
            }
        }
        String message = "Unexpected chunk Type:" + Integer.toHexString(chunkType);
        throw new ChunkFormatException(message);
    }

    public final void addMalwareItemView() {
        LayoutInflater inflater = (LayoutInflater) secondary;
        View itemView = inflater.inflate(LayoutIds4.list_item_malware_needpro, null);
        TextView name = (TextView) itemView.findViewById(ScanResourceIds.list_item_malware_needpro_name);
        MalwareEntry malware = (MalwareEntry) this.primary;
        int id = malware.id;
        String status;
        if (id != 0) {
            String threatName = ScanUtil.buildThreatName(id, inflater.getContext(), malware.code);
            status = "(" + inflater.getContext().getString(StringRes2.infected_by) + " " + threatName + ")";
        } else {
            status = inflater.getContext().getString(StringRes2.safe_soft);
        }
        name.setText(malware.label + " " + status);
        ((LinearLayout) this.tertiary).addView(itemView);
    }

    public final void updateLabel(String label) {
        ((DatabaseHolder) this.primary).checkTransaction();
        SqlStatement statement = ((StatementCache) tertiary).acquire();
        if (label == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, label);
        }
        ((DatabaseHolder) this.primary).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((DatabaseHolder) this.primary).setTransactionSuccessful();
        } finally {
            ((DatabaseHolder) this.primary).endTransaction();
            ((StatementCache) tertiary).release(statement);
        }
    }

    public final void unregisterReceiver2() {
        switch (this.kind) {
            case 14: {
                HomeKeyReceiver2 receiver = (HomeKeyReceiver2) this.quaternary;
                if (receiver == null) break;
                ((Context) primary).unregisterReceiver(receiver);
                break;
            }
            case 15: {
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.quaternary;
                if (receiver == null) break;
                ((Context) primary).unregisterReceiver(receiver);
                break;
            }
            default: {
                HomeKeyReceiver receiver = (HomeKeyReceiver) this.quaternary;
                if (receiver == null) break;
                ((Context) primary).unregisterReceiver(receiver);
            }
        }
    }

    public final void visitDependencies(Object node, ArrayList ordered, HashSet visiting) {
        if (ordered.contains(node)) {
            return;
        } else if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            visiting.add(node);
            ArrayList deps = (ArrayList) ((SimpleMap) secondary).getOrDefault(node, null);
            if (deps != null) {
                int i = 0;
                for (int sz = deps.size(); i < sz; ++i) {
                    visitDependencies(deps.get(i), ordered, visiting);
                }
            }
            visiting.remove(node);
            ordered.add(node);
        }
    }

    public final ActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        for (int i = 0; i < ((ArrayList) this.tertiary).size(); ++i) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) this.tertiary).get(i);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) secondary, mode);
        ((ArrayList) this.tertiary).add(wrapper);
        return wrapper;
    }
}
