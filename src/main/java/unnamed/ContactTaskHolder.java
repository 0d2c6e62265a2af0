package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braverex.safebox.call.CallLogPrivateActivity;
import com.braverex.safebox.message.SmsPrivateActivity;

/**
 * Keeps what the private contact and message screens share: the tasks they run (currentTask,
 * primary, secondary), whether an import runs in contact mode, and the private conversation
 * database. An instance made for a tooltip service watches the home and recent-apps keys: register
 * hands the key broadcasts to updateTaskTapper, which reports them to callback. An instance made for
 * a scan result row adds that row to its section.
 */
public class ContactTaskHolder {
    public static ContactTaskHolder instance;
    /** True while an import moves whole contacts rather than single messages. */
    public static boolean contactMode;
    public static DatabaseHelper conversationHelper;

    public final Context context;
    public final int kind;
    public Object callback;
    public Object updateTaskAction;
    public BroadcastReceiver updateTaskTapper;
    public AsyncTask currentTask;
    public AsyncTask primary;
    public AsyncTask secondary;
    public Object rootTable;
    private MultiTypeRowAdapter adapter;
    private ScanItem item;
    private LinearLayout layout;
    private boolean registered;

    public ContactTaskHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public ContactTaskHolder(MultiTypeRowAdapter adapter, ScanItem item, LinearLayout layout) {
        this(layout.getContext(), 0);
        this.adapter = adapter;
        this.item = item;
        this.layout = layout;
    }

    /** The holder shared by the private contact screens; the first activity's context is kept. */
    public static ContactTaskHolder getInstance(Activity activity) {
        if (instance == null) {
            instance = new ContactTaskHolder(activity.getApplicationContext(), 0);
        }
        return instance;
    }

    /** Readies the shared holder for the private call log screen. */
    public static void attach(CallLogPrivateActivity activity) {
        getInstance(activity);
    }

    /** Readies the shared holder and the private conversation database for the private SMS screen. */
    public static void initialize(SmsPrivateActivity activity) {
        getInstance(activity);
        conversationHelper = DatabaseHelper.getInstance(activity);
    }

    /** Starts watching the home and recent-apps keys; the same as register. */
    public final void start() {
        register();
    }

    /** Sends the system-dialog broadcasts to updateTaskTapper, which reports to updateTaskAction. */
    public final void register() {
        this.callback = this.updateTaskAction;
        if (this.updateTaskTapper != null && !this.registered) {
            this.context.registerReceiver(this.updateTaskTapper, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            this.registered = true;
        }
    }

    public final void unregister() {
        if (this.registered) {
            this.context.unregisterReceiver(this.updateTaskTapper);
            this.registered = false;
        }
    }

    /** Adds a row naming the scan item to its section of the result list. */
    public final void attach() {
        TextView row = new TextView(this.layout.getContext());
        row.setText(this.item.label.length() > 0 ? this.item.label : this.item.description);
        row.setPadding(20, 8, 20, 8);
        this.layout.addView(row);
    }
}
