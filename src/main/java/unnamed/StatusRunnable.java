/*
 * Runs one of several deferred actions on whichever thread executes it, chosen by kind and fed
 * through the payload, target and id fields. The constructors differ in which argument lands in
 * payload and which in target, so the constructor used and the kind must match the casts in run.
 * The actions deliver an activity result to a registry, report permission results, call back a
 * list of callbacks, forward to work-manager components, cancel a notification after a delay, or
 * set a bottom sheet state.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class StatusRunnable implements Runnable {
    public final Object payload;
    public final int id;
    public final Object target;
    /**
     * Selects the action in run. Constructors taking a callback list fix it at 4. The others take
     * it as an argument, and any value outside 0 to 7 selects the bottom sheet action.
     */
    public int kind;

    public StatusRunnable(ArrayList callbacks, int state) {
        this(callbacks, state, null);
    }

    /**
     * The list is copied, so later changes to the caller's list do not change which callbacks run.
     * A null list throws NullPointerException before any field is set.
     */
    public StatusRunnable(List callbacks, int state, Throwable exception) {
        this.kind = 4;
        if (callbacks == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        } else {
            this.payload = new ArrayList(callbacks);
            this.id = state;
            this.target = exception;
        }
    }

    /**
     * Wraps one callback in a single-element list. A null callback throws NullPointerException
     * with the given message.
     */
    public StatusRunnable(Callback2 listeners, int state) {
        this(Arrays.asList(new Callback2[]{Objects.requireNonNull(listeners, "initCallback cannot be null")}), state, null);
    }

    /**
     * The first argument is stored in target and the third in payload.
     */
    public StatusRunnable(Object payload, int id, Object target, int kind) {
        this.kind = kind;
        this.target = payload;
        this.id = id;
        this.payload = target;
    }

    /**
     * Here the first argument is stored in payload and the second in target.
     */
    public StatusRunnable(Object target, Object payload, int id, int kind) {
        this.kind = kind;
        this.payload = target;
        this.target = payload;
        this.id = id;
    }

    /**
     * Fields follow the parameter order. The fifth argument only tells this overload apart and is
     * not stored.
     */
    public StatusRunnable(Object target, Object payload, int id, int kind, int ignored) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) this.target;
                Object result = ((ResultHolder) this.payload).value;
                // Kind 0 finds the key registered for request code id in registry.b. An unknown
                // code means there is nothing to deliver, so the result is dropped.
                String key = (String) registry.b.get(this.id);
                if (key == null) {
                    return;
                }

                registry.e.remove(key);
                LauncherEntry entry = (LauncherEntry) registry.f.get(key);
                // If a launcher entry with a callback exists for the key, the result goes straight
                // to that callback. Otherwise the key is removed from h and the result is stored
                // in g under the key.
                if (entry != null) {
                    ResultCallback callback = entry.callback;
                    if (callback != null) {
                        callback.onResult((MapNode) result);
                        return;
                    }
                }

                registry.h.remove(key);
                registry.g.put(key, result);
                return;
            case 1:
                ((ResultRegistry) this.target).a(this.id, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
                return;
            case 2:
                Activity activity = (Activity) this.target;
                String[] permissions = (String[]) this.payload;
                // Kind 2 fills one grant result per permission by asking the package manager for
                // this package, without prompting the user. The activity must implement
                // OnRequestPermissionsResultCallback to receive them with the stored request code.
                int[] grantResults = new int[permissions.length];
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int count = permissions.length;

                for (int i = 0; i < count; ++i) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }

                ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(this.id, permissions, grantResults);
                return;
            case 3:
                BoxUtils boxUtils = (BoxUtils) ((ActionDispatcher) this.payload).target;
                // Kind 3 does nothing when the dispatcher's target is null.
                if (boxUtils != null) {
                    boxUtils.dispatchSelect(this.id);
                }
                return;
            case 4:
                List callbacks = (List) this.payload;
                int size = callbacks.size();
                // Kind 4 calls onRun on every callback when id is 1, and onStart on every callback
                // for any other id.
                if (this.id != 1) {
                    for (int i = 0; i < size; ++i) {
                        ((Callback2) callbacks.get(i)).onStart();
                    }
                } else {
                    for (int i = 0; i < size; ++i) {
                        ((Callback2) callbacks.get(i)).onRun();
                    }
                }
                return;
            case 5:
                ((SystemAlarmDispatcher) this.payload).add((Intent) this.target, this.id);
                return;
            case 6:
                ((SystemForegroundService) this.target).notify(this.id, (Notification) this.payload);
                return;
            case 7:
                try {
                    AppPreferences scan = (AppPreferences) this.payload;
                    Boolean defaultValue = Boolean.FALSE;
                    if (scan.getBuildVirusLog(defaultValue)) {
                        AppUtils2.writeDebugLog("ScanUpdateBackgound::showScanNotify()::startThread");
                    }

                    // Blocks the running thread for 300000 ms, five minutes, before cancelling
                    // notification id, so this task must not run on the main thread. An interrupt
                    // skips the cancel.
                    Thread.sleep(300000L);
                    ((NotificationManager) this.target).cancel(this.id);
                    if (((AppPreferences) this.payload).getBuildVirusLog(defaultValue)) {
                        AppUtils2.writeDebugLog("ScanUpdateBackgound::showScanNotify()::cancel ID = " + this.id);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            default:
                BottomSheetBehavior<?> sheetBehavior = (BottomSheetBehavior) this.target;
                View view = (View) this.payload;
                int state = BottomSheetBehavior.STATE_SETTLING;

                // Every other kind sets the bottom sheet's state to id.
                sheetBehavior.setState(this.id);
        }

    }
}
